/*
 * Data-binding class for a details screen made of a header include, three sections with their
 * groups, titles and start and end lines, and seven rows that each pair an icon with a text. The
 * id table gives every view a slot, and mapBindings fills a 38-slot array from the root view. The
 * constructor then passes the slots to the superclass, wraps slot 1 in HeaderBinding and keeps
 * slot 0 as the root layout. The layout has no variables or observed fields, so the dirty flag is
 * its only state: construction sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.example.purpleiptv.R2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DetailBinding5 extends DetailsLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // Pending rebind flags; zero when nothing is pending.
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slots 1 to 37 follow the order of the ids below. Slot 0 is not listed; the constructor
        // reads it as the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.header, 1);

        sViewsWithIds.put(R2.Id.firstSection, 2);
        sViewsWithIds.put(R2.Id.firstGroup, 3);
        sViewsWithIds.put(R2.Id.firstStartLine, 4);
        sViewsWithIds.put(R2.Id.firstTitle, 5);
        sViewsWithIds.put(R2.Id.firstEndLine, 6);
        sViewsWithIds.put(R2.Id.firstRow, 7);
        sViewsWithIds.put(R2.Id.firstRowIcon, 8);
        sViewsWithIds.put(R2.Id.firstRowText, 9);
        sViewsWithIds.put(R2.Id.secondRow, 10);
        sViewsWithIds.put(R2.Id.secondRowIcon, 11);
        sViewsWithIds.put(R2.Id.secondRowText, 12);
        sViewsWithIds.put(R2.Id.secondGroup, 13);
        sViewsWithIds.put(R2.Id.secondStartLine, 14);
        sViewsWithIds.put(R2.Id.secondTitle, 15);
        sViewsWithIds.put(R2.Id.secondEndLine, 16);
        sViewsWithIds.put(R2.Id.secondSection, 17);
        sViewsWithIds.put(R2.Id.thirdRow, 18);
        sViewsWithIds.put(R2.Id.thirdRowIcon, 19);
        sViewsWithIds.put(R2.Id.thirdRowText, 20);
        sViewsWithIds.put(R2.Id.fourthRow, 21);
        sViewsWithIds.put(R2.Id.fourthRowIcon, 22);
        sViewsWithIds.put(R2.Id.fourthRowText, 23);
        sViewsWithIds.put(R2.Id.fifthRow, 24);
        sViewsWithIds.put(R2.Id.fifthRowIcon, 25);
        sViewsWithIds.put(R2.Id.fifthRowText, 26);
        sViewsWithIds.put(R2.Id.thirdGroup, 27);
        sViewsWithIds.put(R2.Id.thirdStartLine, 28);
        sViewsWithIds.put(R2.Id.thirdTitle, 29);
        sViewsWithIds.put(R2.Id.thirdEndLine, 30);
        sViewsWithIds.put(R2.Id.thirdSection, 31);
        sViewsWithIds.put(R2.Id.sixthRow, 32);
        sViewsWithIds.put(R2.Id.sixthRowIcon, 33);
        sViewsWithIds.put(R2.Id.sixthRowText, 34);
        sViewsWithIds.put(R2.Id.seventhRow, 35);
        sViewsWithIds.put(R2.Id.seventhRowIcon, 36);
        sViewsWithIds.put(R2.Id.seventhRowText, 37);
    }

    public DetailBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 38 is the highest slot, 37, plus one. Adding an id with a new slot means
        // raising this count to cover it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    public DetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass parameter order, unrelated to slot order. The first
        // argument, bindings[34], is the sixthRowText slot, so each cast must stay matched to the
        // slot its id was given above. Because sIncludes is null, the header include is found by
        // id through slot 1 and passed as null when that view is absent.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[31]
            , (Group) bindings[3]
            , (Group) bindings[13]
            , (Group) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , bindings[1] != null ? HeaderBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[28]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout once it has been mapped. setRootTag then stores this
        // binding on the root so it can later be fetched from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and nothing is stored, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the local field count passed to super is 0, so a change
        // never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the same lock that invalidateAll and hasPendingBindings use
            // keeps the three consistent across threads.
            mDirtyFlags = 0;
        }
    }
}
