/*
 * Declares the wallet header's bindable state and its four views for a concrete binding. data is a
 * public field that ProfileHeaderBinding's setData writes. The constructor stores the icon and the
 * primary, secondary and tertiary text views after the super call and holds no other logic.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import profile.WalletItemViewState;

public abstract class ProfileHeaderBindingBase extends androidx.databinding.ViewDataBinding {

	// ---------------------------------------------------
	// region Properties
	// ---------------------------------------------------

	public WalletItemViewState data;
	public @NonNull
	final AppCompatImageView icon;
	public @NonNull
	final AppCompatTextView primaryText;
	public @NonNull
	final AppCompatTextView secondaryText;
	public @NonNull
	final AppCompatTextView tertiaryText;

	/**
	 * ProfileHeaderBinding implements this by storing the value, marking bit 0x1 dirty and
	 * requesting a rebind.
	 */
	public abstract void setData(WalletItemViewState data);
	// endregion Properties

	// ---------------------------------------------------
	// region Constructors
	// ---------------------------------------------------

	public ProfileHeaderBindingBase(
			Object bindingComponent, View root, int localFieldCount,
			AppCompatImageView icon,
			AppCompatTextView primaryText,
			AppCompatTextView secondaryText,
			AppCompatTextView tertiaryText) {
		super(bindingComponent, root, localFieldCount);

		this.icon = icon;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.tertiaryText = tertiaryText;
	}

}
