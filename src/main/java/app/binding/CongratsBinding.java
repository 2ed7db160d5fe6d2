/*
 * Concrete binding for a congratulation layout with a tick image, two texts and a begin button. No
 * variables or observable fields are bound, so executeBindings only resets the dirty flag that
 * invalidateAll raised.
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

import app.ui.binding.BaseContentBinding;
import com.calvavo.R;

public class CongratsBinding extends BaseContentBinding {

  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIdIndex.put(R.id.tick_iv, 1);
    viewIdIndex.put(R.id.congrats_tv, 2);
    viewIdIndex.put(R.id.descp_text, 3);
    viewIdIndex.put(R.id.begin_btn, 4);
  }

  public CongratsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndex));
  }

  private CongratsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views in a different order than their slots: the button from slot
    // 4, the two texts from slots 2 and 3, then the image from slot 1.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[4], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, so data-binding lookups on that
    // view return this instance.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  /**
   * Returns true from construction until the first executeBindings pass, because the constructor's
   * invalidateAll sets the flag to 1.
   */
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
