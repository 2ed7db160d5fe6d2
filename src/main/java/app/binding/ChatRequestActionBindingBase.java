/*
 * Declares the views and bindable values of a chat-request action layout for a concrete subclass
 * to fill in. The constructor stores nine views after the super call, six abstract setters are
 * left to subclasses, and five getters return the protected fields. setMessage has no backing
 * field or getter in this class.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.chatrequest.ChatProcessingViewState;
import app.home.HomeViewState;

public abstract class ChatRequestActionBindingBase extends androidx.databinding.ViewDataBinding {

	// ---------------------------------------------------
	// region Properties
	// ---------------------------------------------------

	protected Boolean showEmptyState;
	/**
	 * These variable fields are protected, so a Kotlin assignment goes through the setter, which
	 * requests a rebind; the getters below read them.
	 */
	protected HomeViewState item;
	/**
	 * Listener for the primary action; it stays null until a subclass setter stores one.
	 */
	protected android.view.View.OnClickListener primaryClickListener;
	protected android.view.View.OnClickListener secondaryClickListener;
	/**
	 * Current processing state, returned by getState.
	 */
	protected ChatProcessingViewState state;
	public @NonNull
	final AppCompatTextView title;
	public @NonNull
	final LottieAnimationView animation;
	/**
	 * Binding of the included layout, typed as the accepted-request include binding.
	 */
	public @NonNull
	final IncludeChatRequestAcceptedBinding actionInclude;
	public @NonNull
	final MaterialButton primaryButton;
	public @NonNull
	final ProgressBar progressBar;
	/**
	 * A second ProgressBar, kept apart from progressBar so the two can be shown independently.
	 */
	public @NonNull
	final ProgressBar spinner;
	public @NonNull
	final AppCompatTextView subtitle;
	public @NonNull
	final AppCompatTextView hint;
	public @NonNull
	final AppCompatTextView footer;

	/**
	 * Abstract, so each subclass decides how the item is stored and when the views refresh.
	 */
	public abstract void setItem(HomeViewState item);

	public abstract void setState(ChatProcessingViewState state);

	public abstract void setShowEmptyState(Boolean showEmptyState);

	/**
	 * No field here holds the message, so where it is kept is left to the subclass.
	 */
	public abstract void setMessage(String message);

	public abstract void setPrimaryClickListener(android.view.View.OnClickListener primaryClickListener);

	public abstract void setSecondaryClickListener(android.view.View.OnClickListener secondaryClickListener);
	// endregion Properties

	// ---------------------------------------------------
	// region Constructors
	// ---------------------------------------------------

	public ChatRequestActionBindingBase(
			Object bindingComponent, View root, int localFieldCount,
			AppCompatTextView title,
			LottieAnimationView animation,
			IncludeChatRequestAcceptedBinding actionInclude,
			MaterialButton primaryButton,
			ProgressBar progressBar,
			ProgressBar spinner,
			AppCompatTextView subtitle,
			AppCompatTextView hint,
			AppCompatTextView footer) {
		super(bindingComponent, root, localFieldCount);

		this.title = title;
		this.animation = animation;
		this.actionInclude = actionInclude;
		this.primaryButton = primaryButton;
		this.progressBar = progressBar;
		this.spinner = spinner;
		this.subtitle = subtitle;
		this.hint = hint;
		this.footer = footer;
	}

    public ChatProcessingViewState getState() {
        return state;
    }

    public HomeViewState getItem() {
        return item;
    }

    public Boolean getShowEmptyState() {
        return showEmptyState;
    }

    public android.view.View.OnClickListener getPrimaryClickListener() {
        return primaryClickListener;
    }

    public android.view.View.OnClickListener getSecondaryClickListener() {
        return secondaryClickListener;
    }
}
