/*
 * Drives the star icon of the message-actions sheet from the starred variable and keeps the
 * included reactions binding in step with this one. setStarred sets bit 0x2 and requests a rebind.
 * executeBindings takes and clears the flags, picks a drawable when 0x2 or the invalidate bit 0x4
 * is set, then runs the reactions binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also each pass through to the reactions binding.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

public class MessageActionsBindingImpl extends MessageActionsBinding {

    /**
     * One include: layout_raltedex_reactions fills binding index 2 inside the root at index 0 and
     * becomes reactionsBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by ID fill slots 3 to 13. Slot 0 is the root, slot 1 the tagged star icon and
     * slot 2 the included reactions binding.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"layout_raltedex_reactions"}, new int[] {2}, new int[] {R.layout.layout_raltedex_reactions});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_copy_to_clipboard, 3);
        sViewsWithIds.put(R.id.img_copy, 4);
        sViewsWithIds.put(R.id.txt_copy_to_clipboard, 5);
        sViewsWithIds.put(R.id.ll_starred, 6);
        sViewsWithIds.put(R.id.txt_starred, 7);
        sViewsWithIds.put(R.id.ll_resend, 8);
        sViewsWithIds.put(R.id.img_resend, 9);
        sViewsWithIds.put(R.id.txt_resend, 10);
        sViewsWithIds.put(R.id.ll_reply, 11);
        sViewsWithIds.put(R.id.img_reply, 12);
        sViewsWithIds.put(R.id.txt_reply, 13);
    }

    /**
     * Bits: 0x2 starred, 0x4 everything. The all-ones start value is replaced by 0x4 in the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public MessageActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout's views are mapped before the super constructor runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 1 as the local field count, yet onFieldChange ignores every change.
     */
    private MessageActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[12],
                (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[1], (AbstractContainerBinding) bindings[2],
                (LinearLayoutCompat) bindings[3], (LinearLayoutCompat) bindings[11], (LinearLayoutCompat) bindings[8],
                (LinearLayoutCompat) bindings[6], (TextView) bindings[5], (TextView) bindings[13],
                (TextView) bindings[10], (TextView) bindings[7]);
        starIcon.setTag(null);
        // Makes this binding the container of the reactions binding, so rebind requests from the
        // child are handled through this one.
        if (reactionsBinding != null) {
            setContainedBinding(reactionsBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setStarred(Boolean starred) {
        this.starred = starred;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 94 is the id that setVariable maps back to this setter.
        notifyPropertyChanged(94);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.Boolean starred = this.starred;
        Drawable starDrawable = null;

        long starredChanged = dirtyFlags & 0x6L;

        if (starredChanged != 0) {
            // safeUnbox turns null into false, so an unset starred shows ic_star and true shows
            // ic_unstar. For example, setStarred(true) leaves flags 0x2, 0x2 & 0x6 is non-zero,
            // and the drawable is ic_unstar.
            boolean isStarred = ViewDataBinding.safeUnbox(starred);
            if (starredChanged != 0) {
                // The branch bit goes only into the local copy; mDirtyFlags was already cleared
                // above.
                dirtyFlags |= isStarred ? 0x10L : 0x8L;
            }

            Context context;
            int drawableRes;
            if (isStarred) {
                context = starIcon.getContext();
                drawableRes = R.drawable.ic_unstar;
            } else {
                context = starIcon.getContext();
                drawableRes = R.drawable.ic_star;
            }
            starDrawable = DrawableUtils.getDrawable(context, drawableRes);
        }

        // Uses the same mask as starredChanged, so the image is replaced only on a pass that also
        // computed starDrawable.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewUtils.setImageDrawable(starIcon, starDrawable);
        }
        // Runs after the star update, so the reactions layout applies its own pending changes in
        // the same pass.
        executeBindingsOn(this.reactionsBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a caller waiting for a clean state
        // also waits for the reactions layout.
        if (reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full rebind also covers the reactions layout.
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included layout uses the same lifecycle owner as this binding.
        reactionsBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 94 is accepted, and any other returns false. A non-Boolean value fails at the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (94 == variableId) {
            setStarred((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
