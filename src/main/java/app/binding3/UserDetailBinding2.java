/*
 * Binds a single label: a nullable highlighted flag picks its text colour and background drawable,
 * and a nullable string sets its text. setHighlighted marks bit 0x1, setText marks 0x2 and
 * invalidateAll sets 0x4. executeBindings snapshots and clears the bits under the lock, then
 * updates the colour and background for mask 0x5 and the text for mask 0x6. The label and the two
 * inputs are fields inherited from UserDetailBindingBase.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

public class UserDetailBinding2 extends UserDetailBindingBase  {

    public UserDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots and no includes or id map: slot 0 is the root ConstraintLayout and slot 1 is
        // the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private UserDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable data is tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        // Makes this binding retrievable from its root view. invalidateAll then sets 0x4 for a
        // complete first pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs later is handled in
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean highlighted = mHighlighted;
        java.lang.String text = mText;
        int highlightedInt1TextColorHighlightInt2TextColorSecondaryHighlightedInt1DrawableBgUserDetailSelectedInt2DrawableBgUserDetail = 0;
        android.graphics.drawable.Drawable labelBackgroundHighlightedInt1DrawableBgUserDetailSelectedInt2DrawableBgUserDetail = null;
        boolean highlightedBoolean = false;

        // Mask 0x5 covers setHighlighted and a full pass. safeUnbox turns a null flag into false.
        if ((dirtyFlags & 0x5L) != 0) {
            // read highlighted
            highlighted = mHighlighted;
            // read safeUnbox(highlighted)
            highlightedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);
            if(highlightedBoolean) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        
            // read safeUnbox(highlighted) ? @color/textColorHighlight : @color/textColorSecondary
            highlightedInt1TextColorHighlightInt2TextColorSecondaryHighlightedInt1DrawableBgUserDetailSelectedInt2DrawableBgUserDetail = ((highlightedBoolean) ? (getColorFromResource(label, R.color.textColorHighlight)) : (getColorFromResource(label, R.color.textColorSecondary)));
            // read safeUnbox(highlighted) ? @drawable/bg_user_detail_selected : @drawable/bg_user_detail
            labelBackgroundHighlightedInt1DrawableBgUserDetailSelectedInt2DrawableBgUserDetail = ((highlightedBoolean) ? (DrawableUtils.getDrawable(label.getContext(), R.drawable.bg_user_detail_selected)) : (DrawableUtils.getDrawable(label.getContext(), R.drawable.bg_user_detail)));
        }
        // Mask 0x6 covers setText (0x2) and a full pass (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            // read text
            text = mText;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // TextViewBindingAdapter.setText leaves the label alone when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Colour and background are always applied together, since both come from the same
            // flag.
            this.label.setTextColor(highlightedInt1TextColorHighlightInt2TextColorSecondaryHighlightedInt1DrawableBgUserDetailSelectedInt2DrawableBgUserDetail);
            ViewUtils.setBackground(this.label, labelBackgroundHighlightedInt1DrawableBgUserDetailSelectedInt2DrawableBgUserDetail);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            // There is no included binding, so the local flags are the only source of pending
            // work.
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4, which both masks include, so text, colour and
                // background are all rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setHighlighted(@Nullable java.lang.Boolean Highlighted) {
        // Marks bit 0x1 and notifies id 93. Only the colour and background are recomputed.
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        // Marks bit 0x2 and notifies id 119. Only the label text is reapplied.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    // Holding data-binding dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes ids 93 and 119. Any other id returns false.
        if (93 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        } else if (119 == variableId) {
            setText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never cause a rebind.
        return false;
    }
}
