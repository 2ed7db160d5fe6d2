/*
 * Binds one text view that is the layout root: the selected flag picks its background and text
 * color, and the text field sets its content. setSelected marks bit 0x1, setText marks bit 0x2 and
 * invalidateAll marks bit 0x4. executeBindings restyles when 0x1 or 0x4 is set and rewrites the
 * text when 0x2 or 0x4 is set, so each setter touches only its own part of the view.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

import adapters.TextBindingAdapters;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

public class TextItemBindingImpl extends TextItemBinding {

    // measured dirty indicator
    public long dirtyFlags = -1L;

    public TextItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no includes: the root view is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, (IncludedLayouts) null, (SparseIntArray) null));
    }

    private TextItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together under the lock that the setters also use when
        // marking their bits.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values are read from the fields after the flags are taken. Each setter stores its field
        // before marking its bit, so a captured bit always comes with its new value.
        java.lang.Boolean selected = mSelected;
        int textViewColorResourceColorTextColorHighlightSelectedJavaLangObjectNullSelectedFalseOrTextViewContextDrawableViewsHasSelectedTrueOrTextViewContextDrawableBgItemRoundedCornersAccentLightWithoutStroke
        = 0;
        java.lang.String text = mText;
        android.graphics.drawable.Drawable selectedFalseOrTextViewContextDrawableBgRectRoundedGradientBlue50TextViewContextDrawableBgItemRoundedCornersAccentLightWithoutStroke = null;

        // Mask 0x5 covers bits 0x1 and 0x4. A null mSelected unboxes to false and takes the
        // unselected styling.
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


            // Example: selected true gives textColorPrimaryInverse and
            // bg_rect_rounded_gradient_blue_50, while false or null gives textColorHighlight and
            // bg_item_rounded_corners_accent_light_without_stroke.
            textViewColorResourceColorTextColorHighlightSelectedJavaLangObjectNullSelectedFalseOrTextViewContextDrawableViewsHasSelectedTrueOrTextViewContextDrawableBgItemRoundedCornersAccentLightWithoutStroke = ((selectedBoolean) ? (ViewDataBinding.getColorFromResource(textView, R.color.textColorPrimaryInverse)) : (ViewDataBinding.getColorFromResource(textView, R.color.textColorHighlight)));
            selectedFalseOrTextViewContextDrawableBgRectRoundedGradientBlue50TextViewContextDrawableBgItemRoundedCornersAccentLightWithoutStroke = DrawableUtils.getDrawable((selectedBoolean) ? (textView.getContext()) : (textView.getContext()), (selectedBoolean) ? (R.drawable.bg_rect_rounded_gradient_blue_50) : (R.drawable.bg_item_rounded_corners_accent_light_without_stroke));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewUtils.setBackground(this.textView, selectedFalseOrTextViewContextDrawableBgRectRoundedGradientBlue50TextViewContextDrawableBgItemRoundedCornersAccentLightWithoutStroke);
            this.textView.setTextColor(textViewColorResourceColorTextColorHighlightSelectedJavaLangObjectNullSelectedFalseOrTextViewContextDrawableViewsHasSelectedTrueOrTextViewContextDrawableBgItemRoundedCornersAccentLightWithoutStroke);
        }
        // Mask 0x6 covers bits 0x2 and 0x4. For example, after setSelected alone the flags are
        // 0x1, and 0x1 & 0x6 = 0, so the text is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            TextBindingAdapters.setText(this.textView, text);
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
            // Assigned, not OR-ed, so the initial -1 becomes only 0x4, which passes both masks and
            // rebinds both style and text.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Store first, then mark bit 0x1 under the lock, so the pass that sees the bit also sees
        // the value.
        this.mSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 93 is the id that setVariable maps to setSelected, and 119 below maps to setText.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException, and unknown ids return false so the
        // caller knows nothing was set.
        if (93 == variableId) {
            setSelected((Boolean) variable);
        } else if (119 == variableId) {
            setText((String) variable);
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
