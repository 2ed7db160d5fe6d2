/*
 * Binds a text row: the title, subtitle and value strings are copied into three text views, each
 * only when its own variable or a full invalidation marked it dirty. Setters store the string, set
 * a bit and request a rebind. executeBindings reads and clears the bits in one synchronized step
 * and then writes only the affected texts.
 */
package app.ui.binding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;

import adapters.TextBindingAdapters;

public class TextItemBinding extends BaseTextItemBinding {

    /**
     * Only the badge image, the corner image and the separator are found by id. Slots 1 to 3, the
     * bound text views, come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newItemBadge, 4);
        sViewsWithIds.put(R.id.cornerItemImg, 5);
        sViewsWithIds.put(R.id.separator, 6);
    }

    /**
     * Bits: 1 value, 2 title, 4 subtitle, 8 everything.
     */
    public long mDirtyFlags = -1L;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
        );
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the value text, 2 the title and 3 the subtitle; the newItemBadge view becomes
        // iconImage.
        super(bindingComponent, root, 0,
                (MaterialTextView) bindings[2],
                (ShapeableImageView) bindings[5],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[1],
                (ShapeableImageView) bindings[4],
                (View) bindings[6]);
        title.setTag(null);
        subtitle.setTag(null);
        value.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 matches every mask in executeBindings (0xa, 0xc, 0x9), so the first pass writes
            // all three texts, null ones included.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String valueText = this.valueText;
        String titleValue = this.titleValue;
        String subtitleValue = this.subtitleValue;

        // Example: setTitle("A") and setValue("B") before one pass leave flags at 0x3. 0x3 & 0xa
        // and 0x3 & 0x9 are non-zero, while 0x3 & 0xc is 0, so the subtitle view keeps its current
        // text.
        if ((dirtyFlags & 0xa) != 0) {
            TextBindingAdapters.setText(this.title, titleValue);
        }
        if ((dirtyFlags & 0xc) != 0) {
            TextBindingAdapters.setText(this.subtitle, subtitleValue);
        }
        if ((dirtyFlags & 0x9) != 0) {
            TextBindingAdapters.setText(this.value, valueText);
        }
    }

    @Override
    public void setValue(String valueText) {
        this.valueText = valueText;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitleValue) {
        this.subtitleValue = subtitleValue;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setTitle(String titleValue) {
        this.titleValue = titleValue;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    /**
     * Ids 187, 3 and 38 route to value, subtitle and title; any other id returns false. A
     * non-String value for a known id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (187 == variableId) {
            setValue((String) variable);
        } else if (3 == variableId) {
            setSubtitle((String) variable);
        } else if (38 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Nothing is observed, so this always returns false and only the setters trigger rebinds.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
