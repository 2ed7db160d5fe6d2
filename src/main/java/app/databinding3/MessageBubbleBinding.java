/*
 * Styles a message bubble from a Boolean and a text held in BaseContentBinding's flag and text
 * fields. The Boolean picks the container background and the label's text color, and the text
 * fills the label. No setter in this class raises a value bit, and setVariable rejects every id,
 * so work happens after invalidateAll, which sets 0x4.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvavo.R;

import app.ui.binding.BaseContentBinding;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

public class MessageBubbleBinding extends BaseContentBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Puts the untagged R.id.image_view in slot 2 of the bindings array, which the constructor
        // passes to the base as the image view.
        VIEW_IDS.put(R.id.image_view, 2);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout container;

    public MessageBubbleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root container, 1 the label TextView and 2 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private MessageBubbleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[2],
                (TextView) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        ((TextView) this.labelView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable bg = null;
        Boolean flag = (Boolean) this.flag;
        int int_ = 0;

        java.lang.String title = (java.lang.String) this.text;

        // 0x5 is the flag bit 0x1 plus the full-rebind bit 0x4, and 0x6 is the text bit 0x2 plus
        // 0x4.
        long dirtyFlagsOr0x5L = dirtyFlags & 0x5L;

        boolean boolean_ = false;
        if (dirtyFlagsOr0x5L != 0) {
            // A null flag counts as false.
            boolean_ = safeUnbox(flag);
            if ((dirtyFlags & 0x5L) != 0) {
                if (boolean_) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: a true flag loads bg_cytevia_message_gradient and textColorPrimaryInverse,
            // while false or null loads bg_cytevia_message and textColorSecondary.
            bg = DrawableUtils.getDrawable(this.container.getContext(), boolean_ ? R.drawable.bg_cytevia_message_gradient : R.drawable.bg_cytevia_message);

            // getColorFromResource resolves the color against the label's own context.
            int_ = boolean_ ? getColorFromResource((TextView) this.labelView, R.color.textColorPrimaryInverse) : getColorFromResource((TextView) this.labelView, R.color.textColorSecondary);
        }
        long dirtyFlagsOr0x6L = dirtyFlags & 0x6L;

        // Background and color are computed and applied under the same mask, so in this method
        // they change together.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewUtils.setBackground(this.container, bg);
            ((TextView) this.labelView).setTextColor(int_);
        }
        if (dirtyFlagsOr0x6L != 0) {

            TextViewBindingAdapter.setText((TextView) this.labelView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
