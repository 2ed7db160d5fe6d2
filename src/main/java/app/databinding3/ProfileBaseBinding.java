/*
 * Declares the view fields and value fields of the binding for the profile_bottom_sheet layout,
 * plus three inflate helpers that build it through DataBindingUtil. The constructor takes every
 * mapped view from the subclass and stores the listed view fields. The String and Boolean fields
 * hold the last values given to the abstract setters, and the concrete subclass reads them when it
 * rebinds.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant, and
     * other classes read it at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;

    public final AppCompatButton actionButton;
    public final LinearLayout roleTeamRow;
    public final AppCompatTextView nameText;
    public final AppCompatTextView roleText;
    public final AppCompatTextView teamText;
    public final LinearLayout verifiedBadge;
    public final ConstraintLayout bioContainer;
    public final AppCompatTextView bioText;
    public final ConstraintLayout locationRow;
    public final AppCompatTextView locationText;
    public final AppCompatTextView headlineText;
    public final ShapeableImageView avatarImage;
    public final AppCompatTextView taglineText;

    /**
     * Value fields start null until the matching setter runs. ProfileBinding hides the headline,
     * location, bio, role and team views while their value is null.
     */
    public String bio;
    public String headline;
    public String location;
    public String name;
    public String role;
    public String tagline;
    public String teamName;
    /**
     * Boxed, so it can be null; ProfileBinding unboxes null to false for the verified badge.
     */
    public Boolean verified;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProfileBaseBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton actionButton,
                              LinearLayout roleTeamRow, AppCompatTextView nameText, AppCompatTextView roleText,
                              AppCompatTextView teamText, LinearLayout verifiedBadge, AppCompatTextView profileMatchText,
                              ConstraintLayout bioContainer, AppCompatTextView bioText, AppCompatImageView smilesSpreadIcon,
                              AppCompatTextView smilesSpreadText, ConstraintLayout locationRow, AppCompatTextView locationText,
                              AppCompatImageView totalChatsIcon, AppCompatTextView totalChatsText,
                              AppCompatTextView headlineText, ShapeableImageView avatarImage, FrameLayout avatarContainer,
                              AppCompatTextView taglineText) {
        super(bindingComponent, view, localFieldCount);
        this.actionButton = actionButton;
        this.roleTeamRow = roleTeamRow;
        this.nameText = nameText;
        this.roleText = roleText;
        this.teamText = teamText;
        this.verifiedBadge = verifiedBadge;
        this.bioContainer = bioContainer;
        this.bioText = bioText;
        this.locationRow = locationRow;
        this.locationText = locationText;
        this.headlineText = headlineText;
        this.avatarImage = avatarImage;
        this.taglineText = taglineText;
    }

    public abstract void setName(String name);

    public abstract void setVerified(Boolean verified);

    public abstract void setBio(String bio);

    public abstract void setLocation(String location);

    public abstract void setHeadline(String headline);

    public abstract void setTagline(String tagline);

    public abstract void setRole(String role);

    public abstract void setTeamName(String teamName);


    /**
     * Inflates the layout and returns the binding DataBindingUtil creates for it, typed by
     * inference as ProfileBaseBinding; attachToRoot decides whether the view is added to root.
     */
    public static ProfileBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.calvavo.R.layout.profile_bottom_sheet, root, attachToRoot);
    }

    /**
     * Same as above but passes a binding component through; a non-null component of another type
     * fails the cast with ClassCastException.
     */
    public static ProfileBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return DataBindingUtil.inflate(inflater, com.calvavo.R.layout.profile_bottom_sheet, root, attachToRoot, (androidx.databinding.DataBindingComponent) component);
    }

    /**
     * Passes a null parent with no attachment, so the caller adds the returned root view wherever
     * it is needed.
     */
    public static ProfileBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.calvavo.R.layout.profile_bottom_sheet, null, false);
    }
}
