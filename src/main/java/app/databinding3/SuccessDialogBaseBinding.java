/*
 * Declares the success dialog binding's views and the four values its setters fill. A concrete
 * subclass stores each value, marks it dirty and later applies it to the views. The views are
 * fixed once constructed, while the CharSequence and Boolean fields start null until set.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SuccessDialogBaseBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final FrameLayout constraintLayout6;
    public final AppCompatImageView imageView;
    public final TextView micsTv;
    public final TextView txtDescription;
    public CharSequence buttonText;
    /**
     * Boxed; the subclass unboxes null as false when applying constraintLayout6's visibility.
     */
    public Boolean constraintLayoutVisible;
    public CharSequence txtDescriptionText;
    /**
     * The subclass writes this text into micsTv.
     */
    public CharSequence txtPlayersInviteText;

    public SuccessDialogBaseBinding(
            Object bindingComponent,
            View rootView,
            int localFieldCount,
            AppCompatButton actionButton,
            FrameLayout constraintLayout6,
            AppCompatImageView imageView,
            TextView micsTv,
            TextView txtDescription
    ) {
        super(bindingComponent, rootView, localFieldCount);

        this.actionButton = actionButton;
        this.constraintLayout6 = constraintLayout6;
        this.imageView = imageView;
        this.micsTv = micsTv;
        this.txtDescription = txtDescription;
    }

    public abstract void setButtonText(CharSequence charSequence);

    public abstract void setTxtDescriptionText(CharSequence charSequence);

    public abstract void setTxtPlayersInviteText(CharSequence charSequence);

    public abstract void setConstraintLayoutVisible(Boolean bool);
}
