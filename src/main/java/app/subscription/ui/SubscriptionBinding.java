/*
 * Declares the bindable state of the subscription screen: a view state item, a loading flag, a
 * price and a note. It also holds the views callers reach directly: the action and close buttons,
 * the note and price texts, the loading indicator and the subscription list.
 * SubscriptionFragmentBinding implements the four setters by storing each value in its field,
 * marking it dirty and requesting a rebind.
 */
package app.subscription.ui;

import app.payments.ui.PaymentSubscriptionViewState;

public abstract class SubscriptionBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Supplies the action button's title and its enabled state in SubscriptionFragmentBinding.
     */
    public PaymentSubscriptionViewState item;
    public Boolean loading;
    public String price;
    public String note;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton closeButton;
    public final android.widget.TextView noteView;
    public final android.widget.TextView priceView;
    public final android.widget.ProgressBar loadingIndicator;
    public final androidx.recyclerview.widget.RecyclerView subscriptionList;

	public SubscriptionBinding(Object _bindingComponent, 
		@androidx.annotation.NonNull android.view.View _root, 
		int _localFieldCount,
		com.google.android.material.button.MaterialButton actionButton, 
		com.google.android.material.floatingactionbutton.FloatingActionButton closeButton, 
		androidx.constraintlayout.widget.Guideline guideline, 
		com.google.android.material.imageview.ShapeableImageView ivSnuggle, 
		android.widget.TextView noteView, android.widget.TextView priceView, 
		android.widget.ProgressBar loadingIndicator, 
		androidx.recyclerview.widget.RecyclerView subscriptionList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.closeButton = closeButton;
		this.noteView = noteView;
		this.priceView = priceView;
		this.loadingIndicator = loadingIndicator;
		this.subscriptionList = subscriptionList;
	}

	public abstract void setLoading(Boolean loading);

	public abstract void setItem(PaymentSubscriptionViewState item);

	public abstract void setNote(String note);

	public abstract void setPrice(String price);
}
