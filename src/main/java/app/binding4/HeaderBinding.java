/*
 * Holds the header layout's root container and title view for data binding. Subclasses implement
 * setHeaderText, which stores into mHeaderText and schedules the title update.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView titleView;
    public CharSequence mHeaderText;
    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
    }
    public abstract void setHeaderText(CharSequence headerText);
}
