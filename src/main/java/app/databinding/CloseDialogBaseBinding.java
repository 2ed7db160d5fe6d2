/*
 * Base type for a dialog binding with a close button, a title and a subtitle, plus static inflate
 * helpers. Both helpers inflate the inspire_post_bottom_sheet layout through DataBindingUtil,
 * which builds the generated binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class CloseDialogBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAG = 0;

  public final FloatingActionButton close;
  /**
   * The constructor takes these views already located; the subclass fills subtitleView from slot 2
   * and titleView from slot 1.
   */
  public final AppCompatTextView subtitleView;
  public final AppCompatTextView titleView;
  public String subtitle;

  public String title;

  public CloseDialogBaseBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton close, AppCompatTextView subtitleView, AppCompatTextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.close = close;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
}

  public abstract void setSubtitle(String Subtitle);
  public abstract void setTitle(String Title);

  /**
   * The view is added to root only when attachToRoot is true; otherwise root only supplies layout
   * parameters, as in LayoutInflater.
   */
  public static CloseDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.calvavo.R.layout.inspire_post_bottom_sheet, root, attachToRoot);
  }

  /**
   * Inflates with no parent and no layout parameters, so the caller must attach the root view
   * itself.
   */
  public static CloseDialogBaseBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, com.calvavo.R.layout.inspire_post_bottom_sheet, null, false);
  }
}
