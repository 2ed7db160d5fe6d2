/*
 * Abstract base for the feedback screen binding: it holds final references to the app bar, an
 * included loader layout, the empty-state title, subtitle and icon, and the list, plus two
 * nullable Boolean variables. FeedbackBinding supplies these views from its mapped bindings array
 * and implements the two setters, which store the value and schedule a rebind.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFeedbackBinding extends ViewDataBinding {
    // views
    public final com.calvavo.commonui.JMAppBar appBar;
    public final app.databinding3.LoaderLayoutBinding header;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    public Boolean isLoading;
    /**
     * Both variables are nullable; FeedbackBinding reads a null as false when its bindings run.
     */
    public Boolean isEmpty;

  public AbstractFeedbackBinding(Object bindingComponent, View root, int localFieldCount
    , com.calvavo.commonui.JMAppBar appBar
    , app.databinding3.LoaderLayoutBinding header
    , androidx.appcompat.widget.AppCompatTextView titleText
    , androidx.appcompat.widget.AppCompatTextView subtitleText
    , androidx.appcompat.widget.AppCompatImageView icon
    , androidx.recyclerview.widget.RecyclerView recyclerView
  ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.recyclerView = recyclerView;
    }
    // variable setters
    public abstract void setLoading(@androidx.annotation.Nullable Boolean Loading);
    public abstract void setEmpty(@androidx.annotation.Nullable Boolean Empty);
}
