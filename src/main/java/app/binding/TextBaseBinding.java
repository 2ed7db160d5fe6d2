/*
 * Abstract holder for one text view and its string value, with a static bind helper. Subclasses
 * implement setText, and getText returns the last stored string.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class TextBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final androidx.appcompat.widget.AppCompatTextView textView;
    public String mText;

    public TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.appcompat.widget.AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setText(@Nullable String Text);

    public String getText() {
        return mText;
    }

    /**
     * The result of DataBindingUtil.bind is cast to TextBaseBinding on return, so a view whose
     * binding is another class fails with ClassCastException.
     */
    public static TextBaseBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
