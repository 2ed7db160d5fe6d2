/*
 * Abstract data-binding base that only holds two TextViews, assigned once in the constructor, for
 * a subclass such as QuoteBinding to bind.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding2 extends ViewDataBinding {

    public final TextView quoteAuthorView;

    public final TextView quoteView;

    public DualTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView quoteAuthorView, TextView quoteView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quoteAuthorView = quoteAuthorView;
        this.quoteView = quoteView;
    }
    public static final int DEFAULT_VALUE = 0;

}
