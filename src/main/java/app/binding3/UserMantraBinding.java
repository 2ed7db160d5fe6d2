/*
 * Abstract base for a selectable mantra item binding. It holds the bindable label and selected
 * flag plus two icons and a title view, and leaves to the subclass the setters that store a value,
 * mark it dirty and schedule a rebind.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserMantraBinding extends ViewDataBinding {

    @Bindable
    public String mLabel;

    @Bindable
    public Boolean mSelected;

    public UserMantraBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView firstIcon, AppCompatImageView secondIcon, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleView = titleView;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public final AppCompatImageView firstIcon;

    @Nullable
    public final AppCompatImageView secondIcon;

    @NonNull
    public final TextView titleView;
}
