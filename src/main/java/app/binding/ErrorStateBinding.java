/*
 * Declares the error state view's references: an image, a description text and a title text. It
 * also holds the ChatRequestAvailableErrorState and the visibility flag, which a subclass stores
 * through setState and setVisible.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.calvavo.home.chatrequests.ChatRequestAvailableErrorState;

public abstract class ErrorStateBinding extends ViewDataBinding {

    public final AppCompatImageView ivCta;

    public final AppCompatTextView tvDescription;

    public final AppCompatTextView tvTitle;

    public ChatRequestAvailableErrorState state;

    /**
     * A boxed Boolean, so it can be null; the subclass reads null as false when binding.
     */
    public Boolean visible;

    public ErrorStateBinding(Object component, View view, int i,
                             AppCompatImageView ivCta,
                             AppCompatTextView tvDescription,
                             AppCompatTextView tvTitle) {
        super(component, view, i);

        this.ivCta = ivCta;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public abstract void setState(ChatRequestAvailableErrorState state);

    public abstract void setVisible(Boolean visible);
}
