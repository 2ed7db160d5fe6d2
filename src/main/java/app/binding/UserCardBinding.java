/*
 * Binds an enabled flag, an avatar drawable and two strings into a card made of an image, two text
 * views and a ConstraintLayout root. Each setter stores its value and raises one bit (enabled 1,
 * subtitle 2, avatar 4, title 8), and invalidateAll sets 16. executeBindings takes and clears the
 * bits under the lock, refreshes each view whose bit or bit 16 is set, and dims the root when the
 * card is not enabled.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;
import adapters.TextBindingAdapters;
import app.view.util.ViewUtils;

public class UserCardBinding extends UserCardBindingBase {

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public UserCardBinding(DataBindingComponent bindingComponent, View root) {
    // No id map is passed, so all four slots (root, avatar, subtitle and title) are found through
    // view tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3]);
    avatarView.setTag(null);
    subtitleView.setTag(null);
    titleView.setTag(null);
    // The root layout is kept in a field because executeBindings sets its alpha.
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setEnabled(Boolean value) {
    this.enabled = value;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(93);
    requestRebind();
  }

  @Override
  public void setSubtitleText(String value) {
    this.subtitleText = value;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(108);
    requestRebind();
  }

  @Override
  public void setAvatarDrawable(Drawable value) {
    this.avatarDrawable = value;
    synchronized (this) {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(66);
    requestRebind();
  }

  @Override
  public void setTitleText(String value) {
    this.titleText = value;
    synchronized (this) {
      dirtyFlags |= 8L;
    }
    notifyPropertyChanged(107);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    Boolean enabled = this.enabled;
    String subtitleText = this.subtitleText;
    Drawable avatarDrawable = this.avatarDrawable;
    String titleText = this.titleText;

    float enabled$rootLayout$alpha = 0f;

    boolean enabled$rootLayout = false;

    // Mask 0x11 is the enabled bit plus bit 16. safeUnbox turns a null Boolean into false, so null
    // gives alpha 0.6 just like false, and true gives 1.0.
    if ((dirtyFlags & 0x11L) != 0) {

      // read safeUnbox(enabled)
      enabled$rootLayout = ViewDataBinding.safeUnbox(enabled);
      // Bits 64 and 32 go only into the local copy, after the shared field was cleared, so they do
      // not affect hasPendingBindings.
      if ((dirtyFlags & 0x11L) != 0) {
        if (enabled$rootLayout) {
          dirtyFlags |= 64L;
        } else {
          dirtyFlags |= 32L;
        }
      }
      // read safeUnbox(enabled) ? 1.0f : 0.6f
      enabled$rootLayout$alpha = enabled$rootLayout ? 1.0f : 0.6f;
    }

    // Mask 0x14 is the avatar bit 4 or bit 16; the drawable is handed to
    // ViewUtils.setImageDrawableIfNotNull.
    if ((dirtyFlags & 0x14L) != 0) {

      ViewUtils.setImageDrawableIfNotNull(avatarView, avatarDrawable);
    }
    if ((dirtyFlags & 0x12L) != 0) {

      TextBindingAdapters.setText(subtitleView, subtitleText);
    }
    // For example, setTitleText alone leaves bit 8, so 0x18 matches while 0x11, 0x12 and 0x14 do
    // not, and only titleView is updated.
    if ((dirtyFlags & 0x18L) != 0) {

      TextBindingAdapters.setText(titleView, titleText);
    }
    if ((dirtyFlags & 0x11L) != 0) {

      // The alpha is applied only when the build SDK level reported by data binding is 11 or
      // above.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        rootLayout.setAlpha(enabled$rootLayout$alpha);
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 16 replaces pending single-field bits; 16 matches every mask, so the next pass
      // rewrites all four views.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes ids 93, 108, 66 and 107 to the enabled, subtitle, avatar and title setters. A
        // non-null value of the wrong type for a matched id fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (93 == variableId) {
            setEnabled((Boolean) variable);
        } else if (108 == variableId) {
            setSubtitleText((String) variable);
        } else if (66 == variableId) {
            setAvatarDrawable((Drawable) variable);
        } else if (107 == variableId) {
            setTitleText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
