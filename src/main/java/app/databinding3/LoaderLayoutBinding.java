package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.tuyenmonkey.mkloader.MKLoader;

public abstract class LoaderLayoutBinding extends ViewDataBinding {
    public final FrameLayout loaderContainer;
    public final MKLoader loaderView;
    /**
     * Both views are kept: the corner binding toggles the loader view itself.
     */
    public LoaderLayoutBinding(Object bindingComponent, View root, int localFieldCount, MKLoader includeLoaderView, FrameLayout loaderContainer) {
        super(bindingComponent, root, localFieldCount);
        this.loaderContainer = loaderContainer;
        this.loaderView = includeLoaderView;
    }
}
