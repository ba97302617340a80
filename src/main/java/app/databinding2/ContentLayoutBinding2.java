/*
 * Wraps an inflated screen layout whose root is a ConstraintLayout and hands typed references to
 * about two hundred of its views to MainScreenBinding. A static table maps each view's resource id
 * to a slot number. The first constructor uses ViewDataBinding.mapBindings to fill a 200-slot
 * array from the view tree with that table. The second constructor casts each slot to its view
 * type for the superclass, keeps slot 0 as the root, and marks the binding dirty. The binding has
 * no variables or observed fields, so a binding pass only clears the dirty flag and never writes
 * view values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.R2;
import com.google.android.material.tabs.TabLayout;
import com.alletec.player.customviews.SkyRoundCornerLayout;

/**
 * Every field the superclass exposes comes from one slot of the bindings array, so the slot
 * numbers in the static table must stay in step with the indices cast in the second constructor.
 */
public class ContentLayoutBinding2 extends MainScreenBinding {

    /**
     * Null tells mapBindings that no included layouts are tracked this way. The one included
     * layout, slot 1, is bound separately in the second constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by view resource id, valued by slot index. A view whose id is missing here is not
     * placed in any slot, so its constructor argument stays null.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slot 0 of the bindings array. mapBindings puts the root there, which is why the static table
     * starts at slot 1.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true until the first
     * executeBindings call. Reads and writes all happen under the instance lock.
     */
    public long mDirtyFlags = -1;

