/*
 * Holds three text views and their string values for a subclass, which must implement the three
 * setters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileFieldsBindingBase extends ViewDataBinding {

    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView captionView;
    public String title;
    public String subtitle;
    public String caption;

    /**
     * avatarImage is accepted but not stored; the title, subtitle and caption fields start null.
     */
    public ProfileFieldsBindingBase(Object component, View parent, int visibility, AppCompatImageView avatarImage, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView captionView) {
        super(component, parent, visibility);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setCaption(String caption);
}
