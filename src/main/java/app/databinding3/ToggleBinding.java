/*
 * Shows a title and a label in two AppCompatTextViews and feeds a Boolean to a helper on the
 * ConstraintLayout container. setTitle, setLabel and setVisible, or setVariable with ids 180, 187
 * and 5, store the value, raise bits 0x1, 0x8 and 0x4 respectively, notify and request a rebind.
 * executeBindings reads and clears the bits and updates only what changed, while 0x10 from
 * invalidateAll refreshes everything.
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

public class ToggleBinding extends AbstractLabelBinding {
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout container;

    public ToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the container; in the super call, 1 becomes subtitleView and 2
        // titleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        // Stored in the inherited enabled field, which executeBindings passes to enableOverScroll
        // rather than to a visibility call.
        this.enabled = visible;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(180);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together under the lock means a setter running during the pass
            // marks the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        Boolean visible = this.enabled;
        String label = this.label;

        boolean helperEnabled = false;
        boolean visible1 = false;

        long dirtyFlagsOr0x11L = dirtyFlags & 0x11L;
        long dirtyFlagsOr0x12L = dirtyFlags & 0x12L;
        if (dirtyFlagsOr0x12L != 0) {
            // No variable is bound to this adapter, so it always receives false
            helperEnabled = safeUnbox((Boolean) null);
        }
        long dirtyFlagsOr0x14L = dirtyFlags & 0x14L;
        if (dirtyFlagsOr0x14L != 0) {
            // A null value unboxes to false.
            visible1 = safeUnbox(visible);
        }
        // Example: after setLabel("x"), dirtyFlags is 0x8, and 0x8 & 0x18 is nonzero, so
        // subtitleView gets "x". Meanwhile 0x8 & 0x11, 0x12 and 0x14 are all zero, so the title
        // and container stay untouched.
        long dirtyFlagsOr0x18L = dirtyFlags & 0x18L;
        if (dirtyFlagsOr0x14L != 0) {
            ViewUtils.enableOverScroll(this.container, visible1);
        }
        if (dirtyFlagsOr0x12L != 0) {
            ViewUtils.enableScrollingHelper(this.container, helperEnabled);
        }
        if (dirtyFlagsOr0x11L != 0) {
            // Called before setText, with the same possibly null title.
            ViewUtils.setVisibleIfNotNull(this.titleView, title);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (dirtyFlagsOr0x18L != 0) {
            // The label is shown on subtitleView.
            TextViewBindingAdapter.setText(this.subtitleView, label);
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
        if (187 == variableId) {
            setLabel((String) variable);
        } else if (5 == variableId) {
            setVisible((Boolean) variable);
        } else if (180 == variableId) {
            setTitle((String) variable);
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
