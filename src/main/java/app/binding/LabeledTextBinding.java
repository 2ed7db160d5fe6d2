/*
 * Abstract data-binding holder for a layout with one title TextView and two bindable values, a
 * Boolean enabled flag and a String label. The implementing class supplies the setters, and
 * inflate has DataBindingUtil build the binding for the list_item_issue layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calvavo.R;

public abstract class LabeledTextBinding extends ViewDataBinding {


    @Bindable
    public Boolean enabled;
    @Bindable
    public String label;
    public static final int DEFAULT_FLAGS = 0;
    @NonNull
    public final TextView titleView;

    public LabeledTextBinding(final Object _bindingComponent, View _root, final int _localFieldCount,
                              TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;

    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setLabel(String label);

    /**
     * The result is cast to this type at the return, so the binding class for list_item_issue must
     * extend this class or the call throws ClassCastException.
     */
    public static LabeledTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_issue, root, attachToRoot);
    }

    public String getLabel() {
        return label;
    }

    /**
     * enabled is a boxed Boolean, so this can return null as well as true or false.
     */
    public Boolean getEnabled() {
        return enabled;
    }
}
