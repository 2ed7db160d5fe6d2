/*
 * Base binding for a terms layout that keeps three TextViews as final fields, taken in the order
 * privacy policy, subscription terms, terms of use.
 */
package app.subscription.ui;

public abstract class TermsBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView privacyPolicyView;
    public final android.widget.TextView subscriptionTermsView;
    public final android.widget.TextView termsOfUseView;

	/**
	 * The subclass passes views in this parameter order, not in slot order.
	 */
	public TermsBinding(Object _bindingComponent, 
		@androidx.annotation.NonNull android.view.View _root, 
		int _localFieldCount,
		android.widget.TextView privacyPolicyView, android.widget.TextView subscriptionTermsView, 
		android.widget.TextView termsOfUseView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.privacyPolicyView = privacyPolicyView;
		this.subscriptionTermsView = subscriptionTermsView;
		this.termsOfUseView = termsOfUseView;
	}

}
