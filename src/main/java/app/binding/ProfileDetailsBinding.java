/*
 * Binds a profile layout to five values held in ProfileDetailsBindingBase: verified, location,
 * name, online and bio. Each setter stores its value, sets one dirty bit, notifies observers and
 * requests a rebind, and setVariable routes ids to these setters. executeBindings then reads the
 * bits and updates only the affected views; 0x20 from invalidateAll forces all of them. The bits
 * are 0x01 verified, 0x02 location, 0x04 name, 0x08 online and 0x10 bio.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;

import adapters.TextBindingAdapters;
import app.view.util.ViewUtils;

public class ProfileDetailsBinding extends ProfileDetailsBindingBase {

  public long dirtyFlags = -1;
  /**
   * Second image, from slot 5; its visibility follows online.
   */
  public final ShapeableImageView avatarImage2;

  /** Instantiates a new instance of the `ProfileDetailsBinding` class. */
  public ProfileDetailsBinding(DataBindingComponent component, View root) {
    // Six slots and no id map, so every view is located through binding tags, with slot 0 as the
    // root ConstraintLayout.
    this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null));
  }

  private ProfileDetailsBinding(DataBindingComponent component, View root, Object[] objects) {
    // Slot 1 becomes avatarImage, slot 3 nameView, slot 4 bioView and slot 2 statusView.
    super(component, root, 0,
        (ShapeableImageView) objects[1],
        (MaterialTextView) objects[3],
        (MaterialTextView) objects[4],
        (MaterialTextView) objects[2]);
    this.avatarImage.setTag(null);
    this.nameView.setTag(null);
    ((ConstraintLayout) objects[0]).setTag(null);
    this.avatarImage2 = (ShapeableImageView) objects[5];
    this.avatarImage2.setTag(null);
    this.bioView.setTag(null);
    this.statusView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /** Checks if there are any pending bindings. */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /** Executes the bindings. */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copy and clear under the lock, so setters called during this pass set bits for the next
      // one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean verified = this.verified;
    String location = this.location;
    String name = this.name;
    Boolean online = this.online;
    String bio = this.bio;

    // 0x21 is verified or invalidate-all. For example, after setVerified(true) the flags are 0x01,
    // 0x01 & 0x21 is nonzero, and the alpha becomes 0.4.
    long verifiedRootDirty = dirtyFlags & 0x21L;
    float nameViewAlphaImageAlpha = 0;
    if (verifiedRootDirty != 0) {
      // safeUnbox turns a null verified into false, so both null and false give an alpha of 1.0.
      boolean avatarImageVerifiedAvatarImageViewRole = ViewDataBinding.safeUnbox(verified);
      if (verifiedRootDirty != 0) {
        if (avatarImageVerifiedAvatarImageViewRole) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      nameViewAlphaImageAlpha = avatarImageVerifiedAvatarImageViewRole ? 0.4F : 1.0F;
    }

    // Per-value masks, each combined with 0x20 so invalidateAll refreshes every view: 0x22
    // location, 0x24 name, 0x28 online and 0x30 bio.
    long al = dirtyFlags & 0x22L;
    long ac = dirtyFlags & 0x24L;
    long al1 = dirtyFlags & 0x28L;
    long al2 = dirtyFlags & 0x30L;

    boolean avatarImageVerifiedAvatarImageViewRole = false;
    if (al1 != 0) {
      // A null online unboxes to false, and that false is what setVisible receives.
      avatarImageVerifiedAvatarImageViewRole = ViewDataBinding.safeUnbox(online);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      // The same alpha goes to all four views; the SDK check guards View.setAlpha, which exists
      // from API 11.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        this.avatarImage.setAlpha(nameViewAlphaImageAlpha);
        this.nameView.setAlpha(nameViewAlphaImageAlpha);
        this.bioView.setAlpha(nameViewAlphaImageAlpha);
        this.statusView.setAlpha(nameViewAlphaImageAlpha);
      }
    }
    if (al != 0) {
      // location, not name, drives nameView: both setVisibleIfNotNull and setText receive
      // location.
      ViewUtils.setVisibleIfNotNull(this.nameView, location);
      TextBindingAdapters.setText(this.nameView, location);
    }
    if (al1 != 0) {
      ViewUtils.setVisible(this.avatarImage2, avatarImageVerifiedAvatarImageViewRole);
    }
    if (al2 != 0) {
      ViewUtils.setVisibleIfNotNull(this.bioView, bio);
      TextBindingAdapters.setText(this.bioView, bio);
    }

    if (ac != 0) {
      // name is written to statusView.
      TextBindingAdapters.setText(this.statusView, name);
    }
  }

  /** Invalidates all data. */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 alone makes every mask above nonzero, so the first pass updates every view.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  /** Sets the value of the `name` property to the specified [nameValue]. */
  @Override
  public void setName(String nameValue) {
    this.name = nameValue;
    synchronized (this) {
      dirtyFlags |= 4L;
    }
    // Uses the same id that setVariable maps to setName.
    notifyPropertyChanged(119);
    requestRebind();
  }

  /** Sets the value of the `bio` property to the specified [bioValue]. */
  @Override
  public void setBio(String bioValue) {
    this.bio = bioValue;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(185);
    requestRebind();
  }

  /** Sets the `location` property to the specified `locationValue`. */
  @Override
  public void setLocation(String locationValue) {
    this.location = locationValue;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(109);
    requestRebind();
  }

  /** Sets the `verified` property to the provided [verifiedValue]. */
  @Override
  public void setVerified(Boolean verifiedValue) {
    this.verified = verifiedValue;
    synchronized (this) {
      dirtyFlags |= 0x01L;
    }
    notifyPropertyChanged(53);
    requestRebind();
  }

  /** Sets the value of the `online` property to the provided `onlineValue`. */
  @Override
  public void setOnline(Boolean onlineValue) {
    this.online = onlineValue;
    synchronized (this) {
      dirtyFlags |= 0x08L;
    }
    notifyPropertyChanged(96);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id maps to one setter and an unknown id returns false; a value of the wrong
        // type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (119 == variableId) {
            setName((String) variable);
        } else if (185 == variableId) {
            setBio((String) variable);
        } else if (109 == variableId) {
            setLocation((String) variable);
        } else if (53 == variableId) {
            setVerified((Boolean) variable);
        } else if (96 == variableId) {
            setOnline((Boolean) variable);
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
