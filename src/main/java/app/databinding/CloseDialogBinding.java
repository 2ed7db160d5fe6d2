/*
 * Binds the close dialog layout, writing title and subtitle into their text views. setTitle sets
 * bit 0x1, setSubtitle sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings takes and
 * clears these bits under the lock and updates only the views whose mask matches.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvavo.R;

import adapters.TextBindingAdapters;

public class CloseDialogBinding extends CloseDialogBaseBinding {

  public static final SparseIntArray VIEW_IDS;
  public long mDirtyFlags = -1;

  static {
    VIEW_IDS = new SparseIntArray();
    // Only the close button is found by id, in slot 3; the two text views come from slots 1 and 2,
    // and the root fills slot 0.
    VIEW_IDS.put(R.id.close, 3);
  }

  public CloseDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private CloseDialogBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0, ((FloatingActionButton) views[3]), ((AppCompatTextView) views[2]), ((AppCompatTextView) views[1]));
    this.subtitleView.setTag(null);
    ((ConstraintLayout) views[0]).setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The first full rebind writes both strings, which may still be null at that point.
    invalidateAll();
}

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String Title = this.title;
    String Subtitle = this.subtitle;



    // Example: after setSubtitle alone the flags are 0x2, so 0x6 matches and 0x5 does not, leaving
    // the title untouched; a full rebind (0x4) matches both masks.
    if ((dirtyFlags & 0x6L) != 0) {
        TextBindingAdapters.setText(this.subtitleView, Subtitle);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextBindingAdapters.setText(this.titleView, Title);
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
        mDirtyFlags = 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
        this.mDirtyFlags |= 0x2L;
    }
    // 41 is the id that setVariable routes to this setter, just as 188 routes to setTitle.
    this.notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Override
  public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
        this.mDirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(188);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 41 or 188 returns false without storing anything.
        boolean variableSet = true;
        if (41 == variableId) {
            setSubtitle((String) variable);
        } else if (188 == variableId) {
            setTitle((String) variable);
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
