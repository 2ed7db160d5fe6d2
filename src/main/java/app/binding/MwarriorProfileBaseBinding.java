/*
 * Abstract holder for a profile card's views and two values, a selected flag and an accepted view
 * state, whose setters a subclass implements. setShowDetails and setDetails only forward to those
 * setters, so either pair of names schedules the same binding work.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MwarriorProfileBaseBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout profileLayout;
    public final androidx.appcompat.widget.AppCompatTextView profileInfoView;
    public final com.google.android.material.imageview.ShapeableImageView profileImageView;
    public final androidx.appcompat.widget.AppCompatTextView percentView;
    public final androidx.appcompat.widget.AppCompatTextView matchView;
    public final androidx.appcompat.widget.AppCompatTextView matchLabelView;
    /**
     * Written by subclass setters; null until one of them is called.
     */
    public Boolean mSelected;
    public app.chatrequest.ChatRequestAcceptedViewState mProfile;

    /**
     * Arguments arrive in the subclass's mapped-binding order; swapping two of the same type would
     * compile but bind the wrong view.
     */
    public MwarriorProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.constraintlayout.widget.ConstraintLayout profileLayout ,androidx.appcompat.widget.AppCompatTextView profileInfoView ,com.google.android.material.imageview.ShapeableImageView profileImageView
        ,android.widget.FrameLayout imgContainer ,androidx.appcompat.widget.AppCompatTextView percentView ,androidx.appcompat.widget.AppCompatTextView profileMatchView
        ,android.widget.LinearLayout matchContainer ,androidx.appcompat.widget.AppCompatTextView matchView ,androidx.appcompat.widget.AppCompatTextView matchLabelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileLayout = profileLayout;
        this.profileInfoView = profileInfoView;
        this.profileImageView = profileImageView;
        this.percentView = percentView;
        this.matchView = matchView;
        this.matchLabelView = matchLabelView;
    }
    /**
     * Abstract; each implementation stores the value and schedules a rebind.
     */
    public abstract void setSelected(@Nullable Boolean Selected);
    public abstract void setProfile(@Nullable app.chatrequest.ChatRequestAcceptedViewState Profile);

    /** Whether the card shows the adviser's details: its selected flag. */
    public void setShowDetails(@Nullable Boolean showDetails) {
        setSelected(showDetails);
    }

    /** The accepted adviser shown on the card: its profile. */
    public void setDetails(@Nullable app.chatrequest.ChatRequestAcceptedViewState details) {
        setProfile(details);
    }
}
