/*
 * Declares the abstract binding for a single title view. It holds the bound title string, which
 * setTitleText is declared to change and getTitleText returns unchanged.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
    public final TextView titleView;

    public String title;

    public TitleTextBinding(Object component, View view, int localFieldCount, TextView titleView) {
        super(component, view, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setTitleText(String title);

    /** The bound title, as a Kotlin property reads it back. */
    public String getTitleText() {
        return title;
    }
}
