/*
 * Shows an optional message next to a ProgressBar. setText, or setVariable with id 110, stores the
 * string, raises bit 0x1 and requests a rebind. executeBindings then sets the text view's
 * visibility from whether the text is null, and sets its text.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvavo.R;

import app.view.util.ViewUtils;

public class LoaderTextBinding extends LoaderBinding3 {

    /**
     * Lets mapBindings place the untagged R.id.loader view in slot 2 of the bindings array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.loader, 2);
    }

    public long dirtyFlags = -1L;

    public LoaderTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the text view and 2 the loader from
        // VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private LoaderTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ProgressBar) bindings[2],
                (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String text = this.text;

        boolean notNull = false;
        // 0x3 is the text bit 0x1 plus the full-rebind bit 0x2.
        long dirtyFlagsOr0x3L = dirtyFlags & 0x3L;
        if (dirtyFlagsOr0x3L != 0) {
            // Only null counts as absent; an empty string still passes true to setVisible.
            notNull = text != null;
        }
        if (dirtyFlagsOr0x3L != 0) {
            // Example: setText(null) leaves dirtyFlags at 0x1, and 0x1 & 0x3 is nonzero. notNull
            // is false, so setVisible gets false and the text is set to null.
            ViewUtils.setVisible(this.textView, notNull);
            TextViewBindingAdapter.setText(this.textView, text);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (110 == variableId) {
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
