/*
 * Abstract holder for a single background image view, with a static helper that inflates a layout
 * into a binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calvavo.R;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final androidx.appcompat.widget.AppCompatImageView backgroundView;
    
    public ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.appcompat.widget.AppCompatImageView backgroundView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
    }

    /**
     * DataBindingUtil.inflate builds the binding class registered for item_simple_section;
     * attachToRoot decides whether the new view is added to root.
     */
    public static ImageBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_simple_section, root, attachToRoot);
    }
}