    static {
        // Slots run from 1 to 199 with no gaps, one per put call, which gives the 200-slot array
        // passed to mapBindings together with the root slot 0. If two ids here ever had the same
        // value, SparseIntArray keeps only the later put. For example, R2.Id.I8 goes to slot 1,
        // which becomes the included layout binding, and R2.Id.B goes to slot 141, the first View
        // argument given to the superclass.
        sViewsWithIds.put(R2.Id.I8, 1);
        sViewsWithIds.put(R2.Id.Rm, 2);
        sViewsWithIds.put(R2.Id.cl, 3);
        sViewsWithIds.put(R2.Id.Ba, 4);
        sViewsWithIds.put(R2.Id.pa, 5);
        sViewsWithIds.put(R2.Id.V7, 6);
        sViewsWithIds.put(R2.Id.pc, 7);
        sViewsWithIds.put(R2.Id.qc, 8);
        sViewsWithIds.put(R2.Id.vk, 9);
        sViewsWithIds.put(R2.Id.dn, 10);
        sViewsWithIds.put(R2.Id.f0, 11);
        sViewsWithIds.put(R2.Id.p1, 12);
        sViewsWithIds.put(R2.Id.U8, 13);
        sViewsWithIds.put(R2.Id.c6, 14);
        sViewsWithIds.put(R2.Id.S9, 15);
        sViewsWithIds.put(R2.Id.ag, 16);
        sViewsWithIds.put(R2.Id.Yf, 17);
        sViewsWithIds.put(R2.Id.lg, 18);
        sViewsWithIds.put(R2.Id.Kg, 19);
        sViewsWithIds.put(R2.Id.nj, 20);
        sViewsWithIds.put(R2.Id.nh, 21);
        sViewsWithIds.put(R2.Id.fa, 22);
        sViewsWithIds.put(R2.Id.dk, 23);
        sViewsWithIds.put(R2.Id.ek, 24);
        sViewsWithIds.put(R2.Id.ka, 25);
        sViewsWithIds.put(R2.Id.pk, 26);
        sViewsWithIds.put(R2.Id.j4, 27);
        sViewsWithIds.put(R2.Id.Ql, 28);
        sViewsWithIds.put(R2.Id.q4, 29);
        sViewsWithIds.put(R2.Id.bg, 30);
        sViewsWithIds.put(R2.Id.u3, 31);
        sViewsWithIds.put(R2.Id.Ji, 32);
        sViewsWithIds.put(R2.Id.O3, 33);
        sViewsWithIds.put(R2.Id.fg, 34);
        sViewsWithIds.put(R2.Id.w3, 35);
        sViewsWithIds.put(R2.Id.eh, 36);
        sViewsWithIds.put(R2.Id.z3, 37);
        sViewsWithIds.put(R2.Id.ni, 38);
        sViewsWithIds.put(R2.Id.K3, 39);
        sViewsWithIds.put(R2.Id.pj, 40);
        sViewsWithIds.put(R2.Id.V3, 41);
        sViewsWithIds.put(R2.Id.Tl, 42);
        sViewsWithIds.put(R2.Id.z1, 43);
        sViewsWithIds.put(R2.Id.jb, 44);
        sViewsWithIds.put(R2.Id.Qn, 45);
        sViewsWithIds.put(R2.Id.Ma, 46);
        sViewsWithIds.put(R2.Id.Ra, 47);
        sViewsWithIds.put(R2.Id.Fd, 48);
        sViewsWithIds.put(R2.Id.jm, 49);
        sViewsWithIds.put(R2.Id.V9, 50);
        sViewsWithIds.put(R2.Id.ud, 51);
        sViewsWithIds.put(R2.Id.oj, 52);
        sViewsWithIds.put(R2.Id.t9, 53);
        sViewsWithIds.put(R2.Id.id, 54);
        sViewsWithIds.put(R2.Id.eg, 55);
        sViewsWithIds.put(R2.Id.m1, 56);
        sViewsWithIds.put(R2.Id.J9, 57);
        sViewsWithIds.put(R2.Id.ia, 58);
        sViewsWithIds.put(R2.Id.w9, 59);
        sViewsWithIds.put(R2.Id.zh, 60);
        sViewsWithIds.put(R2.Id.Sa, 61);
        sViewsWithIds.put(R2.Id.Ad, 62);
        sViewsWithIds.put(R2.Id.w8, 63);
        sViewsWithIds.put(R2.Id.Kl, 64);
        sViewsWithIds.put(R2.Id.ba, 65);
        sViewsWithIds.put(R2.Id.vd, 66);
        sViewsWithIds.put(R2.Id.G7, 67);
        sViewsWithIds.put(R2.Id.rj, 68);
        sViewsWithIds.put(R2.Id.ja, 69);
        sViewsWithIds.put(R2.Id.lk, 70);
        sViewsWithIds.put(R2.Id.f4, 71);
        sViewsWithIds.put(R2.Id.p4, 72);
        sViewsWithIds.put(R2.Id.mk, 73);
        sViewsWithIds.put(R2.Id.g4, 74);
        sViewsWithIds.put(R2.Id.nk, 75);
        sViewsWithIds.put(R2.Id.h4, 76);
        sViewsWithIds.put(R2.Id.ok, 77);
        sViewsWithIds.put(R2.Id.i4, 78);
        sViewsWithIds.put(R2.Id.ik, 79);
        sViewsWithIds.put(R2.Id.e4, 80);
        sViewsWithIds.put(R2.Id.hk, 81);
        sViewsWithIds.put(R2.Id.d4, 82);
        sViewsWithIds.put(R2.Id.wn, 83);
        sViewsWithIds.put(R2.Id.mi, 84);
        sViewsWithIds.put(R2.Id.jk, 85);
        sViewsWithIds.put(R2.Id.p3, 86);
        sViewsWithIds.put(R2.Id.li, 87);
        sViewsWithIds.put(R2.Id.J3, 88);
        sViewsWithIds.put(R2.Id.P0, 89);
        sViewsWithIds.put(R2.Id.G9, 90);
        sViewsWithIds.put(R2.Id.Z8, 91);
        sViewsWithIds.put(R2.Id.bh, 92);
        sViewsWithIds.put(R2.Id.c5, 93);
        sViewsWithIds.put(R2.Id.R8, 94);
        sViewsWithIds.put(R2.Id.fd, 95);
        sViewsWithIds.put(R2.Id.Vf, 96);
        sViewsWithIds.put(R2.Id.S8, 97);
        sViewsWithIds.put(R2.Id.gd, 98);
        sViewsWithIds.put(R2.Id.Wf, 99);
        sViewsWithIds.put(R2.Id.T8, 100);
        sViewsWithIds.put(R2.Id.hd, 101);
        sViewsWithIds.put(R2.Id.Xf, 102);
        sViewsWithIds.put(R2.Id.da, 103);
        sViewsWithIds.put(R2.Id.wd, 104);
        sViewsWithIds.put(R2.Id.xj, 105);
        sViewsWithIds.put(R2.Id.Oa, 106);
        sViewsWithIds.put(R2.Id.x9, 107);
        sViewsWithIds.put(R2.Id.Kh, 108);
        sViewsWithIds.put(R2.Id.rd, 109);
        sViewsWithIds.put(R2.Id.N9, 110);
        sViewsWithIds.put(R2.Id.Bf, 111);
        sViewsWithIds.put(R2.Id.Wk, 112);
        sViewsWithIds.put(R2.Id.Lm, 113);
        sViewsWithIds.put(R2.Id.Pa, 114);
        sViewsWithIds.put(R2.Id.Q8, 115);
        sViewsWithIds.put(R2.Id.ed, 116);
        sViewsWithIds.put(R2.Id.Uf, 117);
        sViewsWithIds.put(R2.Id.O8, 118);
        sViewsWithIds.put(R2.Id.cd, 119);
        sViewsWithIds.put(R2.Id.Sf, 120);
        sViewsWithIds.put(R2.Id.r1, 121);
        sViewsWithIds.put(R2.Id.Mg, 122);
        sViewsWithIds.put(R2.Id.je, 123);
        sViewsWithIds.put(R2.Id.t1, 124);
        sViewsWithIds.put(R2.Id.s1, 125);
        sViewsWithIds.put(R2.Id.q9, 126);
        sViewsWithIds.put(R2.Id.Xg, 127);
        sViewsWithIds.put(R2.Id.Wg, 128);
        sViewsWithIds.put(R2.Id.a0, 129);
        sViewsWithIds.put(R2.Id.n9, 130);
        sViewsWithIds.put(R2.Id.Hm, 131);
        sViewsWithIds.put(R2.Id.oa, 132);
        sViewsWithIds.put(R2.Id.Sn, 133);
        sViewsWithIds.put(R2.Id.p9, 134);
        sViewsWithIds.put(R2.Id.ih, 135);
        sViewsWithIds.put(R2.Id.jh, 136);
        sViewsWithIds.put(R2.Id.y1, 137);
        sViewsWithIds.put(R2.Id.x1, 138);
        sViewsWithIds.put(R2.Id.I9, 139);
        sViewsWithIds.put(R2.Id.K9, 140);
        sViewsWithIds.put(R2.Id.B, 141);
        sViewsWithIds.put(R2.Id.sb, 142);
        sViewsWithIds.put(R2.Id.Gb, 143);
        sViewsWithIds.put(R2.Id.vb, 144);
        sViewsWithIds.put(R2.Id.Qb, 145);
        sViewsWithIds.put(R2.Id.Lb, 146);
        sViewsWithIds.put(R2.Id.On, 147);
        sViewsWithIds.put(R2.Id.va, 148);
        sViewsWithIds.put(R2.Id.xa, 149);
        sViewsWithIds.put(R2.Id.Y0, 150);
        sViewsWithIds.put(R2.Id.b8, 151);
        sViewsWithIds.put(R2.Id.wa, 152);
        sViewsWithIds.put(R2.Id.X0, 153);
        sViewsWithIds.put(R2.Id.a8, 154);
        sViewsWithIds.put(R2.Id.ya, 155);
        sViewsWithIds.put(R2.Id.Z0, 156);
        sViewsWithIds.put(R2.Id.c8, 157);
        sViewsWithIds.put(R2.Id.za, 158);
        sViewsWithIds.put(R2.Id.a1, 159);
        sViewsWithIds.put(R2.Id.d8, 160);
        sViewsWithIds.put(R2.Id.ua, 161);
        sViewsWithIds.put(R2.Id.V0, 162);
        sViewsWithIds.put(R2.Id.Y7, 163);
        sViewsWithIds.put(R2.Id.Aa, 164);
        sViewsWithIds.put(R2.Id.ve, 165);
        sViewsWithIds.put(R2.Id.Pn, 166);
        sViewsWithIds.put(R2.Id.Ta, 167);
        sViewsWithIds.put(R2.Id.Pl, 168);
        sViewsWithIds.put(R2.Id.u1, 169);
        sViewsWithIds.put(R2.Id.q1, 170);
        sViewsWithIds.put(R2.Id.L9, 171);
        sViewsWithIds.put(R2.Id.Bi, 172);
        sViewsWithIds.put(R2.Id.q0, 173);
        sViewsWithIds.put(R2.Id.o1, 174);
        sViewsWithIds.put(R2.Id.Va, 175);
        sViewsWithIds.put(R2.Id.bm, 176);
        sViewsWithIds.put(R2.Id.ke, 177);
        sViewsWithIds.put(R2.Id.Zl, 178);
        sViewsWithIds.put(R2.Id.Xa, 179);
        sViewsWithIds.put(R2.Id.Cd, 180);
        sViewsWithIds.put(R2.Id.Wl, 181);
        sViewsWithIds.put(R2.Id.Ya, 182);
        sViewsWithIds.put(R2.Id.Dd, 183);
        sViewsWithIds.put(R2.Id.Yl, 184);
        sViewsWithIds.put(R2.Id.Vl, 185);
        sViewsWithIds.put(R2.Id.Wa, 186);
        sViewsWithIds.put(R2.Id.Bd, 187);
        sViewsWithIds.put(R2.Id.Ul, 188);
        sViewsWithIds.put(R2.Id.A1, 189);
        sViewsWithIds.put(R2.Id.ad, 190);
        sViewsWithIds.put(R2.Id.am, 191);
        sViewsWithIds.put(R2.Id.v9, 192);
        sViewsWithIds.put(R2.Id.w6, 193);
        sViewsWithIds.put(R2.Id.R9, 194);
        sViewsWithIds.put(R2.Id.Zf, 195);
        sViewsWithIds.put(R2.Id.tk, 196);
        sViewsWithIds.put(R2.Id.Y1, 197);
        sViewsWithIds.put(R2.Id.cj, 198);
        // Last entry, slot 199. Together with the root slot 0, this gives the array size of 200
        // used in the first constructor.
        sViewsWithIds.put(R2.Id.xm, 199);
    }

