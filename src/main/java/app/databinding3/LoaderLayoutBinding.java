package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.tuyenmonkey.mkloader.MKLoader;

public abstract class LoaderLayoutBinding extends ViewDataBinding {
    public final FrameLayout loaderContainer;
    /** The loader shown and hidden by the screens that include it: the layout's root. */
    public final View loaderView;
    /**
     * includeLoaderView is accepted but not stored. Only loaderContainer is kept.
     */
    public LoaderLayoutBinding(Object bindingComponent, View root, int localFieldCount, MKLoader includeLoaderView, FrameLayout loaderContainer) {
        super(bindingComponent, root, localFieldCount);
        this.loaderContainer = loaderContainer;
        this.loaderView = loaderContainer;
    }
}
