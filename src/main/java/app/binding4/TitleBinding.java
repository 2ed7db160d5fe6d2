/*
 * Holds a single title view for data binding. Subclasses implement setTitle, which stores mTitle
 * and schedules the text update.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public final TextView titleView;
    public CharSequence mTitle;
    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public abstract void setTitle(CharSequence title);
}
