/*
 * Binds one text view inside a ConstraintLayout to a single text variable. setText, or setVariable
 * with id 183, stores the string, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2 instead. executeBindings clears the bits and, when either is present, passes the
 * current text to TextBindingAdapters.setText.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import com.calvavo.R;

public class LabelTextBinding extends TextViewBaseBinding {
    public long dirtyFlags = -1L;

    public LabelTextBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root layout at index 0 and the text view at index 1, both located through
        // binding tags, so no id map is needed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private LabelTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Clearing under the lock before reading text means a concurrent setText marks a new
            // pass instead of being swallowed by this one.
            dirtyFlags = 0L;
        }
        String textValue = text;
        // Mask 0x3 covers both the setter bit and the invalidateAll bit. For example, flags 0x1
        // after setText and 0x2 after invalidateAll both update the view.
        if ((flags & 0x3) != 0L) {
            TextBindingAdapters.setText(textView, textValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(183);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (183 == variableId) {
            setText((String) variable);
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
