/*
 * Shows a title and subtitle from TextPairBinding in two AppCompatTextViews inside a
 * ConstraintLayout. setTitle and setSubtitle, or setVariable with ids 180 and 187, store the
 * value, raise a dirty bit, notify listeners and request a rebind. executeBindings later consumes
 * the bits and refreshes only the views whose bits are set. invalidateAll marks everything,
 * including the two container helper calls that no variable drives.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvavo.R;

import app.view.util.ViewUtils;

public class DetailTextBinding extends TextPairBinding {

    /**
     * Dirty bits are 0x1 for the title, 0x8 for the subtitle and 0x10 for a full rebind; 0x2 and
     * 0x4 are never raised on their own.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout container;

    public DetailTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // bindings[0] is the root container; by the super call order, [1] becomes subtitleView and
        // [2] titleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DetailTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // The bit is raised under the lock because executeBindings reads and clears the same
            // field under it.
            dirtyFlags |= 0x1L;
        }
        // 180 is the same id that setVariable routes here, so observers and setVariable callers
        // agree on it.
        notifyPropertyChanged(180);
        requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        java.lang.String subtitle = this.subtitle;

        boolean visible = false;
        boolean visible1 = false;

        // Example: after setSubtitle only, dirtyFlags is 0x8. Then 0x8 & 0x11 is 0, so the title
        // is left alone, while 0x8 & 0x18 is nonzero, so the subtitle is rebound.
        long dirtyFlagsOr0x11L = dirtyFlags & 0x11L;

        long dirtyFlagsOr0x12L = dirtyFlags & 0x12L;

        // Neither container adapter is bound to a variable, so both always receive false
        if (dirtyFlagsOr0x12L != 0) {
            visible = safeUnbox((Boolean) null);
        }
        long dirtyFlagsOr0x14L = dirtyFlags & 0x14L;
        if (dirtyFlagsOr0x14L != 0) {
            visible1 = safeUnbox((Boolean) null);
        }
        long dirtyFlagsOr0x18L = dirtyFlags & 0x18L;
        if (dirtyFlagsOr0x14L != 0) {

            ViewUtils.enableOverScroll(this.container, visible1);
        }
        if (dirtyFlagsOr0x12L != 0) {

            ViewUtils.enableScrollingHelper(this.container, visible);
        }
        if (dirtyFlagsOr0x11L != 0) {

            // Called before setText, with the same possibly null title.
            ViewUtils.setVisibleIfNotNull(this.titleView, title);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (dirtyFlagsOr0x18L != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (180 == variableId) {
            setTitle((String) variable);
        } else if (187 == variableId) {
            setSubtitle((String) variable);
        } else {
            // Unknown ids change nothing and return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
