/*
 * Declares the views of a dialog built from two included layouts, a quote card and a rating
 * section, plus close, submit, share and inspire buttons, two groups and three text views. The
 * static inflate methods inflate the dialog_post_positive_feedback_nps layout through
 * DataBindingUtil, which picks the concrete binding class for it. The result must be an instance
 * of this type or the implicit cast fails.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class QuoteCardBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    public final AppCompatImageView btnCloseIcon;
    public final AppCompatButton btnInspire;
    public final AppCompatButton btnShare;
    public final AppCompatButton btnSubmit;
    public final Group grpNps;
    public final Group grpShareAndInspire;
    public final RatingBinding npsLayout;
    public final QuoteTabsBaseBinding quoteCardLayout;
    public final MaterialTextView tvEmotion;
    public final MaterialTextView tvSubtitle;
    public final MaterialTextView tvTitle;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The heart image is accepted but not kept as a field.
     */
    public QuoteCardBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView btnCloseIcon, AppCompatButton btnInspire, AppCompatButton btnShare, AppCompatButton btnSubmit, Group grpNps, Group grpShareAndInspire, AppCompatImageView imgHeart, RatingBinding npsLayout, QuoteTabsBaseBinding quoteCardLayout, MaterialTextView tvEmotion, MaterialTextView tvSubtitle, MaterialTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnCloseIcon = btnCloseIcon;
        this.btnInspire = btnInspire;
        this.btnShare = btnShare;
        this.btnSubmit = btnSubmit;
        this.grpNps = grpNps;
        this.grpShareAndInspire = grpShareAndInspire;
        this.npsLayout = npsLayout;
        this.quoteCardLayout = quoteCardLayout;
        this.tvEmotion = tvEmotion;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * root supplies the layout parameters, and attachToRoot decides whether the inflated view is
     * also added to root.
     */
    public static QuoteCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.calvavo.R.layout.dialog_post_positive_feedback_nps, root, attachToRoot);
    }

    /**
     * component must be a DataBindingComponent or the cast throws ClassCastException; it is handed
     * on to the binding that DataBindingUtil creates.
     */
    public static QuoteCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return DataBindingUtil.inflate(inflater, com.calvavo.R.layout.dialog_post_positive_feedback_nps, root, attachToRoot, (androidx.databinding.DataBindingComponent) component);
    }

    /**
     * With no parent, LayoutInflater ignores the layout root's layout_* attributes until the view
     * is added somewhere.
     */
    public static QuoteCardBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.calvavo.R.layout.dialog_post_positive_feedback_nps, null, false);
    }
}
