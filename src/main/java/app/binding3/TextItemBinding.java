/*
 * Abstract base for a single-text-view item binding that holds the bindable selected flag, the
 * text and the text view. Subclasses implement the two setters to store a value, mark it dirty and
 * schedule a rebind.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    @Bindable
    public Boolean mSelected;

    @Bindable
    public String mText;

    public static final int DEFAULT_FLAG = 0;

    public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setText(@Nullable String text);

    @NonNull
    public final TextView textView;
}
