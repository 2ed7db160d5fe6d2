/*
 * Declares the binding for the fragment_webview_bottom_sheet layout, which exposes a floating
 * action button, a progress bar and a web view and has no variables. inflate builds that layout's
 * binding through DataBindingUtil and casts it to this type.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calvavo.R;

public abstract class WebViewLoaderBinding extends ViewDataBinding {
  public static final int NO_ID;

  static {
    NO_ID = 0;
  }

  /**
   * Assigned once in the constructor; WebViewLoaderBindingImpl passes the close view here.
   */
  public final FloatingActionButton fab;

  public final ProgressBar progress;

  public final WebView webView;

  public WebViewLoaderBinding(
      final Object _bindingComponent,
      final View _root,
      final int _localFieldCount,
      final FloatingActionButton fab,
      final ProgressBar progress,
      final WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.progress = progress;
    this.webView = webView;
  }

    public static WebViewLoaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_webview_bottom_sheet, root, attachToRoot);
    }
}
