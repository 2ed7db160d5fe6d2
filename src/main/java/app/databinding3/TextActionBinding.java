/*
 * Declares the abstract binding for a text action row. It stores a label view along with the
 * visible flag, text and click listener that the abstract setters are declared to change.
 */
package app.databinding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextActionBinding extends ViewDataBinding {
    public final AppCompatTextView label;

    /**
     * Nullable; the implementation class binds a null value as false.
     */
    public Boolean visible;
    public String text;
    public View.OnClickListener clickListener;

    public TextActionBinding(Object component, View view, int localFieldCount, AppCompatTextView label) {
        super(component, view, localFieldCount);
        this.label = label;
    }

    public abstract void setText(String text);

    public abstract void setVisible(Boolean visible);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