    /**
     * Entry point for a view that is already inflated. mapBindings walks the tree under view and
     * puts each view whose id is in sViewsWithIds into its slot.
     */
    public ContentLayoutBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The size 200 must be at least the largest slot index plus one. A smaller size would make
        // slot 199 fall outside the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 200, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the slot array that mapBindings fills in. Each cast assumes the view in that slot has
     * the expected type, and a mismatch throws ClassCastException while the binding is being
     * built.
     */
    public ContentLayoutBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, the
        // second argument is bindings[129] (R2.Id.a0) and the third is bindings[11] (R2.Id.f0).
        // Slot 1 is the only argument not cast directly: if a view was found there it is wrapped
        // with InnerLayoutBinding.bind, and otherwise null is passed. Reordering these arguments
        // would give the wrong view to a superclass field without any compile error whenever the
        // types match.
        super(bindingComponent, root, 0, (View) bindings[141], (AppCompatTextView) bindings[129], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[173], (AppCompatTextView) bindings[89], (AppCompatTextView) bindings[162], (AppCompatTextView) bindings[153], (AppCompatTextView) bindings[150], (AppCompatTextView) bindings[156], (AppCompatTextView) bindings[159], (AppCompatTextView) bindings[56], (SwitchCompat) bindings[174], (AppCompatTextView) bindings[12], (SwitchCompat) bindings[170], (AppCompatTextView) bindings[121], (AppCompatTextView) bindings[125], (AppCompatTextView) bindings[124], (AppCompatTextView) bindings[169], (AppCompatTextView) bindings[138], (AppCompatTextView) bindings[137], (SwitchCompat) bindings[43], (AppCompatTextView) bindings[189], (Button) bindings[197], (AppCompatTextView) bindings[86], (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[35], (AppCompatTextView) bindings[37], (AppCompatTextView) bindings[88], (AppCompatTextView) bindings[39], (AppCompatTextView) bindings[33], (AppCompatTextView) bindings[41], (AppCompatTextView) bindings[82], (AppCompatTextView) bindings[80], (AppCompatTextView) bindings[71], (AppCompatTextView) bindings[74], (AppCompatTextView) bindings[76], (AppCompatTextView) bindings[78], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[72], (AppCompatTextView) bindings[29], (GridLayout) bindings[93], (ImageView) bindings[14], (ImageView) bindings[193], (ImageView) bindings[67], (ImageView) bindings[6], (ImageView) bindings[163], (ImageView) bindings[154], (ImageView) bindings[151], (ImageView) bindings[157], (ImageView) bindings[160], (ImageView) bindings[63], bindings[1] != null ? InnerLayoutBinding.bind((View) bindings[1]) : null, (LinearLayout) bindings[118], (LinearLayout) bindings[115], (LinearLayout) bindings[94], (LinearLayout) bindings[97], (LinearLayout) bindings[100], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[91], (ConstraintLayout) bindings[130], (ConstraintLayout) bindings[134], (ConstraintLayout) bindings[126], (LinearLayout) bindings[53], (ConstraintLayout) bindings[192], (ConstraintLayout) bindings[59], (FrameLayout) bindings[107], (ConstraintLayout) bindings[90], (FrameLayout) bindings[139], (FrameLayout) bindings[57], (ConstraintLayout) bindings[140], (ConstraintLayout) bindings[171], (ConstraintLayout) bindings[110], (ConstraintLayout) bindings[194], (LinearLayout) bindings[15], (LinearLayout) bindings[50], (LinearLayout) bindings[65], (LinearLayout) bindings[103], (LinearLayout) bindings[22], (ConstraintLayout) bindings[58], (ConstraintLayout) bindings[69], (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[132], (ConstraintLayout) bindings[5], (FrameLayout) bindings[161], (ConstraintLayout) bindings[148], (FrameLayout) bindings[152], (FrameLayout) bindings[149], (FrameLayout) bindings[155], (FrameLayout) bindings[158], (ConstraintLayout) bindings[164], (SkyRoundCornerLayout) bindings[4], (ConstraintLayout) bindings[46], (ConstraintLayout) bindings[106], (ConstraintLayout) bindings[114], (LinearLayout) bindings[47], (LinearLayout) bindings[61], (ConstraintLayout) bindings[167], (ConstraintLayout) bindings[175], (LinearLayout) bindings[186], (LinearLayout) bindings[179], (LinearLayout) bindings[182], (LinearLayout) bindings[44], (LinearLayoutCompat) bindings[142], (LinearLayoutCompat) bindings[144], (LinearLayoutCompat) bindings[143], (LinearLayoutCompat) bindings[146], (LinearLayoutCompat) bindings[145], (LinearLayout) bindings[7], (LottieAnimationView) bindings[8], (ProgressBar) bindings[190], (ImageView) bindings[119], (ImageView) bindings[116], (AppCompatImageView) bindings[95], (AppCompatImageView) bindings[98], (AppCompatImageView) bindings[101], (ImageView) bindings[54], (ImageView) bindings[109], (ImageView) bindings[51], (ImageView) bindings[66], (AppCompatImageView) bindings[104], (ImageView) bindings[62], (ImageView) bindings[187], (ImageView) bindings[180], (ImageView) bindings[183], (ImageView) bindings[48], (AppCompatTextView) bindings[123], (AppCompatTextView) bindings[177], (TabLayout) bindings[165], (AppCompatTextView) bindings[111], (AppCompatTextView) bindings[120], (AppCompatTextView) bindings[117], (AppCompatTextView) bindings[96], (AppCompatTextView) bindings[99], (AppCompatTextView) bindings[102], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[195], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[55], (AppCompatTextView) bindings[34], (LinearLayout) bindings[18], (LinearLayout) bindings[19], (AppCompatTextView) bindings[122], (AppCompatTextView) bindings[128], (AppCompatTextView) bindings[127], (AppCompatTextView) bindings[92], (AppCompatTextView) bindings[36], (AppCompatTextView) bindings[135], (AppCompatTextView) bindings[136], (LinearLayout) bindings[21], (AppCompatTextView) bindings[60], (AppCompatTextView) bindings[108], (AppCompatTextView) bindings[87], (AppCompatTextView) bindings[84], (AppCompatTextView) bindings[38], (AppCompatTextView) bindings[172], (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[198], (LinearLayout) bindings[20], (AppCompatTextView) bindings[52], (AppCompatTextView) bindings[40], (AppCompatTextView) bindings[68], (AppCompatTextView) bindings[105], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[81], (AppCompatTextView) bindings[79], (AppCompatTextView) bindings[85], (AppCompatTextView) bindings[70], (AppCompatTextView) bindings[73], (AppCompatTextView) bindings[75], (AppCompatTextView) bindings[77], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[196], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[112], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[64], (AppCompatTextView) bindings[168], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[42], (AppCompatTextView) bindings[188], (AppCompatTextView) bindings[185], (AppCompatTextView) bindings[181], (AppCompatTextView) bindings[184], (AppCompatTextView) bindings[178], (AppCompatTextView) bindings[191], (AppCompatTextView) bindings[176], (AppCompatTextView) bindings[49], (RecyclerView) bindings[199], (VerticalGridView) bindings[131], (VerticalGridView) bindings[113], (VerticalGridView) bindings[2], (View) bindings[10], (View) bindings[83], (FragmentContainerView) bindings[147], (ViewPager2) bindings[166], (Group) bindings[45], (WebView) bindings[133]);
        // Slot 0 always holds the root view given to mapBindings, so this cast depends on the
        // layout's root being a ConstraintLayout.
        this.root = (ConstraintLayout) bindings[0];
        // Clears whatever tag the root carried when it was inflated, before the binding records
        // itself on the root below.
        this.root.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view
        // alone. It must come after the tag is cleared, or the binding reference would be
        // overwritten.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the first binding pass is scheduled as
        // soon as construction finishes.
        invalidateAll();
    }

    /**
     * Runs when a pending rebind fires. There are no variables or expressions to apply, so all it
     * does is reset the dirty state.
     */
    @Override
    public void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings, so a clear here cannot
        // interleave with a set from another thread.
        synchronized (this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    /**
     * True right after construction (flag 1, or -1 before the constructor's invalidateAll) and
     * false after any executeBindings call.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, so both -1 and 1 give true.
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * The only place that sets the flag back to nonzero. The constructor calls it once, and
     * callers can call it again to force another pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 1 replaces the initial -1. Only zero versus nonzero matters to
            // hasPendingBindings.
            this.mDirtyFlags = 1;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind request
        // runs.
        requestRebind();
    }

    /**
     * Returning false for every field means no field change ever marks this binding dirty. Rebinds
     * happen only through invalidateAll.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Fixed result for any localFieldId, object and fieldId, including null objects.
        return false;
    }

    /**
     * Nothing is stored for any variableId, and the value is dropped.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports every variable as accepted, whatever its id or value, null included, without
        // changing the dirty flag or requesting a rebind.
        return true;
    }
}
