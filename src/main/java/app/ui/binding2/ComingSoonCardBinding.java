/*
 * Binds a static coming-soon card layout that has no variables: it locates the card's views, hands
 * them to BaseCardBinding, and each rebind only clears a flag. The public constructor runs
 * mapBindings first, then the private constructor casts each slot. invalidateAll in that
 * constructor sets the single dirty bit, so the first frame still passes through executeBindings.
 */
package app.ui.binding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

public class ComingSoonCardBinding extends BaseCardBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0, cast to CardView and stored as
   * card, is the root and has no entry here.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainHolder_CL, 1);
    sViewsWithIds.put(R.id.cardTitle, 2);
    sViewsWithIds.put(R.id.info, 3);
    sViewsWithIds.put(R.id.totalMins, 4);
    sViewsWithIds.put(R.id.icon_IV, 5);
    sViewsWithIds.put(R.id.comingSoon_TV, 6);
  }

  public long mDirtyFlags = -1L;

  public ComingSoonCardBinding(
      DataBindingComponent bindingComponent,
      View root) {
    this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent,
            root,
            7,
            null,
            sViewsWithIds));
  }

  private ComingSoonCardBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: the view with id cardTitle goes to infoImage, info
    // to thumbnailImage, icon_IV to iconImage, comingSoon_TV to comingSoonText, totalMins to
    // totalTimeText and mainHolder_CL to mainHolder.
    super(
        bindingComponent,
        root,
        0,
        (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[6],
        (AppCompatImageView) bindings[5],
        (AppCompatImageView) bindings[3],
        (CardView) bindings[0],
        (ConstraintLayout) bindings[1],
        (AppCompatTextView) bindings[4]);
    ((CardView) this.card).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // Nothing is bound in this layout; only the dirty flags are cleared.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

    /**
     * No variable id is recognised, so every setVariable call returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
