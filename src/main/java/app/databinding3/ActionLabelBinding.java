/*
 * Binds a layout with a root ConstraintLayout and one title view, and accepts no binding
 * variables. The constructor locates both views, registers itself on the root view and calls
 * invalidateAll. invalidateAll sets the only dirty bit and schedules executeBindings, which
 * updates the title's clickable, focusable and text state from local values.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import com.calvavo.R;

public class ActionLabelBinding extends AbstractTitleBinding {
    public long dirtyFlags = -1L;

    public ActionLabelBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a two-slot array from the view tree: index 0 is the root layout and
        // index 1 the title view, both found through binding tags, so no id map is passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ActionLabelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String titleValue = null;
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a request arriving during the
            // pass sets a fresh bit instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The 0x4 bit set by invalidateAll lies in both masks 0x6 and 0x5, so a full rebind runs
        // both blocks below.
        boolean clickable = (flags & 0x6) != 0L ? safeUnbox((Boolean) null) : false;
        if ((flags & 0x6) != 0L) {
            titleView.setClickable(clickable);
            titleView.setFocusable(clickable);
        }
        if ((flags & 0x5) != 0L) {
            TextBindingAdapters.setText(titleView, titleValue);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
