/*
 * Base type for a layout whose only bound view is a RecyclerView, kept in a final field. It
 * declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAG = 0;

  public final RecyclerView recyclerView;

  public RecyclerViewBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
}
}
