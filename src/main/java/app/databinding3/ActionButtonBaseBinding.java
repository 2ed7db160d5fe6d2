/*
 * Declares the shared shape of a data binding for a layout with one button and three text views.
 * The views are fixed at construction. The five value fields hold whatever the abstract setters
 * last received, and a concrete subclass reads them back in executeBindings to update the views.
 */
package app.databinding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonBaseBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final AppCompatTextView captionText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public Boolean containerVisible;
    public String buttonText;
    /**
     * The title string lives in titleText2 because titleText already names the title view;
     * captionText2 and subtitleText2 follow the same pattern.
     */
    public String titleText2;
    public String captionText2;
    public String subtitleText2;

    public ActionButtonBaseBinding(
            Object bindingComponent,
            View rootView,
            int localFieldCount,
            MaterialButton actionButton,
            AppCompatTextView captionText,
            AppCompatTextView subtitleText,
            AppCompatTextView titleText
    ) {
        super(bindingComponent, rootView, localFieldCount);

        this.actionButton = actionButton;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setTitle(String str);

    public abstract void setContainerVisible(Boolean bool);

    public abstract void setCaption(String str);

    public abstract void setSubtitle(String str);

    public abstract void setButtonText(String str);
}
