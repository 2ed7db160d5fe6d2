/*
 * Binds the issue chip. A caption is written into its single TextView, and an enabled flag picks
 * the text colour and the rounded background drawable. Each setter stores its value, sets a dirty
 * bit and requests a rebind. executeBindings then takes a snapshot of the bits, clears them, and
 * updates only the view properties whose inputs changed. Bit 1 marks enabled, bit 2 marks caption
 * and bit 4 marks a full refresh.
 */
package app.binding3;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

import adapters.TextBindingAdapters;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

public class FeedbackTextBinding extends FeedbackTextBaseBinding {

  /**
   * Every bit starts set. The constructor's invalidateAll replaces this with bit 4 before the
   * first bind.
   */
  public long mDirtyFlags = -1L;

  public FeedbackTextBinding(DataBindingComponent bindingComponent, View root) {

    // mapBindings gets one slot, and slot 0 is the root itself, so the root TextView is the chip's
    // only bound view.
    super(bindingComponent, root, 0, ((TextView) mapBindings(bindingComponent, root, 1, null, null)[0]));
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long mFlags;
    Boolean mEnabled;
    boolean isEnabled = false;
    int colorPrimary = 0;
    String mCaption;
    Drawable msgDrawable = null;


    // The bits are copied and cleared under the lock, so a setter that runs during the bind sets a
    // fresh bit and its change is not lost.
    synchronized (this) {
      mFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    mEnabled = super.mEnabled;
    mCaption = super.mCaption;

    // Mask 5 means enabled or full refresh. Example: calling only setCaption gives flags 2, and 2
    // & 5 is 0, so colour and background are left alone. A null enabled unboxes to false, which
    // gives the secondary colour and drawable.
    if ((mFlags & 5L) != 0L) {
      isEnabled = safeUnbox(mEnabled);
      if ((mFlags & 5L) != 0L) {
        mFlags |= isEnabled ? 16L : 8L;
        mFlags |= isEnabled ? 64L : 32L;
      }
      colorPrimary = getColorFromResource(this.textView, isEnabled ? R.color.colorPrimary : R.color.textColorSecondary);
      msgDrawable = DrawableUtils.getDrawable(isEnabled ? this.textView.getContext(): this.textView.getContext(), isEnabled ? R.drawable.bg_text_color_highlight_rounded_corners_solid  : R.drawable.bg_text_color_secondary_rounded_corners);
    }

    // Mask 6 means caption or full refresh, so a change to enabled alone does not rewrite the
    // text.
    if ((mFlags & 6L) != 0L) {
      TextBindingAdapters.setText(this.textView, mCaption);
    }

    if ((mFlags & 5L) != 0L) {
      this.textView.setTextColor(colorPrimary);
      ViewUtils.setBackground(this.textView, msgDrawable);

    }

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
  public void invalidateAll() {
    synchronized(this) {
      // Bit 4 is in both mask 5 and mask 6, so every property is rewritten on the next pass.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public void setEnabled(Boolean enabled) {
    this.mEnabled = enabled;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // setVariable maps id 93 to this setter.
    notifyPropertyChanged(93);
    requestRebind();
  }

  @Override
  public void setCaption(String caption) {
    this.mCaption = caption;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(119);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            setEnabled((Boolean) variable);
        } else if (119 == variableId) {
            setCaption((String) variable);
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
