/*
 * Maps the post stats and action bar layout into PostFooterLayoutBinding fields. The constructor
 * looks up sixteen slots, passes them to the superclass in its parameter order, clears one tag,
 * registers itself on the root and requests a bind. No variables or observable fields exist, so
 * executeBindings only clears the dirty bit and each rebind leaves the views as they are.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvavo.R;

public class PostStatsBinding extends PostFooterLayoutBinding {

    public static final SparseIntArray sViewIds;

    static {
        // Each layout id maps to its own slot from 1 to 15; slot 0 is not listed, so it is not
        // filled by id.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.container_stats, 1);
        sViewIds.put(R.id.iv_reaction_first, 2);
        sViewIds.put(R.id.iv_reaction_second, 3);
        sViewIds.put(R.id.iv_reaction_third, 4);
        sViewIds.put(R.id.tv_reactions, 5);
        sViewIds.put(R.id.tv_comments, 6);
        sViewIds.put(R.id.divider, 7);
        sViewIds.put(R.id.cta_reaction, 8);
        sViewIds.put(R.id.iv_reaction, 9);
        sViewIds.put(R.id.cta_comment, 10);
        sViewIds.put(R.id.iv_comment, 11);
        sViewIds.put(R.id.cta_share, 12);
        sViewIds.put(R.id.iv_share, 13);
        sViewIds.put(R.id.cta_chat, 14);
        sViewIds.put(R.id.iv_chat, 15);
    }

    public long dirtyFlags = -1L;

    public PostStatsBinding(DataBindingComponent bindingComponent, View root) {
        // Any listed id missing from the inflated layout leaves its slot null, and that null is
        // passed on unchanged through the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewIds));
    }

    private PostStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here follows the superclass parameter list, not the slot numbers: 1, then 14,
        // 10, 8, 12 and so on, with slot 0, a ConstraintLayout, near the end.
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[12],
                (View) bindings[7],
                (ShapeableImageView) bindings[15],
                (ShapeableImageView) bindings[11],
                (ShapeableImageView) bindings[9],
                (ShapeableImageView) bindings[2],
                (ShapeableImageView) bindings[3],
                (ShapeableImageView) bindings[4],
                (ShapeableImageView) bindings[13],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        // menuLayout is a superclass field; it must be non-null here or setTag throws.
        this.menuLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No bound variables: only the pending flags are cleared.
        synchronized (this) {
            dirtyFlags = 0;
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
