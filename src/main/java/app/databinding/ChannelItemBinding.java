/*
 * Binds a channel item layout: isSelected chooses which of two layouts gets a visible flag, and
 * channelName is written into two text views. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views whose bits are set. Bit 0x1 stands for isSelected, 0x2 for channelName and 0x4
 * for a full rebind.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;

import adapters.TextBindingAdapters;
import app.view.util.BindingAdapters;

public class ChannelItemBinding extends ChannelItemBaseBinding {

  /**
   * Only the two image views are found by id, in slots 5 and 6; mapBindings fills the other slots
   * from the layout's bound views.
   */
  public static final SparseIntArray VIEW_IDS;
  public long mDirtyFlags = -1;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.unSelectedChannelImage_IV, 5);
    VIEW_IDS.put(R.id.selectedChannelImage_IV, 6);
  }

  public ChannelItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 7-slot array in which slot 0 is the root layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
  }

  private ChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0, ((ConstraintLayout) views[3]), ((ShapeableImageView) views[6]), ((MaterialTextView) views[4]), ((ConstraintLayout) views[1]), ((ShapeableImageView) views[5]), ((MaterialTextView) views[2]));
    ((ConstraintLayout) views[0]).setTag(null);
    this.rootLayout.setTag(null);
    this.channelNameView.setTag(null);
    this.unselectedLayout.setTag(null);
    this.channelTitleView.setTag(null);
    // Storing the binding under the dataBinding key lets DataBindingUtil.getBinding find it again
    // from the root view.
    root.setTag(R.id.dataBinding, this);
    // Sets only the full-rebind bit, which both masks in executeBindings include, so the first
    // pass fills every bound view.
    invalidateAll();
}

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and then zeroing under the lock means a setter that runs during this pass sets a
    // fresh bit and gets its own later pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean IsSelected = this.isSelected;
    String ChannelName = this.channelName;

    boolean flagOneResolve = false;
    boolean flagOne = false;

    if ((dirtyFlags & 0x5L) != 0) {
        // Example: a null isSelected gives flagOneResolve false and flagOne true, so rootLayout
        // gets false and unselectedLayout gets true.
        flagOneResolve = safeUnbox(IsSelected);

        flagOne = safeUnbox(!flagOneResolve);
    }


    if ((dirtyFlags & 0x5L) != 0) {
        BindingAdapters.isVisible(this.rootLayout, flagOneResolve);
        BindingAdapters.isVisible(this.unselectedLayout, flagOne);
    }
    // The 0x6 mask covers setChannelName and the full rebind, and both text views always receive
    // the same string.
    if ((dirtyFlags & 0x6L) != 0) {
        TextBindingAdapters.setText(this.channelNameView, ChannelName);
        TextBindingAdapters.setText(this.channelTitleView, ChannelName);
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
  public void setSelected(Boolean IsSelected) {
    this.isSelected = IsSelected;
    synchronized(this) {
        this.mDirtyFlags |= 0x1L;
    }
    // 93 is the same id that setVariable routes to this setter.
    this.notifyPropertyChanged(93);
    super.requestRebind();
  }
  @Override
  public void setChannelName(String ChannelName) {
    this.channelName = ChannelName;
    synchronized(this) {
        this.mDirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(183);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 93 or 183 leaves the binding untouched and returns false.
        if (93 == variableId) {
            setSelected((Boolean) variable);
        } else if (183 == variableId) {
            setChannelName((String) variable);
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
