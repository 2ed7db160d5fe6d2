/*
 * Binds a card layout whose guideline, image and two text views are found by id, and passes them
 * with the root CardView to CardBindingBase. It declares no variables, so executeBindings only
 * clears dirtyFlags; invalidateAll sets bit 1 and requests a rebind.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

public class CardContentBinding extends CardBindingBase {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  /**
   * Starts with all bits set until invalidateAll in the constructor lowers it to 1.
   */
  public long dirtyFlags = -1;

  static {
    // Slots 1 to 4 come from these ids; slot 0 is the card root, which makes five slots in all.
    VIEW_ID_MAP.put(R.id.guideline, 1);
    VIEW_ID_MAP.put(R.id.iv_main, 2);
    VIEW_ID_MAP.put(R.id.tv_title, 3);
    VIEW_ID_MAP.put(R.id.tv_subtitle, 4);
  }

  public CardContentBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, VIEW_ID_MAP));
  }

  private CardContentBinding(DataBindingComponent component, View root, Object[] indexedObjects) {
    // Slot 4 (tv_subtitle) is passed before slot 3 (tv_title); keep this argument order when
    // editing.
    super(
        component,
        root,
        0,
        (CardView) indexedObjects[0],
        (Guideline) indexedObjects[1],
        (AppCompatImageView) indexedObjects[2],
        (TextView) indexedObjects[4],
        (TextView) indexedObjects[3]);
    // Clears the lookup tag on the card root now that it has been located.
    this.card.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to bind; clearing the flags makes hasPendingBindings false until the next
    // invalidateAll.
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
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
