/*
 * Binds a chat request panel whose text view and two buttons are found by id, and hands them with
 * the root ConstraintLayout to ChatRequestBindingBase. No variables are bound: executeBindings
 * only clears dirtyFlags, which invalidateAll sets to 1 before requesting a rebind.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvavo.R;

public class ChatRequestBinding extends ChatRequestBindingBase {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(R.id.tv_chat_request_no, 1);
    VIEW_ID_MAP.put(R.id.btn_refresh_chat_requests, 2);
    VIEW_ID_MAP.put(R.id.btn_close, 3);
  }

  /**
   * Starts with all bits set; invalidateAll in the constructor lowers it to 1.
   */
  public long dirtyFlags = -1;

  public ChatRequestBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_ID_MAP));
  }

  private ChatRequestBinding(DataBindingComponent component, View root, Object[] objects) {
    // Slot 3 (btn_close) becomes avatarImage, slot 2 (btn_refresh_chat_requests) becomes
    // cardImage, and slot 1 (tv_chat_request_no) becomes titleText. The casts throw
    // ClassCastException if the layout's view types change.
    super(
        component,
        root,
        0,
        (AppCompatImageView) objects[3],
        (ShapeableImageView) objects[2],
        (ConstraintLayout) objects[0],
        (TextView) objects[1]);
    this.container.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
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
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  /** Invalidates all data. */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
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
