/*
 * Declares the views and variables of a chat toolbar layout, two strings and three boxed flags,
 * with abstract setters. A static inflate for view_chat_app_bar is also provided.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import com.calvavo.R;

public abstract class ToolbarBinding extends ViewDataBinding {

    public static final int sNoBindingState = 0;

    public final AppCompatImageView backIcon;

    public final AppCompatImageView favoriteIcon;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    public final ShapeableImageView avatar;

    public final AppCompatImageView sosButton;

    public final TextView subtitleView;

    public final TextView titleView;

    public java.lang.String subtitle;

    /**
     * The three flags are boxed and may be null. ToolbarBindingImpl reads null as false through
     * safeUnbox.
     */
    public Boolean favorite;

    public java.lang.String title;

    public Boolean added;

    public Boolean sosEnabled;

    /**
     * The subtitle and title view arguments are stored as subtitleView and titleView, because the
     * names subtitle and title are taken by the string variables.
     */
    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount,
                          AppCompatImageView backIcon, AppCompatImageView favoriteIcon, MaterialToolbar toolbar,
                          ShapeableImageView avatar, AppCompatImageView sosButton,
                          TextView subtitle, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.favoriteIcon = favoriteIcon;
        this.toolbar = toolbar;
        this.avatar = avatar;
        this.sosButton = sosButton;
        this.subtitleView = subtitle;
        this.titleView = title;
    }

    public abstract void setSubtitle(java.lang.String subtitle);

    public abstract void setFavorite(Boolean favorite);

    public abstract void setTitle(java.lang.String title);

    public abstract void setAdded(Boolean added);

    public abstract void setSosEnabled(Boolean sosEnabled);

    /** Inflates view_chat_app_bar (a merge layout) into root through the app's mapper, which binds it. */
    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, so any binding adapters that need a component
        // get the app-wide one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_chat_app_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
