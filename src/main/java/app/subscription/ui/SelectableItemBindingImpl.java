/*
 * Implements the selectable item binding: each setter stores its value, sets its own dirty bit and
 * requests a rebind, and executeBindings later pushes only the changed values into the views.
 * Selection picks one of two background drawables for the root, and badge visibility shows or
 * hides the badge. Label and subtitle go through TextBindingAdapters. invalidateAll sets bit 0x10
 * during construction to mark a full rebind, so the first pass writes every view.
 */
package app.subscription.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

import com.calvavo.R;

public class SelectableItemBindingImpl extends SelectableItemBinding {
	
	/**
	 * Each setter ORs in its bit, and executeBindings takes and zeroes the whole mask in one
	 * locked step.
	 */
	public long dirtyFlags = -1L;
    /**
     * Root from slot 0, whose background follows selected; slot 3 holds the subtitle text view.
     */
    public final ConstraintLayout mboundView0;
    public final TextView mboundView2;

	
	public SelectableItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		// Maps four tagged views: slot 0 root, 1 badge, 2 label, 3 subtitle.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
	}

	private SelectableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView2 = (TextView) bindings[3];
		this.mboundView2.setTag(null);
		this.badgeView.setTag(null);
		this.labelView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// The snapshot and the clear happen together, so a setter that runs during this pass
		// re-marks its bit for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String label = this.label;
		android.graphics.drawable.Drawable selectedBackground = null;
		java.lang.Boolean badgeVisible = this.badgeVisible;
		boolean safeUnboxBadgeVisible = false;
		java.lang.String subtitle = this.subtitle;
		java.lang.Boolean selected = this.selected;
		// Each mask pairs one variable bit with the full bit 0x10. When only setBadgeVisible ran
		// since the last pass, the mask is 0x2, so only 0x12 matches and the other views are not
		// touched.
		if ((dirtyFlags & 0x12L) != 0) {
			// safeUnbox treats a null badgeVisible as false.
			safeUnboxBadgeVisible = ViewDataBinding.safeUnbox(badgeVisible);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			boolean safeUnboxSelected = ViewDataBinding.safeUnbox(selected);
			if((dirtyFlags & 0x18L) != 0) {
				if(safeUnboxSelected) {
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x20L;
				}
			}

			// A null or false selected picks the unselected drawable; true picks the selected one.
			selectedBackground = safeUnboxSelected ? (DrawableUtils.getDrawable(this.mboundView0.getContext(), R.drawable.bg_subscription_item_selected)) : (DrawableUtils.getDrawable(this.mboundView0.getContext(), R.drawable.bg_subscription_item_unselected));
		}
		if ((dirtyFlags & 0x18L) != 0) {
			ViewUtils.setBackground(this.mboundView0, selectedBackground);
		}
		if ((dirtyFlags & 0x14L) != 0) {
			TextBindingAdapters.setText(this.mboundView2, subtitle);
		}
		if ((dirtyFlags & 0x12L) != 0) {
			ViewUtils.setVisible(this.badgeView, safeUnboxBadgeVisible);
		}
		if ((dirtyFlags & 0x11L) != 0) {
			TextBindingAdapters.setText(this.labelView, label);
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public void setLabel(java.lang.String label) {
		this.label = label;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(119);
		super.requestRebind();
	}
	@Override
	public void setSelected(java.lang.Boolean selected) {
		this.selected = selected;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(161);
		super.requestRebind();
	}
	@Override
	public void setSubtitle(java.lang.String subtitle) {
		this.subtitle = subtitle;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(38);
		super.requestRebind();
	}
	@Override
	public void setBadgeVisible(java.lang.Boolean badgeVisible) {
		this.badgeVisible = badgeVisible;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(70);
		super.requestRebind();
	}

    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): badgeVisible
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): selected
        flag 4 (0x10L): null
        flag 5 (0x20L): selected is false
        flag 6 (0x40L): selected is true
    flag mapping end*/

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
		// Sends each id to the setter that notifies the same id; an unknown id changes nothing and
		// returns false.
		boolean variableSet = true;
		if (119 == variableId) {
			setLabel((java.lang.String) variable);
		} else if (161 == variableId) {
			setSelected((java.lang.Boolean) variable);
		} else if (38 == variableId) {
			setSubtitle((java.lang.String) variable);
		} else if (70 == variableId) {
			setBadgeVisible((java.lang.Boolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
