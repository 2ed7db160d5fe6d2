/*
 * Abstract holder for a chat-request card: it keeps the title, summary, subtitle and button views
 * plus an included header binding, and declares setters for five values that a subclass binds. The
 * fields mTitle, mClickListener and mDesc1 to mDesc3 hold the latest values, and the getters
 * return them without any rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CreateChatRequestBaseBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView summaryView;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final app.databinding3.TextActionBinding headerBinding;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    /**
     * Public and non-final so subclass setters can write them directly before scheduling a pass.
     */
    public String mTitle;
    public View.OnClickListener mClickListener;
    public String mDesc1;
    public String mDesc2;
    public String mDesc3;

    /**
     * Arguments come straight from the subclass's mapped binding array in this order; the local
     * field count is handed to the base class unchanged.
     */
    public CreateChatRequestBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.appcompat.widget.AppCompatTextView titleView ,androidx.appcompat.widget.AppCompatTextView summaryView ,com.google.android.material.button.MaterialButton actionButton
        ,app.databinding3.TextActionBinding headerBinding ,androidx.appcompat.widget.AppCompatImageView imageView ,androidx.appcompat.widget.AppCompatTextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.actionButton = actionButton;
        this.headerBinding = headerBinding;
        this.subtitleView = subtitleView;
    }
    /**
     * Each implementation stores its value in a matching field and schedules a rebind; the
     * subclass decides which views change.
     */
    public abstract void setTitle(@Nullable String Title);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    public abstract void setSubtitle(@Nullable String Subtitle);
    public abstract void setSummary(@Nullable String Summary);
    public abstract void setButtonLabel(@Nullable String ButtonLabel);

    /**
     * Returns the last listener set, or null before any.
     */
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public String getTitle() {
        return mTitle;
    }
}
