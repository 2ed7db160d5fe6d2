/*
 * Binds a comment item layout only to locate its views: all five children are found by id and the
 * root fills slot 0. The layout has no variables, so executeBindings only clears the dirty flags
 * and setVariable rejects every id.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvavo.R;

public class CommentItemBinding extends CommentItemBaseBinding {

  public static final SparseIntArray VIEW_IDS;
  public long mDirtyFlags = -1;

  static {
    VIEW_IDS = new SparseIntArray();
    // These ids put the five child views into slots 1 to 5 of the 6-slot array.
    VIEW_IDS.put(R.id.iv_avatar, 1);
    VIEW_IDS.put(R.id.tv_username, 2);
    VIEW_IDS.put(R.id.tv_time, 3);
    VIEW_IDS.put(R.id.iv_menu, 4);
    VIEW_IDS.put(R.id.tv_comment, 5);
  }

  public CommentItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0, ((ShapeableImageView) views[1]), ((ShapeableImageView) views[4]), ((TextView) views[5]), ((TextView) views[3]), ((TextView) views[2]));
    ((ConstraintLayout) views[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
}

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false until
    // invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks a pending pass, and 0x1 is the only bit this class sets.
        mDirtyFlags = 0x1L;
    }
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
