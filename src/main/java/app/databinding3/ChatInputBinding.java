/*
 * Binds a chat input layout. The constructor maps the root container, a text field and the view
 * with id send_btn_view, and hands them to MultiViewBinding as viewOne, viewTwo and a third view.
 * executeBindings reads viewFour as a Boolean and viewThree as a String. It hides the container
 * when the Boolean is not true and sets the field's hint from the String, with each update gated
 * by a dirty bit.
 */
package app.databinding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.util.ViewUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.calvavo.R;

public class ChatInputBinding extends MultiViewBinding {
    public static final SparseIntArray viewIndices;
    public long dirtyFlags = -1L;

    static {
        viewIndices = new SparseIntArray();
        // The send_btn_view view is found by id rather than by binding tag and goes into slot 2 of
        // the three-slot array.
        viewIndices.put(R.id.send_btn_view, 2);
    }

    public ChatInputBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, viewIndices));
    }

    private ChatInputBinding(DataBindingComponent bindingComponent, View rootView, Object[] tempObjects) {
        super(
                bindingComponent,
                rootView,
                0,
                (ConstraintLayout) tempObjects[0],
                (TextInputEditText) tempObjects[1],
                (AppCompatImageView) tempObjects[2]
        );

        ((ConstraintLayout) viewOne).setTag(null);
        ((TextInputEditText) viewTwo).setTag(null);
        // invalidateAll sets only bit 0x4, which both masks in executeBindings include, so the
        // first pass applies both updates.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags1;
        synchronized (this) {
            dirtyFlags1 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean chatTextVisibleValue = (Boolean) this.viewFour;
        String hintValue = (String) this.viewThree;
        boolean containerGone = false;
        // 5 is bit 0x1 plus the full-refresh bit 0x4. A null viewFour unboxes to false, so
        // containerGone becomes true and that is what setGone receives.
        if ((dirtyFlags1 & 5L) != 0L) {
            containerGone = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(chatTextVisibleValue));
        }
        if ((dirtyFlags1 & 5L) != 0L) {
            ViewUtils.setGone((ConstraintLayout) viewOne, containerGone);
        }
        // 6 is bit 0x2 plus 0x4, so the hint is also set on every full refresh.
        if ((dirtyFlags1 & 6L) != 0L) {
            ((TextInputEditText) viewTwo).setHint(hintValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable id, so no value can be set through the generic binding path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
