package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.LoaderBinding3;
import app.raltedex.ChatExtensionBannerViewState;
import app.raltedex.RalteDexConfig;
import app.raltedex.RalteDexViewState;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Abstract base for a chat screen layout. The constructor receives every view and keeps it in a
 * final field; concrete subclasses must implement all the setters.
 */
public abstract class ChatScreenBinding2 extends ViewDataBinding {
  public static final int NO_ID;

  static {
    // Assigned in a static block, so NO_ID is not a compile-time constant.
    NO_ID = 0;
  }

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatCheckBox checkBox;

  public final ConstraintLayout rootLayout;

  public final FlowLayout tagsLayout;

  public final LinearLayoutCompat actionsLayout;

  public final ConstraintLayout detailsLayout;

  public final RecyclerView recyclerView;

  public final FloatingActionButton fab;

  public final LinearLayoutCompat bottomBar;

  /**
   * banner is the binding of an included layout, not a view.
   */
  public final LoaderBinding3 banner;

  public final ConstraintLayout loaderLayout;

  public final ConstraintLayout peerLayout;

  public final ConstraintLayout feedbackLayout;

  public final AppCompatTextView timerText;

  public final AppCompatTextView countText;

  public final AppCompatTextView nameText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView secondaryText;

  public final AppCompatTextView extraText;

  public final AppCompatTextView infoText;

  public final AppCompatTextView noteText;

  public final AppCompatTextView tagText;

  public final AppCompatTextView linkText;

  public final AppCompatTextView captionText;

  public final AppCompatTextView errorText;

  public final AppCompatTextView helperText;

  public final AppCompatTextView actionText;
  // fields
  public String caption;

  public String summary;

  public String label;

  public String hint;

  public String subtitle;

  /**
   * These fields are public and mutable. Writing one directly marks nothing dirty and requests no
   * rebind; only what a subclass does in its setters can do that.
   */
  public String title;

  public Boolean enabled;

  public View.OnClickListener clickListener;

  public View.OnClickListener longClickListener;

  public ChatExtensionBannerViewState item;

  public RalteDexViewState model;

  public RalteDexConfig data;

  /**
   * Argument order must match the subclass call exactly. Most arguments share a type, so a swap
   * compiles but binds the wrong view.
   */
  public ChatScreenBinding2(
      final Object _bindingComponent,
      final View _root,
      final int _localFieldCount,
      final Barrier barrier,
      final AppCompatTextView titleView,
      final AppCompatTextView subtitleView,
      final AppCompatCheckBox checkBox,
      final ConstraintLayout rootLayout,
      final FlowLayout tagsLayout,
      final LinearLayoutCompat actionsLayout,
      final ConstraintLayout detailsLayout,
      final RecyclerView recyclerView,
      final AppCompatImageView endBtn,
      final FloatingActionButton fab,
      final AppCompatImageView fabImage,
      final AppCompatImageView toggleIcon,
      final LinearLayoutCompat bottomBar,
      final LoaderBinding3 banner,
      final ConstraintLayout loaderLayout,
      final ConstraintLayout peerLayout,
      final ConstraintLayout feedbackLayout,
      final AppCompatTextView timerText,
      final AppCompatTextView countText,
      final AppCompatTextView nameText,
      final AppCompatTextView dateText,
      final AppCompatTextView priceText,
      final AppCompatTextView statusText,
      final AppCompatTextView secondaryText,
      final AppCompatTextView extraText,
      final AppCompatTextView infoText,
      final AppCompatTextView noteText,
      final AppCompatTextView tagText,
      final AppCompatTextView linkText,
      final AppCompatTextView captionText,
      final AppCompatTextView errorText,
      final AppCompatTextView helperText,
      final AppCompatTextView actionText) {
    // _localFieldCount tells the superclass how many local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.tagsLayout = tagsLayout;
    this.actionsLayout = actionsLayout;
    this.detailsLayout = detailsLayout;
    this.recyclerView = recyclerView;
    this.fab = fab;
    this.bottomBar = bottomBar;
    this.banner = banner;
    this.loaderLayout = loaderLayout;
    this.peerLayout = peerLayout;
    this.feedbackLayout = feedbackLayout;
    this.timerText = timerText;
    this.countText = countText;
    this.nameText = nameText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.secondaryText = secondaryText;
    this.extraText = extraText;
    this.infoText = infoText;
    this.noteText = noteText;
    this.tagText = tagText;
    this.linkText = linkText;
    this.captionText = captionText;
    this.errorText = errorText;
    this.helperText = helperText;
    this.actionText = actionText;
  }

  /**
   * Every setter is abstract here; whether a call marks the binding dirty and schedules a rebind
   * is up to the implementing class.
   */
  public abstract void setTitle(String value);

  public abstract void setEnabled(Boolean value);

  public abstract void setSelected(Boolean value);

  public abstract void setClickListener(View.OnClickListener value);

  public abstract void setLongClickListener(View.OnClickListener value);

  public abstract void setSecondClickListener(View.OnClickListener value);

  /**
   * setViewModel takes a RalteDexConfig, the type of the data field, while setModel takes the
   * RalteDexViewState type of the model field.
   */
  public abstract void setViewModel(RalteDexConfig value);

  public abstract void setModel(RalteDexViewState value);

  public abstract void setSubtitle(String value);

  public abstract void setSummary(String value);

  public abstract void setCaption(String value);

  public abstract void setLabel(String value);

  public abstract void setHint(String value);

  public abstract void setFooter(String value);

  public abstract void setDescription(String value);

  public abstract void setVisible(Boolean value);

  public abstract void setItem(ChatExtensionBannerViewState value);

  public static ChatScreenBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.calvavo.R.layout.raltedex_guidelines, root, attachToRoot);
  }
}
