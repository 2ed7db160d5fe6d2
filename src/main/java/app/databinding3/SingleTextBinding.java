/*
 * Binds one title string to a single TextView from TitleTextBinding. setTitleText, or setVariable
 * with id 114, stores it in title, raises bit 0x1 and requests a rebind. executeBindings copies
 * the text into titleView when that bit or the full-rebind bit 0x2 is set.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvavo.R;

public class SingleTextBinding extends TitleTextBinding {

    public long dirtyFlags = -1L;

    public SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setTitleText(@Nullable String titleText) {
        // The value goes into the inherited title field, which executeBindings reads.
        this.title = titleText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        requestRebind();

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String titleText = this.title;

        // Example: after setTitleText("Hi"), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // titleView shows "Hi"; a null title is passed on as null text.
        long dirtyFlagsOr0x3L = dirtyFlags & 0x3L;
        if (dirtyFlagsOr0x3L != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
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
        if (114 == variableId) {
            setTitleText((String) variable);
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
