/*
 * Builds a CardItemBinding from an inflated card layout by resolving its views into numbered
 * slots, then tracks a single dirty flag. The layout has no bound variables, so setVariable and
 * onFieldChange always return false and executeBindings only clears the flag. invalidateAll marks
 * the binding dirty and asks for a rebind, and hasPendingBindings reports true until the next
 * executeBindings.
 */
package app.binding4;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvavo.R;

public class CardItemBindingImpl extends CardItemBinding {

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * narrows it to 1.
     */
    public long mDirtyFlags = -1;

    /**
     * Maps layout view ids to slot indexes in the array that mapBindings fills; slot 0 has no id
     * entry and is cast to the card.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.notification_timeslot_img, 2);
        viewIds.put(R.id.title_view, 3);
        viewIds.put(R.id.sub_title_view, 4);
    }

    public CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The base constructor takes the subtitle before the title, so slot 4 is passed ahead of
        // slot 3.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[1], (ShapeableImageView)
                bindings[2], (AppCompatTextView)bindings[4], (MaterialCardView)bindings[0],
                (AppCompatTextView)bindings[3]);

        this.card.setTag(null);

        // Tagging the root with this binding lets a later lookup on the same view return this
        // instance instead of binding again.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized(this) {

            this.mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.mDirtyFlags != 0) {

                return true;
            }

            else {

                return false;
            }
        }
    }

    /**
     * Method to refresh information.
     */
    @Override
    public void invalidateAll() {

        synchronized(this) {

            this.mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
