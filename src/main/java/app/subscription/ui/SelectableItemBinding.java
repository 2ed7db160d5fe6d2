/*
 * Declares the bindable state of a selectable list item (label, subtitle, selection and badge
 * visibility) plus the badge and label TextViews. The implementation stores each setter's value in
 * its public field and schedules a rebind.
 */
package app.subscription.ui;

public abstract class SelectableItemBinding extends androidx.databinding.ViewDataBinding {
    public Boolean badgeVisible;
    public final android.widget.TextView badgeView;
    public Boolean selected;
    public final android.widget.TextView labelView;
    public String label;
    public String subtitle;

	public SelectableItemBinding(Object _bindingComponent, 
		@androidx.annotation.NonNull android.view.View _root, 
		int _localFieldCount,
		android.widget.TextView badgeView, android.widget.TextView labelView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.badgeView = badgeView;
		this.labelView = labelView;
	}

	public abstract void setLabel(String label);

	public abstract void setSelected(Boolean selected);

	public abstract void setSubtitle(String subtitle);

	public abstract void setBadgeVisible(Boolean badgeVisible);
}
