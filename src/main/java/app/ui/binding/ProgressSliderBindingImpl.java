/*
 * Progress-slider binding. setProgress and setLabel store the value, set bit 0x1 or 0x2, notify
 * observers and request a rebind. executeBindings applies the label as the action button's text
 * and the progress as the seek bar's position, each only when its own bit or the full-rebind bit
 * 0x4 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;

public class ProgressSliderBindingImpl extends ProgressSliderBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Indices 3 to 12 are found by id. Index 0 (root), 1 (slider) and 2 (action button) are found
    // through binding tags, which the constructor clears.
    sViewsWithIds.put(R.id.upperView, 3);
    sViewsWithIds.put(R.id.barView, 4);
    sViewsWithIds.put(R.id.back_icon, 5);
    sViewsWithIds.put(R.id.barTitle, 6);
    sViewsWithIds.put(R.id.alert_icon, 7);
    sViewsWithIds.put(R.id.view, 8);
    sViewsWithIds.put(R.id.trophy, 9);
    sViewsWithIds.put(R.id.tv_stepsTitle, 10);
    sViewsWithIds.put(R.id.tvTitle, 11);
    sViewsWithIds.put(R.id.recycler_view, 12);
  }

  // 0x1: progress changed, 0x2: label changed, 0x4: full rebind
  public long mDirtyFlags = -1L;

  public ProgressSliderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private ProgressSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[6],
        (ConstraintLayout) bindings[4], (MaterialButton) bindings[2], (AppCompatSeekBar) bindings[1],
        (RecyclerView) bindings[12], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[10],
        (AppCompatTextView) bindings[11], (ConstraintLayout) bindings[3], (View) bindings[8]);
    this.actionButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.slider.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with the full-rebind bit, clearing the initial -1 from the field.
        mDirtyFlags = 4L;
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
        // These ids are the ones the matching setters pass to notifyPropertyChanged; an unknown id
        // returns false.
        if (160 == variableId) {
            setProgress((Integer) variable);
        }
        else if (148 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setProgress(@Nullable Integer Progress) {
    this.mProgress = Progress;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(160);
    super.requestRebind();
  }
  public void setLabel(@Nullable String Label) {
    this.mLabel = Label;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(148);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int progressValue = 0;
    java.lang.Integer progress = null;
    java.lang.String label = null;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    progress = mProgress;
    label = mLabel;
    // 0x5 is the progress bit 0x1 plus the full-rebind bit 0x4. safeUnbox turns a null mProgress
    // into 0, so a full rebind before any setProgress moves the slider to 0.
    if ((dirtyFlags & 0x5L) != 0) {
        progressValue = androidx.databinding.ViewDataBinding.safeUnbox(progress);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // 0x6 is the label bit 0x2 plus the full-rebind bit 0x4; the label becomes the action
        // button's text.
        adapters.TextBindingAdapters.setText(this.actionButton, label);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        SeekBar seekBar = this.slider;
        // Writes only when the value differs from the bar's current position. For example,
        // setProgress(40) with the bar already at 40 leaves the seek bar untouched. SeekBar itself
        // clamps values outside its range.
        if (progressValue != seekBar.getProgress()) {
            seekBar.setProgress(progressValue);
        }
    }
  }
}
