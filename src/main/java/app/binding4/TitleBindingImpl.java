/*
 * Data-binding implementation for a title layout. Its root ConstraintLayout (slot 0) is not kept
 * as a field, and the title view sits in slot 1. Both tags are cleared, the binding registers on
 * the root, and invalidateAll sets the full-rebind bit 0x2. setTitle sets 0x1, and executeBindings
 * writes mTitle into the title view whenever either bit is pending.
 */
package app.binding4;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

import adapters.TextBindingAdapters;

public class TitleBindingImpl extends TitleBinding {

    public long mDirtyFlags = -1L;
    public TitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits under the lock lets a setTitle that races with this
            // pass set a new bit and request another pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence title = mTitle;
        // For example, invalidateAll leaves 0x2 and setTitle then adds 0x1. 0x3 matches both, so
        // one pass pushes the latest mTitle once.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.titleView, title);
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
    public void setTitle(CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 199 is the one that setVariable routes to setTitle.
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 199 is handled, and every other id returns false.
        if (199 == variableId) {
            setTitle((CharSequence) variable);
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
