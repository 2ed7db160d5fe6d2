/*
 * Binds a tag chip, where a Boolean marks it selected and a String sets its text, both kept in
 * fields inherited from LabeledTextBinding. Each setter stores its value, raises a dirty bit and
 * requests a rebind. executeBindings later snapshots and clears those bits, then restyles or
 * retexts the single TextView only for the parts that changed. setVariable routes generic variable
 * ids to the two setters.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.util.ViewUtils;

import com.calvavo.R;

public class IssueTagBinding extends LabeledTextBinding {

    /**
     * The bits are 1 for enabled changed, 2 for label changed and 4 for a full rebind. Setters and
     * executeBindings touch them under synchronized(this).
     */
    public long mDirtyFlags;

    public IssueTagBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots and no id map: slot 0 is the root and slot 1 is the tagged TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private IssueTagBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            0,
            (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is included in both masks that executeBindings tests, so the next pass sets
            // the background, the color and the text.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets its bit afresh and triggers another rebind, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        Drawable background = null;
        String label = this.label;
        int textColor = 0;
        long enabledFlags = dirtyFlags & 5L;
        if (enabledFlags != 0L) {
            // safeUnbox turns a null enabled into false, so a null value styles the chip as
            // unselected.
            boolean selected = ViewDataBinding.safeUnbox(enabled);
            if (enabledFlags != 0L) {
                long flags;
                long extraFlag;
                if (selected) {
                    flags = dirtyFlags | 0x10L;
                    extraFlag = 64L;
                } else {
                    flags = dirtyFlags | 8L;
                    extraFlag = 32L;
                }
                dirtyFlags = flags | extraFlag;
            }
            // For example, enabled true picks bg_issue_selected with colorPrimary, while false or
            // null picks bg_issue with colorOnPrimary.
            background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleView.getContext(), selected ? R.drawable.bg_issue_selected : R.drawable.bg_issue);
            TextView textView;
            int colorRes;
            if (selected) {
                textView = this.titleView;
                colorRes = R.color.colorPrimary;
            } else {
                textView = this.titleView;
                colorRes = R.color.colorOnPrimary;
            }
            textColor = ViewDataBinding.getColorFromResource(textView, colorRes);
        }
        long labelFlags = 6L & dirtyFlags;
        // After setLabel alone, dirty is 2. Since 2 & 5 is 0, the background and color are left as
        // they are and only the text is reset.
        if ((dirtyFlags & 5L) != 0L) {
            ViewUtils.setBackground(this.titleView, background);
            this.titleView.setTextColor(textColor);
        }
        if (labelFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, label);
        }
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(93);
        requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(100);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            setEnabled((Boolean) variable);
        } else if (100 == variableId) {
            setLabel((String) variable);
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
