/*
 * Declares the abstract binding for an action-sheet layout. It keeps references to two buttons, a
 * hint text, an icon and two text views, plus five text values that the abstract setters are
 * declared to change. The base ViewDataBinding receives the component, root view and local field
 * count, and a concrete subclass decides how the text values reach the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ActionSheetBinding extends ViewDataBinding {

    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public final AppCompatTextView hintText;
    public final AppCompatImageView iconView;
    public final MaterialTextView bodyText;
    public final MaterialTextView footerText;

    /**
     * Bound text values; they are null until something assigns them, and the setters declared
     * below are the intended way to change them.
     */
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence message;
    public CharSequence primaryLabel;
    public CharSequence secondaryLabel;

    /**
     * The content frame and the guideline are accepted to match the layout's view list, but they
     * are not kept. Only the buttons, hint, icon and the two text views are stored.
     */
    public ActionSheetBinding(Object component, View view, int localFieldCount, AppCompatButton btn1, AppCompatButton btn2, FrameLayout content, Guideline guideline, AppCompatTextView hint, AppCompatImageView imageView, MaterialTextView body, MaterialTextView footer) {
        super(component, view, localFieldCount);
        this.positiveButton = btn1;
        this.negativeButton = btn2;
        this.hintText = hint;
        this.iconView = imageView;
        this.bodyText = body;
        this.footerText = footer;
    }

    public abstract void setPrimaryLabel(CharSequence text);

    public abstract void setSecondaryLabel(CharSequence text);

    public abstract void setMessage(CharSequence text);

    public abstract void setTitle(CharSequence text);

    public abstract void setSubtitle(CharSequence text);
}
