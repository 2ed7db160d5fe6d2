/*
 * Abstract data-binding base for a feedback prompt. It has header texts, a question switcher,
 * three options (each with a container, an image and a text), a free-text input and a submit
 * button. It declares setters for two bindable variables, endorsed and endorseText, which a
 * subclass turns into header visibility and header text. The constructor receives every resolved
 * view in a fixed order and keeps most of them as fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fields are public final view references, except endorsed and endorseText, which the subclass's
 * setters assign.
 */
public abstract class FeedbackOptionsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView headerImage;
    @NonNull
    public final AppCompatTextView option1Text;
    @NonNull
    public final AppCompatTextView option2Text;
    @NonNull
    public final AppCompatTextView option3Text;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final TextSwitcher questionSwitcher;
    @NonNull
    public final ConstraintLayout optionsContainer;
    @NonNull
    public final AppCompatImageView optionImage1;
    @NonNull
    public final AppCompatImageView optionImage2;
    @NonNull
    public final AppCompatImageView optionImage3;
    @NonNull
    public final ConstraintLayout optionContainer1;
    @NonNull
    public final ConstraintLayout optionContainer2;
    @NonNull
    public final ConstraintLayout optionContainer3;
    /**
     * A nullable flag. The subclass unboxes null as false, which shows the subtitle and not the
     * title.
     */
    public Boolean endorsed;
    /**
     * When this is non-null, the subclass formats it into the header text. When it is null, the
     * subclass uses a default string.
     */
    public String endorseText;

    /**
     * The header text view. Its text changes with endorseText.
     */
    @NonNull
    public final AppCompatTextView headerText;
    /**
     * headerDivider and dividerLine are two separate views, and both are passed to visibility
     * updates in the subclass.
     */
    @NonNull
    public final View headerDivider;
    @NonNull
    public final ConstraintLayout feedbackContainer;

    /**
     * The free-text input for the user's own feedback. No binding logic here reads it.
     */
    @NonNull
    public final TextInputEditText userFeedbackInput;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final ConstraintLayout userInputContainer;

    /**
     * Parameter order matters because many parameters share a type. The subclass passes array
     * slots by position, so reordering compiles but binds the wrong views. The headerGuideLine,
     * headerImg and mwarriorBadge arguments are accepted but not stored.
     */
    public FeedbackOptionsBinding(Object bindingComponent, View root, int localFieldCount,
                                  // TOP HEADER
                                  MaterialTextView titleText,
                                  MaterialTextView subtitleText,
                                  AppCompatTextView headerText,
                                  ConstraintLayout feedbackContainer,

                                  // QUESTION
                                  TextSwitcher questionSwitcher,

                                  // HEADER IMAGE + DIVIDER
                                  Guideline headerGuideLine,
                                  AppCompatImageView headerImg,
                                  View headerDivider,
                                  View dividerLine,
                                  AppCompatImageView headerImage,

                                  // MWARRIOR BADGE
                                  AppCompatImageView mwarriorBadge,

                                  // OPTIONS CONTAINER
                                  ConstraintLayout optionsContainer,

                                  // OPTION 1
                                  AppCompatTextView option1Text,

                                  // OPTION 2
                                  AppCompatTextView option2Text,

                                  // OPTION 3
                                  AppCompatTextView option3Text,

                                  // OPTION CONTAINERS
                                  ConstraintLayout optionContainer1,
                                  ConstraintLayout optionContainer2,
                                  ConstraintLayout optionContainer3,

                                  // OPTION IMAGES
                                  AppCompatImageView optionImage1,
                                  AppCompatImageView optionImage2,
                                  AppCompatImageView optionImage3,

                                  // USER INPUT
                                  ConstraintLayout userInputContainer,
                                  AppCompatButton submitButton,
                                  TextInputEditText userFeedbackInput) {

        // The superclass must be initialized before any final view field is assigned.
        super(bindingComponent, root, localFieldCount);

        // -------------------------
        // TOP HEADER
        // -------------------------
        this.titleText = titleText;
        // The subtitle is shown when endorsed is false, and the title is shown when it is true.
        this.subtitleText = subtitleText;
        this.headerText = headerText;
        // In the subclass this receives the view with id feedbackOptionsContainer.
        this.feedbackContainer = feedbackContainer;

        // -------------------------
        // QUESTION
        // -------------------------
        this.questionSwitcher = questionSwitcher;

        // -------------------------
        // HEADER IMAGE & DIVIDERS
        // -------------------------
        this.headerDivider = headerDivider;
        // The subclass changes the visibility of dividerLine and headerDivider together.
        this.dividerLine = dividerLine;
        // In the subclass this receives the view with id iv_close, not the one with id headerImg.
        this.headerImage = headerImage;

        // -------------------------
        // OPTIONS CONTAINER
        // -------------------------
        this.optionsContainer = optionsContainer;

        // -------------------------
        // OPTION TEXTS
        // -------------------------
        this.option1Text = option1Text;
        // The option texts, containers and images are kept by index, so option N uses optionNText,
        // optionContainerN and optionImageN.
        this.option2Text = option2Text;
        this.option3Text = option3Text;

        // -------------------------
        // OPTION CONTAINERS
        // -------------------------
        this.optionContainer1 = optionContainer1;
        this.optionContainer2 = optionContainer2;
        this.optionContainer3 = optionContainer3;

        // -------------------------
        // OPTION IMAGES
        // -------------------------
        this.optionImage1 = optionImage1;
        this.optionImage2 = optionImage2;
        this.optionImage3 = optionImage3;

        // -------------------------
        // USER INPUT
        // -------------------------
        this.userInputContainer = userInputContainer;
        this.submitButton = submitButton;
        this.userFeedbackInput = userFeedbackInput;
    }

    /**
     * Implemented by the subclass, which stores the value, sets dirty bit 1 and asks for a rebind.
     */
    public abstract void setEndorsed(@Nullable Boolean endorsed);

    /**
     * Implemented by the subclass, which stores the value, sets dirty bit 4 and asks for a rebind.
     */
    public abstract void setEndorseText(@Nullable String endorseText);
}
