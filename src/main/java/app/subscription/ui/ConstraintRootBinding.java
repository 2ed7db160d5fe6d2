/*
 * Binds a layout whose only bound view is its ConstraintLayout root and which has no variables, so
 * a binding pass does nothing beyond clearing the dirty flag. The constructors map the root view,
 * clear its tag, register this binding on the root and mark a full rebind. executeBindings then
 * resets the flag.
 */
package app.subscription.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.AdviserOptionBindingBase;

import com.calvavo.R;

public class ConstraintRootBinding extends AdviserOptionBindingBase {
	
	/**
	 * Bit 0x1 means a full rebind is pending; invalidateAll replaces the -1 start value during
	 * construction.
	 */
	public long dirtyFlags = -1L;

	
	public ConstraintRootBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
	}

	private ConstraintRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	
	@Override
	public void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0L;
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
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
		// No variables exist, so every id is rejected.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
