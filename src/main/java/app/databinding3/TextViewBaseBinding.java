/*
 * Abstract binding that holds one text view and its text variable. Subclasses implement setText to
 * store the string and refresh the view.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewBaseBinding extends ViewDataBinding {
    public static final int UNSET;

    public String text;

    public final TextView textView;

    static {
        UNSET = 0;
    }

    public TextViewBaseBinding(Object component, View view, int id, TextView textViewView) {
        super(component, view, id);
        textView = textViewView;
    }

    public abstract void setText(String value);
}
