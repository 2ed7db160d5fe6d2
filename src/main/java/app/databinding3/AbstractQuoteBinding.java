/*
 * Abstract base for a quote binding that exposes one text view and a nullable quote string.
 * Subclasses implement setQuote to store and render the quote, and setLoading for a nullable
 * loading flag that has no backing field here.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

public abstract class AbstractQuoteBinding extends ViewDataBinding  {
    public AbstractQuoteBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView quoteView, final AppCompatImageView iconView) {
    super (bindingComponent, root, localFieldCount);
    this.quoteView = quoteView;
    }
    // views
    @NonNull
    public final TextView quoteView;
    // variables
    @Nullable
    public String quote;

    public abstract void setLoading(@Nullable final Boolean value);
    public abstract void setQuote(@Nullable final String value);
}
