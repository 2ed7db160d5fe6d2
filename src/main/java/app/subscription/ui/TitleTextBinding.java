/*
 * Binds a single title string into a TextView under a ConstraintLayout root. setTitle stores the
 * title, sets bit 0x1 and requests a rebind, and invalidateAll sets the full bit 0x2.
 * executeBindings writes the title through TextBindingAdapters when either bit is set.
 */
package app.subscription.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

import adapters.TextBindingAdapters;

public class TitleTextBinding extends SingleTextBinding {

	public long dirtyFlags = -1L;

	
	public TitleTextBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		// Two tagged views: slot 0 root, slot 1 title.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
	}

	private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.titleView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Takes and clears the pending bits under the lock, so a setTitle that runs during this
		// pass is applied on the next one.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String title = this.title;
		// Mask 0x3 covers both bits, so the first pass after construction writes the title even
		// while it is still null.
		if ((dirtyFlags & 0x3L) != 0) {
			TextBindingAdapters.setText(this.titleView, title);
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
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public void setTitle(java.lang.String title) {
		this.title = title;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(187);
		super.requestRebind();
	}
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
		boolean variableSet = true;
		// Id 187 is the one setTitle notifies; any other id is rejected with false.
		if (187 == variableId) {
			setTitle((java.lang.String) variable);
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
