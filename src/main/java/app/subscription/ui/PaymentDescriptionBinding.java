/*
 * Binds a payment description row, a LinearLayout root holding an image and a text, with no
 * variables, so a binding pass only clears the dirty flag. The public constructor maps the views
 * into a three-slot array. The private one hands slots 1 and 2 to ImageTextBinding, clears the
 * root's tag and registers this binding on the root.
 */
package app.subscription.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvavo.R;

public class PaymentDescriptionBinding extends ImageTextBinding {
	
    /**
     * Maps view ids to binding-array slots so mapBindings puts the image at slot 1 and the text at
     * slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static  {
        sViewsWithIds.put(R.id.img_payment_desc, 1);
        sViewsWithIds.put(R.id.tv_payment_desc, 2);
    }

	
	public PaymentDescriptionBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}

	private PaymentDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (TextView) bindings[2]);
		((LinearLayout) bindings[0]).setTag(null);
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
