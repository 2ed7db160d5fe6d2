/*
 * Binding for a rating layout with a RatingScale and four text views but no variables. The
 * constructor locates the views by id and hands them to the base, and executeBindings has nothing
 * to write, so it only clears the dirty bits.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;
import com.tilak.ratingscale.RatingScale;

public class RatingScaleBinding extends RatingBinding  {

    /**
     * Five ids get fixed slots 1 to 5 in the mapped array, and slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.tv_title, 1);
        viewIndexMap.put(R.id.tv_subtitle, 2);
        viewIndexMap.put(R.id.rating_scale, 3);
        viewIndexMap.put(R.id.tv_scale_low, 4);
        viewIndexMap.put(R.id.tv_scale_high, 5);
    }

    public RatingScaleBinding(@NonNull final DataBindingComponent bindingComponent,
    @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private RatingScaleBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Passes the scale first, then the high-end, low-end, subtitle and title text views, in
        // the base constructor's order.
        super(bindingComponent, root, 0, (RatingScale) bindings[3], (TextView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because any nonzero value keeps hasPendingBindings true
                // until the next executeBindings.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
