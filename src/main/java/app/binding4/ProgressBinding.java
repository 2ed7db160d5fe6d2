/*
 * Holds a list screen's app bar, included overlay loader binding, progress bar and recycler view
 * for data binding. Subclasses implement setLoading, which stores mLoading and drives the
 * overlay's visibility.
 */
package app.binding4;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvavo.commonui.JMAppBar;

import app.databinding3.LoaderBinding2;

public abstract class ProgressBinding extends ViewDataBinding {
    public final JMAppBar appBar;
    public final LoaderBinding2 progressLoader;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * Last loading flag. The subclass unboxes a null value as false.
     */
    public Boolean mLoading;
    public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, JMAppBar appBar, LoaderBinding2 progressLoader, ProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.progressLoader = progressLoader;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    public abstract void setLoading(Boolean loading);
}
