/*
 * Abstract data-binding base for a list screen with an app bar, a loader or error section, header
 * texts and an icon, a recycler list and a swipe-to-refresh wrapper. It also carries two Boolean
 * state values whose setters subclasses implement.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding3.LoaderLayoutBinding;
import com.calvavo.commonui.JMAppBar;

public abstract class ListScreenBindingBase extends ViewDataBinding {

  public final JMAppBar appBar;

  /**
   * A nested binding of an included loader layout, not a plain view.
   */
  public final LoaderLayoutBinding errorView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView iconImage;

  public final RecyclerView itemList;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Boxed Boolean, so null is a possible third value alongside true and false.
   */
  public Boolean loading;

  public Boolean refreshing;

  public ListScreenBindingBase(Object bindingComponent, View root,
      int localFieldCount, JMAppBar appBar,
      LoaderLayoutBinding errorView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatImageView iconImage,
      RecyclerView itemList, SwipeRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.errorView = errorView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setRefreshing(Boolean refreshing);
}
