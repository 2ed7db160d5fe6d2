/*
 * Holds the app bar, WebView and title for the web page binding; subclasses implement setTitle,
 * and executeBindings reads title from here.
 */
package app.binding.webview;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.calvavo.commonui.JMAppBar;

public abstract class WebPageBindingBase extends ViewDataBinding {

    public final JMAppBar appBar;
    public final WebView webView;

    /**
     * Null until set; a null title is passed as it is to the app bar's setText.
     */
    public String title;

    public WebPageBindingBase(Object component, View parent, int visibility, JMAppBar appBar, WebView webView) {
        super(component, parent, visibility);
        this.appBar = appBar;
        this.webView = webView;
    }

    public abstract void setTitle(String title);
}
