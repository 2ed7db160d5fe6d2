/*
 * A view binding for the dialog_expert_booking layout that keeps the root and three of its views:
 * the two edit texts and the submit button. inflate creates the view tree, optionally attaches it,
 * and hands it to bind, which looks up each view by id and builds the instance. No data is bound,
 * and nothing changes after construction.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.calvavo.R;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileActionsBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final AppCompatEditText emailInput;

  public final AppCompatButton submitButton;

  public final AppCompatEditText passwordInput;

  /**
   * Only rootView, emailInput, submitButton and passwordInput are kept; the label, title, icon and
   * footer arguments are dropped, and bind passes null for them.
   */
  public ProfileActionsBinding(
      ConstraintLayout rootView,
      AppCompatEditText emailInput,
      AppCompatTextView emailLabel,
      AppCompatButton submitButton,
      AppCompatTextView passwordLabel,
      AppCompatTextView titleText,
      AppCompatImageView iconView,
      AppCompatEditText passwordInput,
      AppCompatTextView footerText) {
    this.rootView = rootView;
    this.emailInput = emailInput;

    this.submitButton = submitButton;

    this.passwordInput = passwordInput;

  }

  /** Returns the root view of the binding. */
  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates the expert booking dialog's layout (dialog_expert_booking) and binds it. */
  @NonNull
  public static ProfileActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards when asked, so a non-null
    // parent still supplies layout params when it is not attached.
    View root = inflater.inflate(R.layout.dialog_expert_booking, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of dialog_expert_booking; the labels, title, icon and footer are not in it. */
  @NonNull
  public static ProfileActionsBinding bind(@NonNull View rootView) {
    // rootView must be the layout's ConstraintLayout root, or the cast throws ClassCastException;
    // findViewById returns null for any id missing from the tree.
    return new ProfileActionsBinding(
        (ConstraintLayout) rootView,
        rootView.findViewById(R.id.email_input),
        null,
        rootView.findViewById(R.id.submit_button),
        null,
        null,
        null,
        rootView.findViewById(R.id.password_input),
        null);
  }
}
