/*
 * Binding for a selectable user detail row: it maps one TextView into the base item's viewOne and
 * on rebind sets its text from viewTwo and, from the viewThree selection flag, its text color and
 * background. Updates are gated by dirty bits 0x1 (selected), 0x2 (text) and 0x4 (full rebind),
 * swapped out under the lock at the start of each pass.
 */
package app.binding3;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

import adapters.TextBindingAdapters;
import app.binding.ItemBindingBase;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

public class UserDetailBinding extends ItemBindingBase  {

    public UserDetailBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private UserDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.TextView) this.viewOne).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // 0x1: selected, 0x2: text, 0x4: full rebind
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // selected and value are cast from the base fields viewThree and viewTwo. A value of
        // another type throws ClassCastException here.
        Boolean selected = (Boolean) this.viewThree;
        int textColor = 0;
        String value = (String) this.viewTwo;
        Drawable background = null;

        // Mask 0x5 is the selected bit or a full rebind; a null selection unboxes to false and
        // takes the unselected branch.
        if ((dirtyFlags & 0x5L) != 0) {
                    boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x5L) != 0) {
                // flags of the selected / unselected branch
                if(isSelected) {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

                // Selected picks textColorHighlight and bg_user_detail_selected; unselected picks
                // textColorSecondary and bg_user_detail. The color is resolved through the
                // TextView's resources.
                textColor = ViewDataBinding.getColorFromResource((TextView) this.viewOne, isSelected ? R.color.textColorHighlight : R.color.textColorSecondary);

                background = DrawableUtils.getDrawable(((TextView) this.viewOne).getContext(), isSelected ? R.drawable.bg_user_detail_selected : R.drawable.bg_user_detail);
        }
        // Mask 0x6: text changed or full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
                TextBindingAdapters.setText((TextView) this.viewOne, value);
        }
        // Color and background reuse the values computed above under the same 0x5 mask, so they
        // are never applied at their initial 0 and null.
        if ((dirtyFlags & 0x5L) != 0) {
                ((TextView) this.viewOne).setTextColor(textColor);
                ViewUtils.setBackground((TextView) this.viewOne, background);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit, which both 0x5 and 0x6 include, so text, color and
                // background all refresh.
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
