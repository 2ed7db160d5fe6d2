/*
 * Declares an abstract binding over a loader layout; it keeps the container frame as a field but
 * does not store the loader view it is given.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.tuyenmonkey.mkloader.MKLoader;

public abstract class LoaderBinding2 extends ViewDataBinding {
    public final FrameLayout container;

    public LoaderBinding2(Object component, View view, int localFieldCount, MKLoader loader, FrameLayout container) {
        super(component, view, localFieldCount);
        this.container = container;
    }
}
