/*
 * Data-binding class for a screen with a header include, a scrolling content area, label and value
 * text pairs, an input field with its layout, a footer, and a second set of views that includes a
 * button, an input, several texts and a code area. The id table gives every view a slot, and
 * mapBindings fills a 43-slot array from the root view. The constructor passes the slots to the
 * superclass, wraps slot 1 in HeaderBinding and keeps slot 0 as the root layout. The layout has no
 * variables or observed fields, so the dirty flag is its only state: construction sets it and
 * requests a rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchBinding extends EditProfileBinding {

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

        // Slots 1 to 27 are keyed by R2 ids. Slot 0 is not listed; the constructor reads it as the
        // root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.header, 1);

        sViewsWithIds.put(R2.Id.topLine, 2);
        sViewsWithIds.put(R2.Id.scrollView, 3);
        sViewsWithIds.put(R2.Id.scrollContent, 4);
        sViewsWithIds.put(R2.Id.headingText, 5);
        sViewsWithIds.put(R2.Id.firstValue, 6);
        sViewsWithIds.put(R2.Id.firstLabel, 7);
        sViewsWithIds.put(R2.Id.secondValue, 8);
        sViewsWithIds.put(R2.Id.secondLabel, 9);
        sViewsWithIds.put(R2.Id.thirdValue, 10);
        sViewsWithIds.put(R2.Id.thirdLabel, 11);
        sViewsWithIds.put(R2.Id.fourthValue, 12);
        sViewsWithIds.put(R2.Id.fourthLabel, 13);
        sViewsWithIds.put(R2.Id.sectionStartLine, 14);
        sViewsWithIds.put(R2.Id.sectionTitle, 15);
        sViewsWithIds.put(R2.Id.sectionEndLine, 16);
        sViewsWithIds.put(R2.Id.infoText, 17);
        sViewsWithIds.put(R2.Id.statusText, 18);
        sViewsWithIds.put(R2.Id.inputLayout, 19);
        sViewsWithIds.put(R2.Id.inputEditText, 20);
        sViewsWithIds.put(R2.Id.actionText, 21);
        sViewsWithIds.put(R2.Id.dividerLine, 22);
        sViewsWithIds.put(R2.Id.footerLayout, 23);
        sViewsWithIds.put(R2.Id.footerText, 24);
        sViewsWithIds.put(R2.Id.footerIcon, 25);
        sViewsWithIds.put(R2.Id.footerImage, 26);
        sViewsWithIds.put(R2.Id.sectionNote, 27);
    // Slots 28 to 42 are keyed by ids from the R class instead of R2. They map the fifteen views
    // that the constructor passes, in slot order, as its last arguments.
    sViewsWithIds.put(com.example.purpleiptv.R.id.backButton, 28);
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnActivate, 29);
    sViewsWithIds.put(com.example.purpleiptv.R.id.constraintQrCode, 30);
    sViewsWithIds.put(com.example.purpleiptv.R.id.inputField, 31);
    sViewsWithIds.put(com.example.purpleiptv.R.id.labelEight, 32);
    sViewsWithIds.put(com.example.purpleiptv.R.id.labelFourteen, 33);
    sViewsWithIds.put(com.example.purpleiptv.R.id.labelNine, 34);
    sViewsWithIds.put(com.example.purpleiptv.R.id.labelSeven, 35);
    sViewsWithIds.put(com.example.purpleiptv.R.id.labelTen, 36);
    sViewsWithIds.put(com.example.purpleiptv.R.id.labelThirteen, 37);
    sViewsWithIds.put(com.example.purpleiptv.R.id.labelTwelve, 38);
    sViewsWithIds.put(com.example.purpleiptv.R.id.llActivateCode, 39);
    sViewsWithIds.put(com.example.purpleiptv.R.id.txtActivateTitle, 40);
    sViewsWithIds.put(com.example.purpleiptv.R.id.txtStepNumber1, 41);
    sViewsWithIds.put(com.example.purpleiptv.R.id.viewDivider, 42);
    }

    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 43 is the highest slot, 42, plus one. A new slot beyond 42 needs this count
        // raised, or mapBindings has nowhere to store it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first 27 arguments follow the superclass parameter order, not slot order: the first,
        // bindings[2], is the topLine slot, and the second, bindings[21], is actionText. Each cast
        // must stay matched to its slot. Because sIncludes is null, the header include is found by
        // id through slot 1 and is null when absent. Slots 28 to 42 follow as the trailing
        // arguments in ascending order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (ConstraintLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , bindings[1] != null ? HeaderBinding.bind((android.view.View) bindings[1]) : null
            , (ConstraintLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14],
        (android.widget.ImageView) bindings[28],
        (android.widget.Button) bindings[29],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[30],
        (android.widget.EditText) bindings[31],
        (android.widget.TextView) bindings[32],
        (android.widget.TextView) bindings[33],
        (android.widget.TextView) bindings[34],
        (android.widget.TextView) bindings[35],
        (android.widget.TextView) bindings[36],
        (android.widget.TextView) bindings[37],
        (android.widget.TextView) bindings[38],
        (android.widget.LinearLayout) bindings[39],
        (android.widget.TextView) bindings[40],
        (android.widget.TextView) bindings[41],
        (android.view.View) bindings[42]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout after mapping. setRootTag then stores this binding on
        // the root so it can later be fetched from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears it.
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
            // With no binding expressions, a rebind only clears the flag. It does so under the
            // lock that invalidateAll and hasPendingBindings share.
            mDirtyFlags = 0;
        }
    }
}
