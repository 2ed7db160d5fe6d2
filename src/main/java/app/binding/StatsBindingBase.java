/*
 * Holds the icon and text views of a stats section for a concrete binding and offers a static
 * inflate helper. The constructor accepts twelve views and keeps seven of them as public final
 * fields: two icons and five text views. inflate goes through DataBindingUtil for the
 * item_stats_section layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calvavo.R;

public abstract class StatsBindingBase extends androidx.databinding.ViewDataBinding {

  public static final int NONE = 0;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView chatIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView smileIcon;
  @NonNull
  public final TextView chatCount;
  @NonNull
  public final TextView chatText;
  @NonNull
  public final TextView smileCount;
  @NonNull
  public final TextView smileText;
  @NonNull
  public final TextView statsInsights;

  /**
   * The parameter names follow the layout's view ids, and each is stored under a shorter field
   * name; for example, ivChats becomes chatIcon.
   */
  public StatsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout containerChatText,
      androidx.constraintlayout.widget.ConstraintLayout containerSmileText,
      androidx.constraintlayout.widget.ConstraintLayout containerStats1,
      androidx.constraintlayout.widget.ConstraintLayout containerStats2,
      View divider,
      androidx.appcompat.widget.AppCompatImageView ivChats,
      androidx.appcompat.widget.AppCompatImageView ivSmile,
      TextView tvChatCount, TextView tvChatText, TextView tvSmileCount,
      TextView tvSmileTextView, TextView tvStatsInsights) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatIcon = ivChats;
    this.smileIcon = ivSmile;
    this.chatCount = tvChatCount;
    this.chatText = tvChatText;
    this.smileCount = tvSmileCount;
    this.smileText = tvSmileTextView;
    this.statsInsights = tvStatsInsights;
  }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated view is
     * not added to it.
     */
    public static StatsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_stats_section, root, attachToRoot);
    }
}
