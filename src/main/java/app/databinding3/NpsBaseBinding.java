/*
 * Declares a binding's view fields (two buttons, a list, an image and two text views) and six
 * bound values that subclasses set through the abstract setters. The getters return the stored
 * description, title, subtitle and button text, so they show the value NpsBinding's setters last
 * stored.
 */
package app.databinding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class NpsBaseBinding extends ViewDataBinding {
    public final AppCompatButton btnInspire;
    public final AppCompatButton btnSubmit;
    public CharSequence mButtonText;
    public CharSequence mDescription;
    /**
     * Boxed flags, null until a setter assigns them; NpsBinding reads null as false.
     */
    public Boolean mIsLoading;
    public Boolean mIsPending;
    public CharSequence mSubtitle;
    public CharSequence mTitle;
    public final RecyclerView rvGuidelines;
    public final AppCompatImageView starImage;
    public final MaterialTextView tvDescription;
    public final MaterialTextView tvHeading;
    /**
     * The barrier and guideline are accepted but not stored, so only six views are reachable
     * through this type.
     */
    public NpsBaseBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, AppCompatButton btnInspire, AppCompatButton btnSubmit, RecyclerView rvGuidelines, Guideline guilde_center, AppCompatImageView starImage, MaterialTextView tvDescription, MaterialTextView tvHeading) {
        super(bindingComponent, root, localFieldCount);
        this.btnInspire = btnInspire;
        this.btnSubmit = btnSubmit;
        this.rvGuidelines = rvGuidelines;
        this.starImage = starImage;
        this.tvDescription = tvDescription;
        this.tvHeading = tvHeading;
    }

    public abstract void setButtonText(CharSequence buttonText);

    public abstract void setDescription(CharSequence description);

    public abstract void setIsLoading(Boolean isLoading);

    public abstract void setIsPending(Boolean isPending);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(CharSequence title);

    public CharSequence getDescription() {
        return mDescription;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public CharSequence getSubtitle() {
        return mSubtitle;
    }

    public CharSequence getButtonText() {
        return mButtonText;
    }
}
