/*
 * Binding for a progress card row: it maps four slots into the base card's fields and on rebind
 * sets a ProgressBar's max and progress from two Integer fields and two TextViews from two String
 * fields. Base fields are cast to concrete types, and each view is updated only when its own dirty
 * bit or the full-rebind bit 0x10 is set.
 */
package app.binding3;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

import adapters.TextBindingAdapters;
import app.ui.binding2.BaseCardBinding;

public class ProgressItemBinding extends BaseCardBinding  {

    public ProgressItemBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.ProgressBar) this.infoImage).setTag(null);
        ((android.widget.TextView) this.comingSoonText).setTag(null);
        ((android.widget.TextView) this.totalTimeText).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // 0x1: thumbnail, 0x2: container, 0x4: card, 0x8: iconImage, 0x10: full rebind
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values are read from the base fields and cast; a field holding another type throws
        // ClassCastException here.
        Integer thumbnail = (Integer) this.thumbnailImage;
        String container = (String) this.mainHolder;
        Integer card = (Integer) this.card;
        String iconImage = (String) this.iconImage;
        int maxValue = 0;
        // Progress is read only when bit 0x1 or 0x10 is set; a null Integer unboxes to 0.
        int progressValue = (dirtyFlags & 0x11L) != 0 ? ViewDataBinding.safeUnbox(thumbnail) : 0;

        if ((dirtyFlags & 0x14L) != 0) {
                    maxValue = ViewDataBinding.safeUnbox(card);
        }
        // Max is applied before progress because ProgressBar clamps progress to the current max:
        // with an old max of 10 and new values 40 of 100, setting progress first would store 10.
        if ((dirtyFlags & 0x14L) != 0) {
                ((ProgressBar) this.infoImage).setMax(maxValue);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                ((ProgressBar) this.infoImage).setProgress(progressValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                TextBindingAdapters.setText((TextView) this.comingSoonText, container);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                TextBindingAdapters.setText((TextView) this.totalTimeText, iconImage);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; every mask above includes 0x10, so all four views
                // refresh.
                this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
