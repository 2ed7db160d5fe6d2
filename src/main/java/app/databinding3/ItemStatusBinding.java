/*
 * Binds a status row: an icon, a primary and a secondary text view inside a ConstraintLayout,
 * driven by five variables: title, completed, filled, subtitle and visible. Each setter stores its
 * value, ORs in one dirty bit, notifies the matching property id and requests a rebind.
 * setVariable routes the same ids to those setters. executeBindings takes and clears the dirty
 * bits, then updates only the views whose mask overlaps them. Every mask includes 0x40 from
 * invalidateAll, so a full pass touches all the views.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;
import com.calvavo.R;

public class ItemStatusBinding extends AbstractStatusBinding {
    public long dirtyFlags = -1L;

    /**
     * Kept as a field because executeBindings reads its resources and sets its margins.
     */
    public final ConstraintLayout rootLayout;

    public ItemStatusBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private ItemStatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
        iconView.setTag(null);
        primaryTextView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        secondaryTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Values are read after the flags are cleared, so a setter running during this pass sets a
        // fresh bit and triggers another pass rather than being dropped.
        String titleValue = title;
        Boolean completedValue = completed;
        Boolean filledValue = filled;
        String subtitleValue = subtitle;
        Boolean visibleValue = visible;
        boolean completedValueInner;
        float marginValue = 0.0F;
        Drawable labelValDrawable = null;
        long extra42 = flags & 0x42;
        if (extra42 != 0L) {
            completedValueInner = safeUnbox(completedValue);
            if (extra42 != 0L) {
                if (completedValueInner) {
                    flags |= 256;
                } else {
                    flags |= 128;
                }
            }
            // Example: completed true picks R.dimen.margin_base and false or null picks
            // R.dimen.margin_regular. The result is applied below as both the top and the bottom
            // margin.
            marginValue = rootLayout.getResources().getDimension(completedValueInner ? R.dimen.margin_base : R.dimen.margin_regular);
        } else {
            completedValueInner = false;
        }
        boolean filledValueInner = false;
        // Mask 0x44 matches a setFilled call (0x4) or a full rebind (0x40). A setCompleted call
        // alone (0x2) skips this block and leaves the icon and primary text visibility as they
        // were.
        if ((flags & 0x44) != 0L) {
            filledValueInner = safeUnbox(filledValue);
        }
        long extra50 = flags & 0x50;
        if (extra50 != 0L) {
            boolean visibleValueInner = safeUnbox(visibleValue);
            if (extra50 != 0L) {
                if (visibleValueInner) {
                    flags |= 1024;
                } else {
                    flags |= 512;
                }
            }
            // visible true selects ic_right_green and anything else selects ic_wrong_red,
            // including null, since safeUnbox maps a null Boolean to false.
            if (visibleValueInner) {
                labelValDrawable = DrawableUtils.getDrawable(iconView.getContext(), R.drawable.ic_right_green);
            } else {
                labelValDrawable = DrawableUtils.getDrawable(iconView.getContext(), R.drawable.ic_wrong_red);
            }
        }
        if ((flags & 0x44) != 0L) {
            ViewUtils.setVisible(iconView, filledValueInner);
            ViewUtils.setVisible(primaryTextView, filledValueInner);
        }
        if ((flags & 0x50) != 0L) {
            ViewUtils.setImageDrawableIfNotNull(iconView, labelValDrawable);
        }
        if ((flags & 0x48) != 0L) {
            TextBindingAdapters.setText(primaryTextView, subtitleValue);
        }
        // One completed bit drives three effects: both margins of the root and whether the
        // secondary text view, which shows the title, is visible.
        if ((flags & 0x42) != 0L) {
            ViewUtils.setTopMargin(rootLayout, marginValue);
            ViewUtils.setBottomMargin(rootLayout, marginValue);
            ViewUtils.setVisible(secondaryTextView, completedValueInner);
        }
        if ((flags & 0x41) != 0L) {
            TextBindingAdapters.setText(secondaryTextView, titleValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // The highest flag bit marks every binding as dirty.
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setCompleted(Boolean completed) {
        this.completed = completed;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // The id passed here is the same one setVariable dispatches on for completed, so both
        // paths notify observers identically.
        notifyPropertyChanged(84);
        requestRebind();
    }

    @Override
    public void setFilled(Boolean filled) {
        this.filled = filled;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        requestRebind();
    }

    @Override
    public void setHighlighted(Boolean highlighted) {
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(188);
        requestRebind();
    }

    @Override
    public void setVisible(Boolean visibleFlag) {
        visible = visibleFlag;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        // A value of the wrong type fails the cast with a ClassCastException.
        if (84 == variableId) {
            setCompleted((Boolean) variable);
        } else if (83 == variableId) {
            setFilled((Boolean) variable);
        } else if (51 == variableId) {
            setSubtitle((String) variable);
        } else if (188 == variableId) {
            setTitle((String) variable);
        } else if (81 == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
