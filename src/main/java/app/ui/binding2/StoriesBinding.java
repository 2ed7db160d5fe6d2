/*
 * Exposes the stories pager, a plain progress bar and a segmented progress bar as final fields,
 * plus one bindable loading flag. StoriesBindingImpl implements setLoading to store the flag in
 * mLoading and switch which views are visible.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import pt.tornelas.segmentedprogressbar.SegmentedProgressBar;

public abstract class StoriesBinding extends ViewDataBinding {
    public Boolean mLoading;
    public final ViewPager2 viewPager;
    public final ProgressBar progressBar;
    public final SegmentedProgressBar storiesProgressView;

    public StoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager2 viewPager, ProgressBar progressBar, SegmentedProgressBar storiesProgressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.progressBar = progressBar;
        this.storiesProgressView = storiesProgressView;
    }

    public abstract void setLoading(Boolean loading);
}
