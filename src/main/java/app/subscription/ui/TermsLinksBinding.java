/*
 * Binds a terms layout with three text views, found by id under a ConstraintLayout root, and no
 * variables, so a binding pass only clears the dirty flag. The private constructor passes the
 * views to TermsBinding, clears the root's tag, registers this binding on the root and marks a
 * full rebind.
 */
package app.subscription.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

public class TermsLinksBinding extends TermsBinding {
	
    /**
     * Puts the privacy policy at slot 1, the terms of use at 2 and the subscription terms at 3;
     * slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static  {
        sViewsWithIds.put(R.id.tv_privacy_policy, 1);
        sViewsWithIds.put(R.id.tv_terms_of_use, 2);
        sViewsWithIds.put(R.id.tv_subscription_terms, 3);
    }

	
	public TermsLinksBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	private TermsLinksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Reorders slots to match TermsBinding's parameters: slot 1 privacy, slot 3 subscription
		// terms, slot 2 terms of use.
		super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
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
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
