/*
 * Abstract data-binding holder for a form layout. It exposes the form's views as final references:
 * cards, text views, an edit field, images, a seek bar, a progress bar, a RecyclerView and a
 * scroll container. It also declares @Bindable fields for text values, flags and a maximum length.
 * Values reach the views only through the abstract setters that the implementing class provides.
 * This class itself holds nothing but the view references and the variable fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class ProfileFormBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final TextView startLabel;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Each Boolean flag here is boxed, so null is a possible state alongside true and false. How
     * null is shown depends on the implementing class.
     */
    @Bindable
    public Boolean isSaving;
    /**
     * String variables such as email, address, website, phone, bio, name and title start as null
     * until a setter stores a value.
     */
    @Bindable
    public String email;
    @NonNull
    public final AppCompatImageView thumbnailImage;
    @NonNull
    public final AppCompatSeekBar volumeSlider;
    /**
     * Taken from the badgeIconSecondary argument, not from badgeImage.
     */
    @NonNull
    public final AppCompatImageView badgeIcon;
    @Bindable
    public Boolean isPublic;
    @NonNull
    public final AppCompatTextView badgeText;
    @Bindable
    public String address;
    @Bindable
    public String website;
    @Bindable
    public Boolean isVerified;
    @NonNull
    public final AppCompatTextView labelText;
    /**
     * A boxed Integer, so it starts as null until a value is stored, which is distinct from a
     * length of zero.
     */
    @Bindable
    public Integer maxLength;
    @NonNull
    public final MaterialCardView primaryCard;
    @Bindable
    public Boolean isChecked;
    @Bindable
    public Boolean isSelected;
    @NonNull
    public final AppCompatTextView valueText;
    @Bindable
    public String title;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatTextView helperText;
    /**
     * Holds the view passed as dividerLine, not the earlier View argument named divider.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView endLabel;
    @NonNull
    public final AppCompatTextView footerText;
    @Bindable
    public String phone;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final MaterialCardView summaryCard;
    @Bindable
    public Boolean isEditable;
    @Bindable
    public String bio;
    @Bindable
    public String name;
    @NonNull
    public final AppCompatEditText inputField;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatImageButton actionButton;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final LinearLayout chipRow;
    @NonNull
    public final AppCompatTextView captionText;
    /**
     * Holds the view passed as the emptyLayout argument, not the one named footerLayout.
     */
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView counterText;
    @NonNull
    public final MaterialCardView secondaryCard;
    @NonNull
    public final AppCompatTextView trailingText;
    @NonNull
    public final AppCompatTextView leadingText;
    @Bindable
    public Boolean isDisabled;

    /**
     * Arguments are matched by position, and many share a type: thirteen AppCompatTextView plus
     * several AppCompatImageView and ConstraintLayout arguments. A reordered call therefore still
     * compiles but wires the wrong views, so callers must keep this exact order.
     */
    public ProfileFormBinding(final Object _bindingComponent, View _root,
                              final int _localFieldCount, ConstraintLayout avatarLayout,
                              ConstraintLayout badgeLayout, ScrollView scrollView, AppCompatTextView headerText,
                              View divider, AppCompatImageView avatarImage, AppCompatImageView badgeIcon,
                              AppCompatImageView overlayImage,
                              AppCompatImageView thumbnailImage, AppCompatImageView coverImage,
                              ConstraintLayout contentLayout, AppCompatImageView statusIcon,
                              AppCompatImageButton actionButton, AppCompatImageView countIcon,
                              RecyclerView itemList, ProgressBar progressBar,
                              ConstraintLayout footerLayout, LinearLayout buttonRow,
                              AppCompatSeekBar volumeSlider, MaterialCardView primaryCard,
                              MaterialCardView secondaryCard, AppCompatEditText inputField,
                              AppCompatTextView captionText, AppCompatTextView footerText,
                              View dividerLine, AppCompatTextView labelText, AppCompatTextView valueText,
                              AppCompatTextView hintText, ConstraintLayout emptyLayout,
                              LinearLayout chipRow, AppCompatTextView leadingText,
                              AppCompatTextView trailingText, MaterialCardView summaryCard,
                              AppCompatTextView badgeText, AppCompatImageView badgeImage,
                              AppCompatImageView badgeIconSecondary,
                              AppCompatTextView countText, TextView startLabel, TextView startText,
                              TextView endLabel, TextView endText, AppCompatTextView errorText,
                              AppCompatTextView helperText, AppCompatTextView counterText) {
        // The fields are final and are set only here, so each must receive the argument named on
        // its right-hand side. The order of the assignments among themselves does not matter.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.statusIcon = statusIcon;
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.progressBar = progressBar;
        this.buttonRow = buttonRow;
        this.volumeSlider = volumeSlider;
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.inputField = inputField;
        this.captionText = captionText;
        this.footerText = footerText;
        this.divider = dividerLine;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.footerLayout = emptyLayout;
        this.chipRow = chipRow;
        this.leadingText = leadingText;
        this.trailingText = trailingText;
        this.summaryCard = summaryCard;
        this.badgeText = badgeText;
        this.badgeIcon = badgeIconSecondary;
        this.countText = countText;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.errorText = errorText;
        this.helperText = helperText;
        this.counterText = counterText;
    }

    public abstract void setIsVerified(Boolean isVerified);

    public abstract void setAddress(String address);

    /**
     * No placeholder field is declared in this class, so where the value is kept is up to the
     * implementing class. The same holds for setDescription and setIsEnabled.
     */
    public abstract void setPlaceholder(String placeholder);

    public abstract void setWebsite(String website);

    public abstract void setIsPublic(Boolean isPublic);

    public abstract void setTitle(String title);

    public abstract void setIsChecked(Boolean isChecked);

    public abstract void setEmail(String email);

    public abstract void setIsEditable(Boolean isEditable);

    public abstract void setBio(String bio);

    public abstract void setIsSaving(Boolean isSaving);

    public abstract void setName(String name);

    public abstract void setIsSelected(Boolean isSelected);

    public abstract void setDescription(String description);

    /**
     * isDisabled and the variable behind setIsEnabled have separate setters here. Nothing in this
     * class keeps the two consistent.
     */
    public abstract void setIsDisabled(Boolean isDisabled);

    /** The layout's own variable (the negation of isDisabled). */
    public abstract void setIsEnabled(Boolean isEnabled);

    public abstract void setMaxLength(Integer maxLength);

    public abstract void setPhone(String phone);
}
