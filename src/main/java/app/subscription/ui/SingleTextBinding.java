/*
 * Base binding for a layout with one title text: it holds the title value and its TextView, and
 * subclasses implement setTitle to store it and rebind.
 */
package app.subscription.ui;

public abstract class SingleTextBinding extends androidx.databinding.ViewDataBinding {
    public String title;
    public final android.widget.TextView titleView;

	public SingleTextBinding(Object _bindingComponent, 
		@androidx.annotation.NonNull android.view.View _root, 
		int _localFieldCount,
		android.widget.TextView titleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
	}

	public abstract void setTitle(String title);
}
