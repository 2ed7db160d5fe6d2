/*
 * Abstract base for the inspire screen binding. It holds the included expanded-image and loader
 * bindings, the root and close views, and the list and its refresh container. It also holds three
 * bound values, loading, empty and clickListener, whose abstract setters a subclass implements to
 * store them and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding3.LoaderLayoutBinding;

public abstract class InspireFragmentBinding extends ViewDataBinding {

    /**
     * Nested binding for the included expanded image layout; the subclass shown ties its
     * visibility to the value stored in empty.
     */
    public final ExpandedImageBinding expandedImageLayout;

    public final ConstraintLayout rootLayout;
    public Boolean loading;
    /**
     * Nested binding for the included loader; in the subclass shown its root's visibility follows
     * the value stored in loading.
     */
    public final LoaderLayoutBinding loaderLayout;
    public View.OnClickListener clickListener;
    public Boolean empty;
    public final AppCompatImageView closeButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public InspireFragmentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ExpandedImageBinding expandedImageLayout,
            ConstraintLayout rootLayout,
            LoaderLayoutBinding loaderLayout,
            AppCompatImageView closeButton,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.expandedImageLayout = expandedImageLayout;
        this.rootLayout = rootLayout;
        this.loaderLayout = loaderLayout;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setEmpty(Boolean empty);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
