/*
 * Abstract data-binding base for a FrameLayout that wraps a RecyclerView. It holds both views and
 * a selected field, and leaves setIsActive to a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerRecyclerBinding extends ViewDataBinding {

    public Boolean selected;
    public final FrameLayout container;

    public final RecyclerView recyclerView;

    public ContainerRecyclerBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        FrameLayout container,
        RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public abstract void setIsActive(Boolean selected);

}
