/*
 * Binds the shared header layout: a title string goes into the title view, and a full refresh also
 * turns on over-scroll for the root layout. setTitle sets bit 1 and schedules a rebind,
 * invalidateAll sets bit 2, and executeBindings takes and clears both under the lock. Bit 1 alone
 * rewrites just the text. The screen bindings in this package hold it as an included child and
 * call setTitle before running it.
 */
package app.databinding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

import app.view.util.ViewUtils;
import adapters.TextBindingAdapters;

public class HeaderBinding extends HeaderBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The shield image has an id instead of a binding tag, so it takes slot 2; the root and
        // the title view come from tags in slots 0 and 1.
        sViewsWithIds.put(R.id.img_shield, 2);
    }

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1]);

        this.rootLayout.setTag(null);
        this.titleText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String headerTitle = null;
        long dirtyFlag = 0;
        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0;
        }
        headerTitle = this.title;

        // 0x2 is only set by a full rebind
        if ((dirtyFlag & (long) (2)) != 0) {

            ViewUtils.enableOverScroll(this.rootLayout, true);
        }
        // Example: after setTitle only, the flags are 1, so 1 & 2 is zero and over-scroll is left
        // alone, while 1 & 3 is nonzero and the text is written.
        if ((dirtyFlag & 3) != 0) {
            TextBindingAdapters.setText(this.titleText, headerTitle);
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            setTitle((String) variable);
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
