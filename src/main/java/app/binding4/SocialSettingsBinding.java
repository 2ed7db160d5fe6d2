/*
 * Holds the views of a settings row whose title, subtitle and visibility mode are set through
 * abstract setters. The three values sit in plain public fields that the implementation reads when
 * it executes bindings. The icon, option, switch, root and text view references are fixed at
 * construction.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvavo.settings.RippleSwitch;

/**
 * Binding class for title/sub_title view. This binds the information regarding title and
 * sub_title and visibility settings.
 */
public abstract class SocialSettingsBinding extends ViewDataBinding {

    // subtitle.
    public String subtitle;

    // title.
    public String title;

    // visibilityMode.
    public Integer visibilityMode;

    // ImageView.
    public final AppCompatImageView imageView;

    public final ShapeableImageView instagramIcon;
    public final ShapeableImageView linkedinIcon;
    public final ShapeableImageView twitterIcon;

    // LinearLayout.
    public final LinearLayout optionOne;
    public final LinearLayout optionTwo;
    public final LinearLayout optionThree;

    // Switch.
    public final RippleSwitch toggleSwitch;

    // Root layout.
    public final ConstraintLayout rootLayout;

    // TextView(s).
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * vid goes to ViewDataBinding unchanged with the binding object and root, and every view
     * argument is stored in the field of the same name.
     */
    public SocialSettingsBinding(Object obj, View view, int vid, AppCompatImageView imageView,
                                    ShapeableImageView instagramIcon, ShapeableImageView linkedinIcon, ShapeableImageView twitterIcon,
                                    LinearLayout optionOne, LinearLayout optionTwo, LinearLayout optionThree,
                                    RippleSwitch toggleSwitch, ConstraintLayout rootLayout,
                                    TextView titleText, TextView subtitleText) {
        super(obj, view, vid);
        this.imageView = imageView;

        this.instagramIcon = instagramIcon;
        this.linkedinIcon = linkedinIcon;
        this.twitterIcon = twitterIcon;

        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;

        this.toggleSwitch = toggleSwitch;

        this.rootLayout = rootLayout;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The implementation in this package stores each value, marks a dirty bit and requests a
     * rebind rather than touching the views directly.
     */
    public abstract void setTitle(String title);
    public abstract void setSubtitle(String sub_title);
    public abstract void setVisibilityMode(Integer visibilityMode);
}
