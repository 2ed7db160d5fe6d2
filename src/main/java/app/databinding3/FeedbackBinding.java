/*
 * Binds a feedback layout of two image views and two text views through its base class, and takes
 * no variables. The constructor maps the views, clears their binding tags, registers itself on the
 * root view and invalidates. executeBindings then writes text into each text view whose dirty mask
 * matches.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import com.calvavo.R;

public class FeedbackBinding extends DualTextBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray idMap;

    static {
        idMap = new SparseIntArray();
        // The two image views carry no binding tag, so mapBindings finds them by id and places
        // them at indexes 3 and 4 of the five-slot array.
        idMap.put(R.id.iv_feedback_logo, 3);
        idMap.put(R.id.iv_new_badge, 4);
    }

    public FeedbackBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, idMap));
    }

    private FeedbackBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Indexes 2 and 1 are the tagged text views. They arrive in the base class as first and
        // second, which this class casts back to AppCompatTextView.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((AppCompatTextView) first).setTag(null);
        ((AppCompatTextView) second).setTag(null);
        // Storing the binding on the root view under the data-binding tag key lets it be retrieved
        // from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String secondFlagValue = null;
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // invalidateAll sets 0x8, which both masks 0xa and 0x9 contain, so a full rebind updates
        // both text views with the same local value.
        if ((flags & 0xa) != 0L) {
            TextBindingAdapters.setText((AppCompatTextView) first, secondFlagValue);
        }
        if ((flags & 0x9) != 0L) {
            TextBindingAdapters.setText((AppCompatTextView) second, secondFlagValue);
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
            dirtyFlags = 0x8L;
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
