package adapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding adapters for text that the generated bindings call.
 */
public final class TextBindingAdapters {

    private TextBindingAdapters() {
    }

    /** Sets the text unless the view already shows the same characters, so the cursor stays. */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** The same adapter under the name some bindings call it by. */
    public static void bindText(TextView view, CharSequence text) {
        setText(view, text);
    }
}
