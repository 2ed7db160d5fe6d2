/*
 * Abstract data-binding base for a user card. It keeps the avatar image and two text views as
 * final fields, holds the four bound values with plain getters, and offers a static inflate for
 * the list_item_feeling layout through DataBindingUtil. Subclasses implement the setters, which
 * store a value and mark its view for refresh.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calvavo.R;

public abstract class UserCardBindingBase extends ViewDataBinding {

  public static final int NONE;

  public final AppCompatImageView avatarView;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * Nullable Boolean; the subclass treats null as false when it computes the card's alpha.
   */
  public Boolean enabled;

  public String titleText;

  public String subtitleText;

  public Drawable avatarDrawable;

  static {
    NONE = 0;
  }

  public UserCardBindingBase(Object bindingComponent, View root,
      int localFieldCount, AppCompatImageView avatarView,
      TextView subtitleView, TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.avatarView = avatarView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setTitleText(String titleText);

  public abstract void setSubtitleText(String subtitleText);

  public abstract void setAvatarDrawable(Drawable avatarDrawable);

  public abstract void setEnabled(Boolean enabled);

    /**
     * Returns the binding that data binding created for the inflated layout; with attachToRoot
     * true the layout is added to root, as with LayoutInflater.
     */
    public static UserCardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_feeling, root, attachToRoot);
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public Drawable getAvatarDrawable() {
        return avatarDrawable;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
