/*
 * Binds a single text view that is both the layout root and the title view, styling its background
 * and text color by a selected state and setting its text from a label. Here label and selected
 * are locals fixed at null, so there is no setter or variable id, and the only trigger is
 * invalidateAll, which marks bit 0x4. executeBindings therefore always takes the unselected branch
 * and writes the null label.
 */
package app.binding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

import adapters.TextBindingAdapters;
import app.databinding3.AbstractTitleBinding;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

public class RoundedTextBinding extends AbstractTitleBinding {

    // measured dirty indicator
    public long dirtyFlags = -1L;

    public RoundedTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot and no includes or ids: slot 0 is the root view itself, passed on as
        // the title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, (IncludedLayouts) null, (SparseIntArray) null));
    }

    private RoundedTextBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[0]);
        // Clearing the tag removes the layout marker that data binding used to locate this view
        // during mapping.
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen under the same lock that invalidateAll uses, so a
        // concurrent invalidation is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int titleViewColorColorBackgroundTitleViewColorTextColorHighlightJavaLangObjectNullSelectedFalseOrTitleViewContextDrawableViewsHasSelectedTrueOrTitleViewContextDrawableBgTextColorHighlightRoundedCornersSolidWithoutBorder
        = 0;
        // label and selected are never bound here, so both stay null
        java.lang.CharSequence label = null;
        java.lang.Boolean selected = null;
        android.graphics.drawable.Drawable selectedFalseOrTitleViewContextDrawableBgRectRoundedBlue20TitleViewContextDrawableBgTextColorHighlightRoundedCornersSolidWithoutBorder = null;

        // Mask 0x5 covers bits 0x1 and 0x4. After invalidateAll the flags are 0x4, so 0x4 & 0x5 =
        // 0x4 and the styling runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // read selected, null counts as false
            boolean selectedBoolean = ViewDataBinding.safeUnbox(selected);

            if ((dirtyFlags & 0x5L) != 0) {
                if (selectedBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // Because selectedBoolean is false here, this resolves to
            // bg_text_color_highlight_rounded_corners_solid_without_border and the next line to
            // textColorHighlight. The selected branch would give bg_rect_rounded_blue_20 and
            // colorBackground.
            selectedFalseOrTitleViewContextDrawableBgRectRoundedBlue20TitleViewContextDrawableBgTextColorHighlightRoundedCornersSolidWithoutBorder = DrawableUtils.getDrawable((selectedBoolean) ? (titleView.getContext()) : (titleView.getContext()), (selectedBoolean) ? (R.drawable.bg_rect_rounded_blue_20) : (R.drawable.bg_text_color_highlight_rounded_corners_solid_without_border));
            titleViewColorColorBackgroundTitleViewColorTextColorHighlightJavaLangObjectNullSelectedFalseOrTitleViewContextDrawableViewsHasSelectedTrueOrTitleViewContextDrawableBgTextColorHighlightRoundedCornersSolidWithoutBorder = ((selectedBoolean) ? (ViewDataBinding.getColorFromResource(titleView, R.color.colorBackground)) : (ViewDataBinding.getColorFromResource(titleView, R.color.textColorHighlight)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewUtils.setBackground(this.titleView, selectedFalseOrTitleViewContextDrawableBgRectRoundedBlue20TitleViewContextDrawableBgTextColorHighlightRoundedCornersSolidWithoutBorder);
            this.titleView.setTextColor(titleViewColorColorBackgroundTitleViewColorTextColorHighlightJavaLangObjectNullSelectedFalseOrTitleViewContextDrawableViewsHasSelectedTrueOrTitleViewContextDrawableBgTextColorHighlightRoundedCornersSolidWithoutBorder);
        }
        // Mask 0x6 covers bits 0x2 and 0x4, so the text is written on each full invalidation, with
        // label null.
        if ((dirtyFlags & 0x6L) != 0) {

            TextBindingAdapters.setText(this.titleView, label);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces the initial -1 with only the full-invalidation
            // bit.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are bound, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (local field count 0), so field changes never mark
        // anything dirty.
        return false;
    }
}
