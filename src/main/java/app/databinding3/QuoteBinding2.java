/*
 * Binds one nullable quote string to a text view. setQuote stores the value, marks bit 0x2 and
 * requests a rebind. executeBindings takes and clears the bits and rewrites the text when 0x2 or
 * the full-rebind bit 0x4 is set, which is why its mask is 0x6.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapters;
import com.calvavo.R;

public class QuoteBinding2 extends AbstractQuoteBinding  {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Gives the quotes view slot 2, which the constructor passes to the base as an
        // AppCompatImageView.
        viewIndexMap.put(R.id.quotes, 2);
    }

    public QuoteBinding2(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private QuoteBinding2(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Slot 1 is the quote text view and slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0, (TextView) bindings[1], (AppCompatImageView) bindings[2]);
        this.quoteView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String quote = this.quote;
        long dirtyFlag0_1 = dirtyFlags & 0x6L;
        // For example, after only setQuote(null) the flags are 0x2, the test passes, and null is
        // handed to TextBindingAdapters.setText.
        if ((dirtyFlag0_1 != 0)) {
            TextBindingAdapters.setText(quoteView, quote);
        }
    }
    @Override
    public void setQuote(@Nullable final String value) {
        this.quote = value;
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable final Boolean value) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
