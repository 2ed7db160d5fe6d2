/*
 * Declares the views and bound variables of a selectable feeling item: an icon, a title view and a
 * subtitle view, plus the selected, title and subtitle values that FeelingBinding turns into text,
 * a text colour and a background.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFeelingBinding extends ViewDataBinding {

    public static final int defaultState = 0x0;

    public final AppCompatImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;
    public Boolean selected;
    public String subtitle;
    public String title;

    public BaseFeelingBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount,
                                 AppCompatImageView icon,
                                 TextView titleView,
                                 TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * In FeelingBinding each setter stores its value and schedules a rebind; the views change only
     * when executeBindings runs.
     */
    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setSelected(Boolean selected);
}
