/*
 * Abstract data-binding base for a loader layout. It keeps the text view and the text variable,
 * and leaves setText to subclasses such as LoaderTextBinding, which show or hide the text.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LoaderBinding3 extends ViewDataBinding {
    public final AppCompatTextView textView;
    public String text;

    public LoaderBinding3(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar loader, AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setText(@Nullable String text);
}
