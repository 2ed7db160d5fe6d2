/*
 * Declares the views and bindable variables of a progress card as public fields: five visibility
 * flags, three texts and a progress value. Every setter is abstract. There is no binding logic
 * here, so how each variable reaches a view depends entirely on a subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressCardBinding extends ViewDataBinding {

    /**
     * The show flags are boxed Booleans, so each can also be null.
     */
    public Boolean showIcon;

    public Boolean showProgress;

    public Boolean showStatus;

    public Boolean showLabel;

    public Boolean showOverlay;

    public String primaryText;

    public String secondaryText;

    public String statusText;

    /**
     * Also boxed, so it can be null. No range is enforced here.
     */
    public Integer progress;

    /**
     * A separate field from the binding's root view, which is passed to the superclass.
     */
    public final ConstraintLayout rootLayout;

    public final AppCompatImageView iconView;

    public final AppCompatTextView primaryTextView;

    public final AppCompatTextView secondaryTextView;

    public final AppCompatTextView tertiaryTextView;

    public final CircularProgressIndicator progressIndicator;

    public final AppCompatTextView statusTextView;

    public final MaterialCardView cardView;

    public final TextView labelView;

    public final View overlayView;

    /**
     * Every view argument except frameLayout is stored in the field of the same name.
     */
    public ProgressCardBinding(Object bindingComponent, View root, int localFieldCount,
                               ConstraintLayout rootLayout, AppCompatImageView iconView, AppCompatTextView primaryTextView,
                               AppCompatTextView secondaryTextView, AppCompatTextView tertiaryTextView,
                               CircularProgressIndicator progressIndicator, AppCompatTextView statusTextView,
                               MaterialCardView cardView, TextView labelView, FrameLayout frameLayout, View overlayView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.tertiaryTextView = tertiaryTextView;
        this.progressIndicator = progressIndicator;
        this.statusTextView = statusTextView;
        this.cardView = cardView;
        this.labelView = labelView;
        this.overlayView = overlayView;
    }

    public abstract void setShowIcon(Boolean showIcon);

    public abstract void setShowProgress(Boolean showProgress);

    public abstract void setShowStatus(Boolean showStatus);

    public abstract void setShowLabel(Boolean showLabel);

    public abstract void setShowOverlay(Boolean showOverlay);

    public abstract void setPrimaryText(String primaryText);

    public abstract void setSecondaryText(String secondaryText);

    public abstract void setStatusText(String statusText);

    public abstract void setProgress(Integer progress);

    /**
     * Unlike the other setters, setLabelText and setTertiaryText have no matching variable field
     * in this class.
     */
    public abstract void setLabelText(String labelText);

    public abstract void setTertiaryText(String tertiaryText);
}
