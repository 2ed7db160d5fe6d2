/*
 * Holds the refreshable list's included loader binding, recycler view and swipe refresh layout as
 * public final fields, set once by the subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding3.LoaderLayoutBinding;

public abstract class RefreshableListBindingBase extends ViewDataBinding {

    public final LoaderLayoutBinding progressLoader;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public RefreshableListBindingBase(Object bindingComponent, View rootView, int viewCount, LoaderLayoutBinding progressLoader,
                                         RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        // viewCount reaches ViewDataBinding as its count of observed local fields;
        // RefreshableListBinding passes 1.
        super(bindingComponent, rootView, viewCount);
        this.progressLoader = progressLoader;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
