/*
 * Binds one bullet row by pushing a single String variable into the row's text view through the
 * shared text adapter. setText or setVariable stores the value, marks a dirty bit and schedules a
 * rebind. executeBindings later takes and clears the dirty bits under the instance lock and
 * applies the text. Bit 1 means the text changed and bit 2 means a full refresh, which the
 * constructor requests so the first pass shows the current text.
 */
package app.databinding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

import adapters.TextBindingAdapters;

public class BulletItemBinding extends BulletItemBindingBase {

    /**
     * Maps the icon's view id to slot 2 of the binding array; slots 0 and 1 come from the layout's
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_bullet_1, 2);
    }

    public BulletItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BulletItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2],
                (LinearLayout) bindings[0], (AppCompatTextView) bindings[1]);

        mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.bulletText.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String itemText = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        itemText = this.text;

        // Runs for either bit. For example, after setText alone the flags are 1, 1 & 3 is nonzero,
        // and the text is written.
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapters.setText(this.bulletText, itemText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (187 == variableId) {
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
