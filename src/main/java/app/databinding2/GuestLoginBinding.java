/*
 * Declares the guest-login screen's binding type. It keeps the header binding, the continue
 * button, the guest checkbox, the root layout and four text views as final fields that screen code
 * reads directly. The constructor takes every bound view in a fixed parameter order and passes the
 * binding component, root and local field count on to ViewDataBinding; GuestLoginBindingImpl
 * supplies the values. It declares no variables to set.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class GuestLoginBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout; the subclass registers it as a contained binding and
   * runs it after its own views.
   */
  public final HeaderBindingBase headerBinding;

  public final MaterialButton continueButton;

  public final AppCompatCheckBox guestCheckBox;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView termsTextView;

  public final AppCompatTextView ctaTextView;

  public GuestLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBindingBase headerBinding, MaterialButton continueButton,
      AppCompatCheckBox guestCheckBox, AppCompatImageView imgBullet1,
      AppCompatImageView imgBullet2, AppCompatImageView imgBullet3, LinearLayout llPoint1,
      LinearLayout llPoint2, LinearLayout llPoint3, AppCompatTextView termsTitleView,
      ConstraintLayout rootLayout, AppCompatTextView textView2, AppCompatTextView textView3,
      AppCompatTextView titleView, AppCompatTextView subtitleView,
      AppCompatTextView termsTextView, AppCompatTextView ctaTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.continueButton = continueButton;
    this.guestCheckBox = guestCheckBox;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.termsTextView = termsTextView;
    this.ctaTextView = ctaTextView;
  }
}
