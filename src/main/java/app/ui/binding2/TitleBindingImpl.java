/*
 * Binds two strings to the title and subtitle views. setTitle sets bit 0x1, setSubtitle sets 0x2
 * and invalidateAll sets 0x4. executeBindings tests 0x5 for the title and 0x6 for the subtitle.
 * Each text is therefore rewritten when its own setter ran or after a full invalidate, and left
 * alone otherwise.
 */
package app.ui.binding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapters;

import com.calvavo.R;

public class TitleBindingImpl extends TitleBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 3);
        // The guideline and the mood options container carry no expressions and are mapped by id
        // into slots 3 and 4.
        sViewsWithIds.put(R.id.mood_options_container, 4);
    }
    public long mDirtyFlags = -1L;

    public TitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes titleView and slot 1 subtitleView, so swapping these casts would swap the
        // two texts.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.nex3z.flowlayout.FlowLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Title = mTitle;
        String Subtitle = mSubtitle;
        // Example: after only setSubtitle the flags are 0x2. 0x2 & 0x5 is 0, so the title is
        // untouched, while 0x2 & 0x6 is nonzero, so the subtitle is set. A null string is passed
        // to TextBindingAdapters as is.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapters.setText(this.titleView, Title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapters.setText(this.subtitleView, Subtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 48 and 49 are the ids that setTitle and setSubtitle pass to notifyPropertyChanged; any
        // other id returns false.
        if (48 == variableId) {
            setTitle((String) variable);
        } else if (49 == variableId) {
            setSubtitle((String) variable);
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
