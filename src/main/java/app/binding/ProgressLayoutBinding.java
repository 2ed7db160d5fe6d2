/*
 * Abstract holder for a progress screen's views: a title, an animation view, an included profile
 * card binding, an action button, two progress bars and three text views. It declares no variables
 * or setters, so callers set content through these fields. The constructor stores each argument in
 * its field, so the parameter order must match the order a concrete binding passes its mapped
 * views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressLayoutBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    /**
     * An included binding rather than a view; its setters, such as setDetails and setShowDetails,
     * drive the embedded profile card.
     */
    public final MwarriorProfileBaseBinding profileInclude;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ProgressBar secondaryProgress;
    public final androidx.appcompat.widget.AppCompatTextView messageView;
    public final androidx.appcompat.widget.AppCompatTextView detailView;
    public final androidx.appcompat.widget.AppCompatTextView footerView;
    
    public ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.appcompat.widget.AppCompatTextView titleView ,com.airbnb.lottie.LottieAnimationView animationView ,MwarriorProfileBaseBinding profileInclude
        ,com.google.android.material.button.MaterialButton actionButton ,android.widget.ProgressBar progressBar ,android.widget.ProgressBar secondaryProgress
        ,androidx.appcompat.widget.AppCompatTextView messageView ,androidx.appcompat.widget.AppCompatTextView detailView ,androidx.appcompat.widget.AppCompatTextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.animationView = animationView;
        this.profileInclude = profileInclude;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.secondaryProgress = secondaryProgress;
        this.messageView = messageView;
        this.detailView = detailView;
        this.footerView = footerView;
    }
}
