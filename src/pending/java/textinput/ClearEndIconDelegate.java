/*
 * An end-icon delegate whose initialize clears the layout's end-icon click listener, drawable and
 * content description.
 */
package textinput;

import com.google.android.material.textfield.TextInputLayout;

public class ClearEndIconDelegate extends EndIconDelegate {
  public ClearEndIconDelegate(TextInputLayout textInputLayout) {
    super(textInputLayout, 0);
  }

  @Override
  public void initialize() {
    textInputLayout.setEndIconOnClickListener(null);
    textInputLayout.setEndIconDrawable(null);
    textInputLayout.setEndIconContentDescription(null);
  }
}
