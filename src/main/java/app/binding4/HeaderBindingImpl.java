/*
 * Data-binding implementation for the header layout. The constructor maps two tagged views (the
 * container in slot 0, the title in slot 1), clears their tags, registers on the root and
 * invalidates. setHeaderText sets bit 0x1 and requests a rebind. executeBindings copies
 * mHeaderText into the title whenever that bit or the full-rebind bit 0x2 is pending.
 */
package app.binding4;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

import adapters.TextBindingAdapters;

public class HeaderBindingImpl extends HeaderBinding {

    public long mDirtyFlags = -1L;
    public HeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence headerText = mHeaderText;
        // 0x3 covers both bits, so the text is pushed after setHeaderText and on the first pass
        // after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.titleView, headerText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setHeaderText(CharSequence HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 187 is the id that setVariable routes to setHeaderText.
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 187 is accepted, and a value that is not a CharSequence throws
        // ClassCastException at the cast.
        if (187 == variableId) {
            setHeaderText((CharSequence) variable);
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
