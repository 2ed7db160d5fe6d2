/*
 * Fills the avatar bottom sheet binding from an inflated view tree and writes the heading texts.
 * The public constructor maps the tagged views once into a six-slot array. The private constructor
 * casts those slots into the parent's fields, and its invalidateAll call marks a full refresh.
 * executeBindings reads and clears dirtyFlags under the object lock, sets the heading strings when
 * the refresh bit is set, and then runs the nested heading binding. setVariable accepts no
 * variable.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.AbstractLabelBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvavo.R;

public class AvatarBottomSheetBindingImpl extends AvatarBottomSheetBinding {
    /**
     * Slot 1, the ConstraintLayout, includes the include_item_heading_h2 layout, and that layout's
     * binding lands in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4, the only bit
     * this class tests.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"include_item_heading_h2"}, new int[]{2}, new int[]{R.layout.include_item_heading_h2});

        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are filled by view id. The root and the container in slots 0 and 1 have
        // their tags cleared in the constructor.
        sViewsWithIds.put(R.id.user_avatar_bottom_sheet_dismiss, 3);
        sViewsWithIds.put(R.id.user_avatar_current_img, 4);
        sViewsWithIds.put(R.id.user_avatar_recycler_view, 5);
    }

    public AvatarBottomSheetBindingImpl(DataBindingComponent bindingComponent,
                                        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // receives the tagged views, mapped once from the layout
    private AvatarBottomSheetBindingImpl(DataBindingComponent bindingComponent,
                                         View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (AppCompatImageView) bindings[3],
                (ShapeableImageView) bindings[4],
                (RecyclerView) bindings[5],
                (AbstractLabelBinding) bindings[2]);

        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);

        // Registering the included binding routes its rebind requests through this binding.
        if (headingBinding != null) {
            setContainedBinding(headingBinding);
        }

        // Lets DataBindingUtil.getBinding find this instance from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setHasHeading(Boolean hasHeading) {

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives during
            // the pass marks a fresh rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only invalidateAll sets 0x4, so the heading strings are read from resources once per
        // full refresh, not on every pass.
        if ((dirtyFlags & 0x4L) != 0L) {
            headingBinding.setTitle(
                    getRoot().getResources().getString(R.string.change_avatar_bottom_sheet_desc));
            headingBinding.setLabel(
                    getRoot().getResources().getString(R.string.change_avatar_bottom_sheet_title));
        }
        // Runs the heading binding's pending work within this same pass.
        executeBindingsOn(headingBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }

        // The nested heading must be invalidated too, or hasPendingBindings and the next pass
        // would skip its views.
        this.headingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0)
                return true;
        }

        // Pending work in the nested heading also counts, so this returns true even when this
        // binding's own flags are clear.
        if (headingBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the heading binding observe lifecycle-aware data as well.
        this.headingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist here, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
