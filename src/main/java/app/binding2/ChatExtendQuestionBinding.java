/*
 * Abstract data-binding base for a yes/no question banner. It keeps the two answer buttons and the
 * content layout as fields, and it leaves the setter that receives the banner view state to a
 * subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.raltedex.ChatExtensionBannerViewState;

public abstract class ChatExtendQuestionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnContinueNo;
    @NonNull
    public final AppCompatButton btnContinueYes;
    @NonNull
    public final ConstraintLayout layoutContent;
    /**
     * The last banner state given to the subclass's setViewData, which reads it when it rebinds.
     * It may be null.
     */
    public ChatExtensionBannerViewState viewData;

    /**
     * The constructor accepts the question container, the title and the divider, but it keeps only
     * the two buttons and the content layout as fields.
     */
    public ChatExtendQuestionBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton continueNoButton, AppCompatButton continueYesButton, ConstraintLayout questionContainer, ConstraintLayout contentLayout, AppCompatTextView questionTitle, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.btnContinueNo = continueNoButton;
        this.btnContinueYes = continueYesButton;
        this.layoutContent = contentLayout;
    }

    public abstract void setViewData(@Nullable ChatExtensionBannerViewState chatExtensionBannerViewState);
}
