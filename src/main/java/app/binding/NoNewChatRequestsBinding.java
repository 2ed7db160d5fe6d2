/*
 * Concrete binding for a fixed empty-state layout that shows the no_new_chat_requests_title string
 * and takes no variables. The constructor maps the layout's views into a four-slot array and
 * passes three of them to the base class. It then calls invalidateAll so that the first
 * executeBindings writes the text. After that nothing sets a dirty bit until invalidateAll runs
 * again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

public class NoNewChatRequestsBinding extends MessageBindingBase {
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    public long mDirtyFlags = -1;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.no_notifications_view, 2);
        VIEW_IDS.put(R.id.no_notifications_desc_view, 3);
    }

    public NoNewChatRequestsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private NoNewChatRequestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1],
                (AppCompatImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding return this
        // object from the root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 1, so the text is rewritten after each full invalidation and
        // skipped otherwise. The flags are copied and cleared under the lock first, so an
        // invalidation that arrives during the view update is not lost.
        if ((dirtyFlags & 1L) != 0) {
            this.messageText.setText(this.messageText.getResources().getString(R.string.no_new_chat_requests_title));
        }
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
