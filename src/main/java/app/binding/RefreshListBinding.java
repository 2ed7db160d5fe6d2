/*
 * Abstract data-binding base for a swipe-to-refresh list screen with an included loader bar, an
 * icon on each side of a title and description, and a RecyclerView. It keeps final view references
 * and Boolean fields for the layout variables, and leaves the three setters to a concrete
 * subclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding3.LoaderLayoutBinding;

public abstract class RefreshListBinding extends ViewDataBinding {

    public Boolean isLoggedIn;
    public Boolean isRefreshing;
    public Boolean isEmpty;
    /**
     * The binding of an included layout, so its views are reached through that binding rather than
     * held here directly.
     */
    public final LoaderLayoutBinding appBar;
    public final AppCompatImageView leftIconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView descriptionView;
    public final AppCompatImageView rightIconView;
    public final RecyclerView listView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The views arrive resolved from the inflated root, and the super call registers the root and
     * the local field count with the data-binding runtime.
     */
    public RefreshListBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        LoaderLayoutBinding appBar,
        AppCompatImageView leftIconView,
        AppCompatTextView titleView,
        AppCompatTextView descriptionView,
        AppCompatImageView rightIconView,
        RecyclerView listView,
        SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.leftIconView = leftIconView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.rightIconView = rightIconView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setIsLoggedIn(Boolean isLoggedIn);

    public abstract void setIsEnabled(Boolean isEnabled);

    public abstract void setIsRefreshing(Boolean isRefreshing);

}
