/*
 * Abstract data-binding base for a layout with a title, two buttons inside a container, a caption
 * and a footer. It holds final references to those views and public fields for the layout
 * variables, and leaves the five setters to a concrete subclass. Each getter returns one stored
 * field without reading any view, so its result reflects only what was last written to that field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    public String firstLabel;
    public String secondLabel;
    public String thirdLabel;
    public Boolean isPrimaryEnabled;
    public Boolean isSecondaryEnabled;
    public final TextView titleView;
    public final AppCompatButton primaryButton;
    public final Button secondaryButton;
    public final ConstraintLayout buttonContainer;
    public final TextView captionView;
    public final TextView footerView;

    /**
     * The view arguments arrive already resolved from the inflated root and are stored once. The
     * super call registers the root and the count of observable local fields with the data-binding
     * runtime.
     */
    public ActionButtonsBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        TextView titleView,
        AppCompatButton primaryButton,
        Button secondaryButton,
        ConstraintLayout buttonContainer,
        TextView captionView,
        TextView footerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonContainer = buttonContainer;
        this.captionView = captionView;
        this.footerView = footerView;
    }

    public abstract void setIsEnabled(Boolean isEnabled);

    public abstract void setCaption(String caption);

    public abstract void setLabel(String label);

    public abstract void setTitle(String title);

    public abstract void setIsVisible(Boolean isVisible);

    public String getLabel() {
        return firstLabel;
    }

    public String getTitle() {
        return secondLabel;
    }

    public String getCaption() {
        return thirdLabel;
    }

    public Boolean getIsVisible() {
        return isPrimaryEnabled;
    }

    public Boolean getIsEnabled() {
        return isSecondaryEnabled;
    }

}
