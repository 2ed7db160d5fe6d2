/*
 * Binds a row with a clickable label and a text view from three variables. setText, setVisible and
 * setClickListener each store their value, OR in bit 2, 1 or 4, notify their property id and
 * request a rebind. executeBindings snapshots and clears the mask and updates only the groups
 * whose bits are pending. invalidateAll sets bit 8, which every group mask contains. The label and
 * the text view receive opposite visibility values, and the listener is attached to the label.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.util.ViewUtils;
import com.calvavo.R;

public class TextActionBindingImpl extends TextActionBinding {

    public long dirtyFlags = -1;
    /**
     * The view that shows the action text, taken from slot 1; the label comes from slot 2 through
     * the base class.
     */
    public final AppCompatTextView textView;

    public TextActionBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private TextActionBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatTextView) bindings[2]);
        this.label.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView = (AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean visible = this.visible;
        String text = this.text;
        View.OnClickListener clickListener = this.clickListener;
        boolean labelVisible = false;
        // Mask 9 is the visible bit 1 plus bit 8. Example: after setVisible(true) the flags are 1,
        // 1 & 9 = 1, so textVisible becomes true and labelVisible false.
        long visibleFlags = 9L & flags;
        boolean textVisible;
        if (visibleFlags != 0L) {
            // A null visible unboxes to false, which gives the text view false and the label true.
            textVisible = ViewDataBinding.safeUnbox(visible);
            // the label is shown exactly when the text is hidden
            labelVisible = ViewDataBinding.safeUnbox(!textVisible);
        } else {
            textVisible = false;
        }

        // Mask 10 is the text bit 2 plus 8, and mask 12 is the listener bit 4 plus 8.
        long textFlags = 10L & flags;
        long listenerFlags = flags & 12L;
        if (visibleFlags != 0L) {
            ViewUtils.setVisible(this.label, labelVisible);
            ViewUtils.setVisible(this.textView, textVisible);
        }

        if (listenerFlags != 0L) {
            // A null listener is passed on unchanged, which removes any listener the label had.
            this.label.setOnClickListener(clickListener);
        }

        if (textFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone reaches every group, so the first pass binds visibility, listener and
            // text together.
            this.dirtyFlags = 0x8L;
        }

        this.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(187);
        this.requestRebind();
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(76);
        this.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(123);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 187, 76 and 123 match the ids each setter notifies; a value of the wrong type fails
        // its cast with ClassCastException.
        if (187 == variableId) {
            setText((String) variable);
        } else if (76 == variableId) {
            setVisible((Boolean) variable);
        } else if (123 == variableId) {
            setClickListener((View.OnClickListener) variable);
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
