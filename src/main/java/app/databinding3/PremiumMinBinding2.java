/*
 * Binds a criteria card inside a RelativeLayout: an action button, a content layout, a title view
 * and a subtitle view, driven by completed, expanded, highlighted and title. Each setter stores
 * its value, sets one dirty bit (0x1, 0x2, 0x4 or 0x8), notifies its property id and requests a
 * rebind. invalidateAll sets 0x40, which every mask in executeBindings contains. executeBindings
 * swaps the flags out under the lock, derives colours, drawables and visibility from the values,
 * then applies only the groups whose mask matches.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import adapters.TextBindingAdapters;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;
import com.calvavo.R;

public class PremiumMinBinding2 extends AbstractCriteriaBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray idMap;

    static {
        idMap = new SparseIntArray();
        // These three views have no binding tag and are located by id at indexes 4, 5 and 6 of the
        // seven-slot array.
        idMap.put(R.id.tv_prem_min_desc, 4);
        idMap.put(R.id.layout_prem_min_with_diamond, 5);
        idMap.put(R.id.iv_diamond, 6);
    }

    public PremiumMinBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, idMap));
    }

    private PremiumMinBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Indexes 0 to 3 are the tagged views whose binding tags are cleared below; indexes 4 to 6
        // come from the id map.
        super(bindingComponent, view, 0, (MaterialButton) bindings[3], (ShapeableImageView) bindings[6], (LinearLayoutCompat) bindings[5], (RelativeLayout) bindings[0], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        actionButton.setTag(null);
        contentLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        int contentTint;
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String addToWalletText = null;
        Drawable contentBackground = null;
        Boolean completedValue = completed;
        Boolean expandedValue = expanded;
        Boolean highlightedValue = highlighted;
        String titleValue = title;
        boolean completedValueInner = false;
        long extra41 = flags & 0x41;
        if (extra41 != 0L) {
            completedValueInner = safeUnbox(completedValue);
        }
        boolean expandedValueInner = false;
        long extra42 = flags & 0x42;
        if (extra42 != 0L) {
            expandedValueInner = safeUnbox(expandedValue);
            if (extra42 != 0L) {
                if (expandedValueInner) {
                    flags |= 256;
                } else {
                    flags |= 128;
                }
            }
            if (expandedValueInner) {
                flags |= 1024;
            } else {
                flags |= 512;
            }
            // Example: expanded true gives text colour R.color.colorOnPrimary with the
            // bg_rect_round_light_puple_10 background. False or null gives R.color.colorPrimary
            // with bg_rect_rounded_light_blue_10.
            Context contextExpanded = contentLayout.getContext();
            int contentColorExpanded;
            if (expandedValueInner) {
                contentColorExpanded = R.color.colorOnPrimary;
            } else {
                contentColorExpanded = R.color.colorPrimary;
            }
            // getColorFromResource resolves the colour resource through the subtitle view's
            // context into an int that setTextColor accepts.
            contentTint = getColorFromResource(subtitleView, contentColorExpanded);
            if (expandedValueInner) {
                contentBackground = DrawableUtils.getDrawable(contextExpanded, R.drawable.bg_rect_round_light_puple_10);
            } else {
                contentBackground = DrawableUtils.getDrawable(contextExpanded, R.drawable.bg_rect_rounded_light_blue_10);
            }
        } else {
            // This 0 is never written to a view, because the tint is applied only under mask 0x42,
            // the same condition that computed it.
            contentTint = 0;
        }
        boolean contentVisible = false;
        if ((flags & 0x44) != 0L) {
            contentVisible = safeUnbox(highlightedValue);
        }
        if ((flags & 0x50) != 0L) {
            if ((flags & 0x50) != 0L) {
                flags |= 2048;
            }
            // The button text comes from the add_to_wallet string resource rather than from a
            // variable, so it is only set when bit 0x10 or 0x40 is present.
            addToWalletText = actionButton.getResources().getString(R.string.add_to_wallet);
        }
        // extra41 already holds flags & 0x41, and the ORs above only add bits above 0x40, so this
        // test equals checking that mask.
        if ((extra41 & flags) != 0L) {
            ViewUtils.setVisible(actionButton, completedValueInner);
        }
        if ((flags & 0x50) != 0L) {
            TextBindingAdapters.setText(actionButton, addToWalletText);
        }
        if ((flags & 0x44) != 0L) {
            ViewUtils.setVisible(contentLayout, contentVisible);
        }
        // The background and the subtitle colour share the expanded bit, so one setExpanded call
        // refreshes both together.
        if ((flags & 0x42) != 0L) {
            ViewUtils.setBackground(contentLayout, contentBackground);
            subtitleView.setTextColor(contentTint);
        }
        if ((flags & 0x48) != 0L) {
            TextBindingAdapters.setText(titleView, titleValue);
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
            dirtyFlags |= 0x1L;
        }
        // setVariable maps this same id, 72, back to setCompleted.
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        requestRebind();
    }

    @Override
    public void setHighlighted(Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    public void setProgress(int progress) {
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids not listed return false so the caller can tell the variable belongs to another
        // layout. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (72 == variableId) {
            setCompleted((Boolean) variable);
        } else if (99 == variableId) {
            setExpanded((Boolean) variable);
        } else if (164 == variableId) {
            setHighlighted((Boolean) variable);
        } else if (147 == variableId) {
            setTitle((String) variable);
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
