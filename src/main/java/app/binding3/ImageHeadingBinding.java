/*
 * Binds a layout with a root ConstraintLayout, an image and an included heading label binding, and
 * pushes the text held in viewThree into that label. The public constructor maps the three views,
 * registers the included binding as a child and calls invalidateAll, which marks bit 0x4 and
 * schedules executeBindings. executeBindings takes a snapshot of dirtyFlags and clears it under
 * the lock, sets the label when bit 0x2 or 0x4 is marked, then runs the child's pending bindings
 * in the same pass. hasPendingBindings, invalidateAll and setLifecycleOwner likewise forward to
 * the child.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvavo.R;

import app.binding.ItemBindingBase;
import app.databinding3.AbstractLabelBinding;

/**
 * Binds a heading layout that has an image and an included heading label. The label text is taken
 * from viewThree. Bit 0x4 is full invalidation.
 */
public class ImageHeadingBinding extends ItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: slot 0 is the root, the included heading layout inside it lands in
        // slot 1, and the view with id image lands in slot 2, which is why the private constructor
        // reads bindings[1] and bindings[2].
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_item_heading_h2"}, new int[] {1},
                new int[] { R.layout.include_item_heading_h2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
    }

    // measured dirty indicator
    public long dirtyFlags = -1L;

    public ImageHeadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageHeadingBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[2], (AbstractLabelBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the included label as a child binding so its rebind requests are routed
        // through this binding.
        if (viewTwo != null) {
            setContainedBinding(((AbstractLabelBinding) viewTwo));
        }
        // Storing this binding under R.id.dataBinding lets data binding find it again from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives while binding
        // runs marks fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewThree must be a String or null; any other type throws ClassCastException here.
        java.lang.String footerViewText = (java.lang.String) viewThree;

        // Mask 0x6 covers bits 0x2 and 0x4. No setter here marks 0x2, so in practice the label is
        // set after invalidateAll: flags 0x4 & 0x6 = 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            ((AbstractLabelBinding) this.viewTwo).setLabel(footerViewText);
        }
        // Runs the included label's own pending bindings now, so the text set above reaches its
        // views in this same pass.
        executeBindingsOn((AbstractLabelBinding) viewTwo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (((AbstractLabelBinding) viewTwo).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces the initial -1 with the single bit, and the
            // child label is invalidated as well.
            dirtyFlags = 0x4L;
        }
        ((AbstractLabelBinding) viewTwo).invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((AbstractLabelBinding) viewTwo).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No bindable variables are declared here, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
