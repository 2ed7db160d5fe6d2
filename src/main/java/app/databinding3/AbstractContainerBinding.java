/*
 * Abstract base for a data binding that exposes only a LinearLayoutCompat container and declares
 * no variables; ContainerBinding supplies the container from its mapped views.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractContainerBinding extends ViewDataBinding  {
    public AbstractContainerBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayoutCompat containerLayout) {
    super (bindingComponent, root, localFieldCount);
    this.containerLayout = containerLayout;
    }
    // views
    @NonNull
    public final LinearLayoutCompat containerLayout;
}
