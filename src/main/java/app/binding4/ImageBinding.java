/*
 * Holds a single untyped view for data binding and declares no bindable variables.
 */
package app.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    public final View imageView;
    public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount, View imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
