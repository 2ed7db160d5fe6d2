/*
 * Binds a layout with one image and two text views to a MultiViewBinding, and copies the
 * superclass values viewFour and viewThree into the two text views when executeBindings runs. The
 * constructor locates the views through mapBindings, clears their lookup tags, registers itself on
 * the root and calls invalidateAll, which queues the first binding pass. dirtyFlags is shared by
 * invalidateAll and executeBindings under the instance lock: bit 4 means everything, and bits 1
 * and 2 each select one text view.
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

import com.calvavo.R;

import adapters.TextBindingAdapters;
import app.databinding3.MultiViewBinding;

public class AdvertPointBinding extends MultiViewBinding {

  /**
   * Maps the image's id to slot 3 of the array that mapBindings fills, so the constructor can read
   * it as objects[3].
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(R.id.iv_adv_point, 3);
  }

  /**
   * Starts with every bit set; invalidateAll at the end of the constructor replaces it with 4.
   */
  public long dirtyFlags = -1;

  /** Initializes an instance of AdvertPointBinding. */
  public AdvertPointBinding(DataBindingComponent component, View root) {
    // Four slots: 0 is the root, 1 and 2 hold the text views, and 3 holds the image found by id.
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_ID_MAP));
  }

  private AdvertPointBinding(DataBindingComponent component, View root, Object[] objects) {
    super(
        component,
        root,
        0,
        (AppCompatImageView) objects[3],
        (TextView) objects[2],
        (TextView) objects[1]);
    ((ConstraintLayout) objects[0]).setTag(null);
    ((TextView) this.viewOne).setTag(null);
    ((TextView) this.viewTwo).setTag(null);
    // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding return it from
    // the root view.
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
    long dirtyFlags = 0;
    synchronized (this) {
      // Copies and clears the flags under the lock, so an invalidation that arrives while views
      // are updated stays set for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewFourCast = (String) this.viewFour;
    String viewThreeCast = (String) this.viewThree;

    // Mask 5 is bit 4 or bit 1. After invalidateAll the flags are 4, so 4 & 5 = 4 and this text is
    // set; the next text is also set, because 4 & 6 = 4.
    if ((dirtyFlags & 5L) != 0) {
      TextBindingAdapters.setText((TextView) this.viewOne, viewFourCast);
    }
    if ((dirtyFlags & 6L) != 0) {
      TextBindingAdapters.setText((TextView) this.viewTwo, viewThreeCast);
    }
  }

  /** Invalidates all data. */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4L;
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
