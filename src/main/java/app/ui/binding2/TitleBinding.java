/*
 * Exposes a title text, a subtitle text and a FlowLayout of mood options as final fields. It also
 * declares two bindable strings, title and subtitle, whose setters TitleBindingImpl implements to
 * store the value and schedule a rebind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.nex3z.flowlayout.FlowLayout;

public abstract class TitleBinding extends ViewDataBinding {
    public final FlowLayout moodOptions;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public String mTitle;
    public String mSubtitle;
    public abstract void setTitle(String value);
    public abstract void setSubtitle(String value);
    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guideline2, FlowLayout moodOptions, AppCompatTextView title,
        AppCompatTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moodOptions = moodOptions;
        // The title parameter goes to titleView and subtitle to subtitleView; the implementation
        // fills them from slots 2 and 1 respectively.
        this.titleView = title;
        this.subtitleView = subtitle;
    }
}
