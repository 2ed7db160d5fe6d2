/*
 * Steps-list binding with one bindable value. setTitle stores the string, sets bit 0x1, notifies
 * observers and requests a rebind. executeBindings writes the string as the action button's text
 * when that bit or the full-rebind bit 0x2 is set. The root (0) and the action button (1) are
 * found by binding tag; the other ten views are found by id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;

public class StepsListBindingImpl extends StepsListBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.upperView, 2);
    sViewsWithIds.put(R.id.back_icon, 3);
    sViewsWithIds.put(R.id.barView, 4);
    sViewsWithIds.put(R.id.barTitle, 5);
    sViewsWithIds.put(R.id.trophy, 6);
    sViewsWithIds.put(R.id.tv_stepsTitle, 7);
    sViewsWithIds.put(R.id.tvTitle, 8);
    sViewsWithIds.put(R.id.lowerView, 9);
    sViewsWithIds.put(R.id.tvTitleLowerView, 10);
    sViewsWithIds.put(R.id.recycler_view, 11);
  }

  // 0x1: title changed, 0x2: full rebind
  public long mDirtyFlags = -1L;

  public StepsListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private StepsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[4],
        (ConstraintLayout) bindings[9], (RecyclerView) bindings[11], (AppCompatImageView) bindings[6],
        (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10],
        (MaterialButton) bindings[1], (ConstraintLayout) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.actionButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Leaves only the full-rebind bit, replacing the -1 from the field's initialiser.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Same id that setTitle passes to notifyPropertyChanged; other ids return false.
        if (30 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String title = null;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    title = mTitle;
    // 0x3 is the title bit 0x1 plus the full-rebind bit 0x2, so the first pass after construction
    // writes mTitle even while it is still null.
    if ((dirtyFlags & 0x3L) != 0) {
        adapters.TextBindingAdapters.setText(this.actionButton, title);
    }
  }
}
