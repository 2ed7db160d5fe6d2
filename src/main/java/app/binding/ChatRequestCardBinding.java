/*
 * Writes up to four label strings into the text views of a chat request card. Each setter stores
 * its string, sets its own dirty bit under the lock, notifies the property id that setVariable
 * also maps, and asks for a rebind. invalidateAll instead sets 0x10, which rewrites every label.
 * executeBindings snapshots and clears the flags, then sets text only on views whose bit or the
 * 0x10 bit is present. The label fields and views belong to ActionBindingBase, which the
 * constructor fills from a nine-slot array.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;

import com.calvavo.R;

public class ChatRequestCardBinding extends ActionBindingBase {
    /**
     * The button and three icons are found by id into slots 5 to 8. The four text views in slots 1
     * to 4 and the root in slot 0 have their tags cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x10.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ic_2, 5);
        sViewsWithIds.put(R.id.ic_3, 6);
        sViewsWithIds.put(R.id.ic_1, 7);
        sViewsWithIds.put(R.id.book_btn, 8);
    }

    public ChatRequestCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // receives the tagged views, mapped once from the layout
    private ChatRequestCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the slots in its own order: the button from slot 8, the texts
        // from slots 2, 3, 4 and 1, then the icons from slots 7, 5 and 6.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[8],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[1],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[6]);

        this.viewTwo.setTag(null);
        this.viewThree.setTag(null);
        this.viewFour.setTag(null);
        this.viewOne.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this instance from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit map for the setters: labelFour 0x1, labelOne 0x2, labelThree 0x4 and labelTwo 0x8, with
     * 0x10 kept for a full refresh.
     */
    @Override
    public void setLabelThree(String LabelThree) {
        this.labelThree = LabelThree;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // This is the same id, 36, that setVariable routes to this setter.
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public void setLabelFour(String LabelFour) {
        this.labelFour = LabelFour;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public void setLabelOne(String LabelOne) {
        this.labelOne = LabelOne;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }

    @Override
    public void setLabelTwo(String LabelTwo) {
        this.labelTwo = LabelTwo;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final String labelFour = this.labelFour;
        final String labelOne = this.labelOne;
        final String labelThree = this.labelThree;
        final String labelTwo = this.labelTwo;
        // Each mask pairs one label's own bit with 0x10. After n() the flags are 0x10, so all four
        // labels are written. After only setLabelOne they are 0x2, and only viewOne changes.
        final long s3 = dirtyFlags & 0x11L;
        final long s4 = dirtyFlags & 0x12L;
        final long s5 = dirtyFlags & 0x14L;

        // The mask for labelTwo is written inline: 0x8 for its setter plus 0x10 for a full
        // refresh.
        if ((dirtyFlags & 0x18L) != 0L) TextBindingAdapters.setText(this.viewTwo, labelTwo);
        if (s5 != 0L) TextBindingAdapters.setText(this.viewThree, labelThree);
        if (s3 != 0L) TextBindingAdapters.setText(this.viewFour, labelFour);
        if (s4 != 0L) TextBindingAdapters.setText(this.viewOne, labelOne);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, since the card has no included layouts.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits rather than adding to them, since 0x10 already covers
            // every label.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value of the wrong type for a known id fails at the cast with a ClassCastException. An
        // unknown id leaves every label alone and returns false.
        if (36 == variableId) {
            setLabelThree((String) variable);
        } else if (37 == variableId) {
            setLabelFour((String) variable);
        } else if (62 == variableId) {
            setLabelOne((String) variable);
        } else if (35 == variableId) {
            setLabelTwo((String) variable);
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
