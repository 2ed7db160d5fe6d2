/*
 * Binds the subscription screen layout. The price, loading, item and note setters each store their
 * value, set a dirty bit and request a rebind, and executeBindings applies only what changed. The
 * item drives the action button's enabled state and text, the note drives the note text and its
 * visibility, loading drives the progress indicator, and price fills the price text. invalidateAll
 * alone sets the full-rebind bit 0x10, which also turns on nested scrolling on the root.
 */
package app.subscription.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapters;
import app.payments.ui.PaymentSubscriptionViewState;
import app.view.util.ViewUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvavo.R;

public class SubscriptionFragmentBinding extends SubscriptionBinding {

    /**
     * Views found by id rather than by binding tag; they fill slots 5 to 8, after the five tagged
     * views in slots 0 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long dirtyFlags = -1L;
    public final FrameLayout mboundView0;

	static  {
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.iv_snuggle_subscription, 6);
        sViewsWithIds.put(R.id.closeIcon_IV, 7);
        sViewsWithIds.put(R.id.subscriptions_recycler, 8);
    }

	
	public SubscriptionFragmentBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		// Slots: 0 root, 1 price, 2 note, 3 loading indicator, 4 action button, 5 guideline, 6
		// image, 7 close button, 8 list.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
	}

	private SubscriptionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (MaterialButton) bindings[4], (FloatingActionButton) bindings[7], (Guideline) bindings[5], (ShapeableImageView) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (ProgressBar) bindings[3], (RecyclerView) bindings[8]);
		// Only the tagged views in slots 0 to 4 have their tags cleared.
		this.actionButton.setTag(null);
		this.noteView.setTag(null);
		this.priceView.setTag(null);
		this.mboundView0 = (FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.loadingIndicator.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot and clear happen under one lock, so a setter that runs during this pass keeps
		// its bit for the next one.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String ctaTitle = null;
		java.lang.String price = this.price;
		java.lang.Boolean loading = this.loading;
		PaymentSubscriptionViewState item = this.item;
		java.lang.String note = this.note;
		// loading is unboxed only when its bit or the full bit is set; safeUnbox maps null to
		// false.
		boolean loadingVisible = (dirtyFlags & 0x12L) != 0 ? ViewDataBinding.safeUnbox(loading) : false;
		boolean hasSelectedSubscription;
		// Item fields are read only when the item or full bit is set and item is non-null. A null
		// item leaves ctaTitle null and hasSelectedSubscription false, which disables the action
		// button.
		if ((dirtyFlags & 0x14L) != 0 && item != null) {
			ctaTitle = item.ctaTitle;
			hasSelectedSubscription = item.hasSelectedSubscription;
		} else {
			hasSelectedSubscription = false;
		}
		// The note is hidden only when it is an empty string: null gives true, "" gives false,
		// "Monthly" gives true.
		boolean noteVisible = (dirtyFlags & 0x18L) != 0 ? !((note) != null ? note.isEmpty() : false) : false;
		if ((dirtyFlags & 0x14L) != 0) {
			this.actionButton.setEnabled(hasSelectedSubscription);
			TextBindingAdapters.setText(this.actionButton, ctaTitle);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			ViewUtils.setVisible(this.noteView, noteVisible);
			TextBindingAdapters.setText(this.noteView, note);
		}
		if ((dirtyFlags & 0x11L) != 0) {
			TextBindingAdapters.setText(this.priceView, price);
		}
		// Runs only on a full rebind, so nested scrolling is enabled after construction or
		// invalidateAll, not on each variable change.
		if ((dirtyFlags & 0x10L) != 0) {
			ViewUtils.enableNestedScrolling(this.mboundView0, true);
		}
		if ((dirtyFlags & 0x12L) != 0) {
			ViewUtils.setVisible(this.loadingIndicator, loadingVisible);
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
	public void setLoading(java.lang.Boolean loading) {
		this.loading = loading;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(173);
		super.requestRebind();
	}
	@Override
	public void setItem(PaymentSubscriptionViewState item) {
		this.item = item;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(200);
		super.requestRebind();
	}
	@Override
	public void setNote(java.lang.String note) {
		this.note = note;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(105);
		super.requestRebind();
	}
	@Override
	public void setPrice(java.lang.String price) {
		this.price = price;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(106);
		super.requestRebind();
	}
	/** No observable fields: a field change never asks for a rebind. */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/** Sets a variable by the id its setter notifies (loading 173, item 200, note 105, price 106). */
	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
		if (173 == variableId) {
			setLoading((java.lang.Boolean) variable);
		} else if (200 == variableId) {
			setItem((PaymentSubscriptionViewState) variable);
		} else if (105 == variableId) {
			setNote((java.lang.String) variable);
		} else if (106 == variableId) {
			setPrice((java.lang.String) variable);
		} else {
			return false;
		}
		return true;
	}
    /* flag mapping
        flag 0 (0x1L): price
        flag 1 (0x2L): loading
        flag 2 (0x4L): item
        flag 3 (0x8L): note
        flag 4 (0x10L): null
    flag mapping end*/
}
