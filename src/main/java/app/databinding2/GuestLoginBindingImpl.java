/*
 * Binds the guest-login layout. A static table maps each bound view or included layout to a slot
 * in the array built by mapBindings, and the constructor pulls its fields out of those slots.
 * executeBindings writes fixed values, namely a string resource, an unchecked box, a hidden loader
 * and null texts, into the views whenever the dirty bits call for it, then forwards to the header
 * and loader bindings. There is no view model, so invalidateAll is what marks work, and the
 * included bindings follow the outer one for invalidation, pending checks and lifecycle owner.
 */
package app.databinding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;

import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapters;
import app.databinding3.LoaderBinding3;
import app.view.util.ViewUtils;

public class GuestLoginBindingImpl extends GuestLoginBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twenty slots in all; slot 0, the root frame, includes the loader layout into slot 10,
        // and slot 1 includes the header layout into slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[] {"layout_loader"}, new int[] {10}, new int[] {R.layout.layout_loader});
        sIncludes.setIncludes(1, new String[] {"include_anonymous_secure_empathetic_header"}, new int[] {9}, new int[] {R.layout.include_anonymous_secure_empathetic_header});
        // Views matched by id land in slots 11 to 19; mapBindings fills the remaining slots from
        // the layout's own binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_disclaimer, 11);
        sViewsWithIds.put(R.id.llPoint1, 12);
        sViewsWithIds.put(R.id.img_bullet_1, 13);
        sViewsWithIds.put(R.id.llPoint2, 14);
        sViewsWithIds.put(R.id.img_bullet_2, 15);
        sViewsWithIds.put(R.id.llPoint3, 16);
        sViewsWithIds.put(R.id.img_bullet_3, 17);
        sViewsWithIds.put(R.id.txt_checkbox, 18);
        sViewsWithIds.put(R.id.terms_title_view, 19);
    }

    /**
     * Root frame from slot 0; the base class keeps no field for it.
     */
    public final FrameLayout loaderContainer;

    public final LoaderBinding3 loaderBinding;

    public final ConstraintLayout disclaimerLayout;

    public GuestLoginBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, bindViews(bindingComponent, root));
    }

    /**
     * Casts follow the base constructor's parameter order, not slot order: the header comes from
     * slot 9, the continue button from slot 7, the checkbox from slot 6. A slot index that does
     * not match the layout makes the cast fail.
     */
    private GuestLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (HeaderBindingBase) bindings[9]
                , (MaterialButton) bindings[7]
                , (AppCompatCheckBox) bindings[6]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[17]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[16]
                , (AppCompatTextView) bindings[19]
                , (ConstraintLayout) bindings[5]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                );
        ViewDataBinding header = this.headerBinding;
        if (header != null) {
            // Registering the included header makes it part of this binding's pass.
            setContainedBinding(header);
        }
        // Clearing the tags removes the binding markers mapBindings read, leaving the views' tags
        // free.
        this.continueButton.setTag(null);
        this.guestCheckBox.setTag(null);
        this.loaderContainer = (FrameLayout) bindings[0];
        this.loaderContainer.setTag(null);
        this.loaderBinding = (LoaderBinding3) bindings[10];
        if (this.loaderBinding != null) {
            setContainedBinding(this.loaderBinding);
        }
        this.disclaimerLayout = (ConstraintLayout) bindings[1];
        this.disclaimerLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.termsTextView.setTag(null);
        this.ctaTextView.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial all-ones flags with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    private static Object[] bindViews(DataBindingComponent bindingComponent, View
            root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes,
                sViewsWithIds);
    }

    /**
     * Starts as -1, every bit set, but the constructor's invalidateAll overwrites it with 0x4.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so an invalidation arriving during this
        // pass marks a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String continueButtonAndroidStringGuest_login_disclaimer_screen_cta = null;

        // Mask 0x6 covers bits 0x2 and 0x4; after invalidateAll the flags are 0x4, so 0x4 & 0x6 =
        // 0x4 and the values below are written.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= 0x8L;
            }

            // Read through the button's resources, so the text follows the current configuration.
            continueButtonAndroidStringGuest_login_disclaimer_screen_cta = continueButton.getResources().getString(R.string.guest_login_disclaimer_screen_cta);
        }
        // Every value written here is a constant or the resource string, so repeated passes leave
        // the views in the same state.
        if ((dirtyFlags & 0x6L) != 0) {

            this.headerBinding.setTitle(null);
            TextBindingAdapters.setText(this.continueButton, continueButtonAndroidStringGuest_login_disclaimer_screen_cta);
            CheckedBindingAdapter.setChecked(this.guestCheckBox, false);
            ViewUtils.setVisible(this.loaderBinding.getRoot(), false);
            ViewUtils.setGone(this.rootLayout, false);
            ViewUtils.setGone(this.titleView, false);
            TextBindingAdapters.setText(this.subtitleView, null);
            TextBindingAdapters.setText(this.termsTextView, null);
            TextBindingAdapters.setText(this.ctaTextView, null);
        }
        // Nested scrolling is switched on only in a pass carrying the 0x4 bit, that is, after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewUtils.enableNestedScrolling(this.loaderContainer, true);
            ViewUtils.enableNestedScrolling(this.disclaimerLayout, true);
        }
        // Included bindings run their own pending work after the outer views are set.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.loaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
