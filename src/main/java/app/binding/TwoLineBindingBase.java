/*
 * Declares the two text views of a two-line layout and the public text field that the abstract
 * setSummary is implemented to fill; the constructor stores both views after the super call.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class TwoLineBindingBase extends androidx.databinding.ViewDataBinding {

	// ---------------------------------------------------
	// region Properties
	// ---------------------------------------------------

	public String text;
	public @NonNull
	final AppCompatTextView title;
	public @NonNull
	final AppCompatTextView subtitle;

	/**
	 * TwoLineBinding implements this by writing text, marking bit 0x1 dirty and requesting a
	 * rebind.
	 */
	public abstract void setSummary(String summary);
	// endregion Properties

	// ---------------------------------------------------
	// region Constructors
	// ---------------------------------------------------

	public TwoLineBindingBase(
			Object bindingComponent, View root, int localFieldCount,
			AppCompatTextView title,
			AppCompatTextView subtitle) {
		super(bindingComponent, root, localFieldCount);

		this.title = title;
		this.subtitle = subtitle;
	}

}
