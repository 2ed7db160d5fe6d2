/*
 * Binds the two-button panel layout through a dirty-bit mask. The constructor maps the layout's
 * nine views, tags the root with this binding and calls invalidateAll, which sets bit 64 and
 * requests a rebind. executeBindings takes and clears the mask under the object lock, then applies
 * each group of view updates only when that group's mask shares a bit with the pending flags.
 * Every group mask includes 64, so a full invalidation refreshes every group. Both setVariable and
 * onFieldChange report false.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;

import app.view.util.ViewUtils;

public class DualButtonPanelBindingImpl extends DualButtonPanelBinding {

    /**
     * Pending-update bits. The initializer sets -1, but the constructor's invalidateAll call
     * overwrites it with 64 before any bind; after that, executeBindings reads and clears it under
     * synchronized(this).
     */
    public long dirtyFlags = -1;

    /**
     * Maps the ids of views that carry no binding expression to their slots in the binding array,
     * so mapBindings also collects the recycler view (6), the barrier (7) and the guideline (8).
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gd_guidelines_recycler_view, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.guilde_center, 8);
    }

    public DualButtonPanelBindingImpl(DataBindingComponent component, View view) {
        // Nine slots cover the root (0), the five bound views (1 to 5) and the three id-only views
        // listed in sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds));
    }

    private DualButtonPanelBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order is 1 icon, 2 subtitle, 3 title, 4 primary button, 5 secondary button.
        // Changing an index here casts the wrong view and fails with a ClassCastException.
        super(component, view, 0, (Barrier) bindings[7], (AppCompatButton) bindings[4], (AppCompatButton) bindings[5], (RecyclerView) bindings[6], (Guideline) bindings[8], (AppCompatImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        // Clears the tags the layout placed for mapBindings; afterwards the root is tagged with
        // this binding under R.id.dataBinding so the binding can be found from the view.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings pass initialises every view.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Takes a snapshot and clears the mask in one locked step, so a change flagged while the
        // views below are being updated stays pending for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Each group's mask combines its own bit with 64. For example, after invalidateAll the
        // flags are 64, and 64 & 65 = 64, so this group is evaluated.
        boolean primaryVisible = (flags & 65L) != 0L ? !TextUtils.isEmpty(null) : false;
        boolean titleVisible = (flags & 66L) != 0L ? !TextUtils.isEmpty(null) : false;
        long styleFlags = flags & 68L;
        Drawable primaryBackground;
        int primaryTextColor;
        Drawable secondaryBackground;
        // A single boolean selects one of two resource sets, so both button backgrounds and the
        // primary text colour change together.
        if (styleFlags != 0L) {
            boolean disabled = ViewDataBinding.safeUnbox((Boolean) null);
            // mark which resource branch was taken
            if (disabled) {
                flags |= 256L | 1024L | 4096L;
            } else {
                flags |= 128L | 512L | 2048L;
            }
            primaryBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.primaryButton.getContext(),
                    disabled ? R.drawable.bg_rect_rounded_gray_10_outline : R.drawable.bg_rect_rounded_blue_40_outline);
            primaryTextColor = ViewDataBinding.getColorFromResource(this.primaryButton,
                    disabled ? R.color.text_colour_gray : R.color.colorPrimary);
            secondaryBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondaryButton.getContext(),
                    disabled ? R.drawable.bg_btn_purple_gradient : R.drawable.bg_rect_rounded_gradient_blue_10);
        } else {
            // These values are never applied: the setter block below tests the same mask bits (68)
            // and skips the update when they are clear.
            primaryBackground = null;
            secondaryBackground = null;
            primaryTextColor = 0;
        }

        long iconFlags = 72L & flags;
        // safeUnbox turns a null Boolean into false instead of throwing.
        boolean iconVisible = iconFlags != 0L ? ViewDataBinding.safeUnbox((Boolean) null) : false;

        long secondaryFlags = 80L & flags;
        boolean secondaryVisible = secondaryFlags != 0L ? !TextUtils.isEmpty(null) : false;

        long subtitleFlags = flags & 96L;
        if ((65L & flags) != 0L) {
            ViewUtils.setVisible(this.primaryButton, primaryVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, (String) null);
        }

        if ((68L & flags) != 0L) {
            ViewUtils.setBackground(this.primaryButton, primaryBackground);
            this.primaryButton.setTextColor(primaryTextColor);
            ViewUtils.setBackground(this.secondaryButton, secondaryBackground);
        }

        if (secondaryFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, (String) null);
            ViewUtils.setVisible(this.secondaryButton, secondaryVisible);
        }

        if (iconFlags != 0L) {
            ViewUtils.setVisible(this.icon, iconVisible);
        }

        if ((66L & flags) != 0L) {
            ViewUtils.setVisible(this.titleText, titleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, (String) null);
        }

        if (subtitleFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, (String) null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from the moment a change is flagged until the next executeBindings
            // clears the mask.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it, because bit 64 on its own already
            // reaches every group mask.
            this.dirtyFlags = 64L;
        }

        // Asks the base class to schedule a rebind; the views change only when executeBindings
        // next runs.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so there is nothing
        // to react to here.
        return false;
    }
}
