/*
 * Binds the stories layout around one variable, the loading flag. setLoading sets dirty bit 0x1
 * and invalidateAll sets 0x2. Only 0x2 makes executeBindings enable nested scrolling on the pager
 * and the scrolling helper on the root. Either bit makes it show the progress bar while loading
 * and the RelativeLayout otherwise. The root and the RelativeLayout have no public fields in
 * StoriesBinding, so they are kept here as mboundView0 and mboundView1.
 */
package app.ui.binding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.view.util.ViewUtils;

import com.calvavo.R;

public class StoriesBindingImpl extends StoriesBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The segmented progress bar has no expressions, so it is mapped by id into slot 4; slots
        // 0 to 3 are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.storiesProgressView, 4);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final RelativeLayout mboundView1;

    public StoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private StoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (pt.tornelas.segmentedprogressbar.SegmentedProgressBar) bindings[4]
            );
        this.viewPager.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean Loading = mLoading;
        boolean loading = false;
        boolean notLoading;

        // A full invalidate (0x2) also passes this mask, so the loading visibility is applied on
        // the first pass even before setLoading is called.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with mLoading null, safeUnbox gives false, so the progress bar is hidden
            // and the RelativeLayout shown; with true it is the reverse.
            loading = safeUnbox(Loading);
            notLoading = safeUnbox(!loading);
        } else {
            notLoading = false;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.enableNestedScrolling(this.viewPager, true);
            ViewUtils.enableScrollingHelper(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.setVisible(this.progressBar, loading);
            ViewUtils.setVisible(this.mboundView1, notLoading);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 86 is the same id that setLoading passes to notifyPropertyChanged; any other id returns
        // false.
        if (86 == variableId) {
            setLoading((Boolean) variable);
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
