/*
 * Holds one label view and its two bindable inputs, text and highlighted, for a concrete binding
 * that implements the two setters.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserDetailBindingBase extends ViewDataBinding  {

    @Bindable
    public String mText;
    @Bindable
    public Boolean mHighlighted;

    public UserDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // The label is fixed for the life of the binding.
        this.label = label;
    }

    @NonNull
    public final TextView label;

    public abstract void setText(@Nullable String Text);
    public abstract void setHighlighted(@Nullable Boolean Highlighted);
}
