/*
 * Abstract data-binding holder for a notifications layout. It exposes a RecyclerView inside a
 * SwipeRefreshLayout, two image views, two text views and an included progress-loader binding, and
 * it declares three bindable Boolean states: loading, empty and refreshing. This class only stores
 * the view references passed to its constructor. The setters that store and apply the states
 * belong to the implementing class.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding3.LoaderLayoutBinding;

public abstract class NotificationsLayoutBinding extends ViewDataBinding {

    /**
     * The bindable states are boxed Booleans, so each can also be null, which is a state distinct
     * from false.
     */
    @Bindable
    public Boolean loadingState;
    @NonNull
    public final AppCompatTextView descriptionView;
    @Bindable
    public Boolean emptyState;
    @Bindable
    public Boolean refreshing;
    @NonNull
    public final LoaderLayoutBinding progressLoader;
    @NonNull
    public final AppCompatImageView emptyIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatImageView iconView;

    /**
     * Views arrive in the order progressLoader, emptyIcon, titleView, descriptionView, iconView,
     * recyclerView, refreshLayout. The two image arguments share a type, as do the two text
     * arguments, so swapping positions compiles but binds the wrong view.
     */
    public NotificationsLayoutBinding(final Object _bindingComponent, View _root,
                                      final int _localFieldCount, LoaderLayoutBinding progressLoader, AppCompatImageView emptyIcon,
                                      AppCompatTextView titleView, AppCompatTextView descriptionView,
                                      AppCompatImageView iconView, RecyclerView recyclerView,
                                      SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressLoader = progressLoader;
        this.emptyIcon = emptyIcon;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setRefreshing(Boolean refreshing);

    public abstract void setEmptyState(Boolean emptyState);

    public abstract void setLoadingState(Boolean loadingState);
}
