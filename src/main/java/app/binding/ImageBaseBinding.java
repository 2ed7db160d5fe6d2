package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base exposing only the background image view. It has no bindable variables.
 */
public abstract class ImageBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final androidx.appcompat.widget.AppCompatImageView backgroundView;
    
    public ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.appcompat.widget.AppCompatImageView backgroundView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
    }
}
