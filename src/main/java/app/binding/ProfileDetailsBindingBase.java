package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.DataBindingUtil;

/**
 * Views and values for the profile details layout. Each setter in the subclass marks its own dirty
 * bit.
 */
public abstract class ProfileDetailsBindingBase extends ViewDataBinding {

  public static final int NO_FLAG = 0;

  public final ShapeableImageView avatarImage;
  public final MaterialTextView nameView;
  public final MaterialTextView bioView;
  public final MaterialTextView statusView;

  /**
   * These start as null. The Boolean fields are unboxed with safeUnbox, so null reads as false.
   */
  public String location;
  public String name;
  public Boolean online;
  public String bio;
  public Boolean verified;

  public ProfileDetailsBindingBase(
       Object component,
       View parent,
      int visibility,
       ShapeableImageView avatarImage,
       MaterialTextView nameView,
       MaterialTextView bioView,
       MaterialTextView statusView) {
    super(component, parent, visibility);
    this.avatarImage = avatarImage;
    this.nameView = nameView;
    this.bioView = bioView;
    this.statusView = statusView;
  }

  /**
   * Sets the `name` property to the specified value.
   *
   * @param nameValue The new value for the `name` property.
   */
  public abstract void setName(String nameValue);

  /**
   * Sets the `bio` property to the specified value.
   *
   * @param bioValue The new value for the `bio` property.
   */
  public abstract void setBio(String bioValue);

  /**
   * Sets the value of the `online` property to the specified `onlineValue`.
   *
   * @param onlineValue The new value of the `online` property.
   */
  public abstract void setOnline(Boolean onlineValue);

  /**
   * Sets the `location` property to the provided location value.
   *
   * @param locationValue The location value to set.
   */
  public abstract void setLocation(String locationValue);

  /**
   * Sets the value of the `verified` boolean flag.
   *
   * @param verifiedValue The new value for the `verified` flag.
   */
  public abstract void setVerified(Boolean verifiedValue);

    public static ProfileDetailsBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
