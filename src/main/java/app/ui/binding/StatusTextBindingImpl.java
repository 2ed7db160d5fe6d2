/*
 * Renders one text view. The text comes from the label; the text colour and background come from
 * the selected flag. Each setter sets its own dirty bit and requests a rebind. executeBindings
 * resolves the colour and drawable only when the selection bit or the full-rebind bit is set, then
 * applies the text and the styling under separate masks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

public class StatusTextBindingImpl extends StatusTextBinding {
  // 0x1: selected changed, 0x2: label changed, 0x4: full rebind
  public long mDirtyFlags = -1L;

  public StatusTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (93 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (119 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(93);
    super.requestRebind();
  }
  public void setLabel(@Nullable String Label) {
    this.mLabel = Label;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    java.lang.Boolean selected = null;
    int textColor = 0;
    android.graphics.drawable.Drawable background = null;
    java.lang.String label = null;
    boolean isSelected = false;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    selected = mSelected;
    label = mLabel;
    // 0x5 is the selected bit 0x1 plus the full-rebind bit 0x4. A null mSelected unboxes to false,
    // so the unselected styling applies until setSelected(true).
    if ((dirtyFlags & 0x5L) != 0) {
        isSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        if((dirtyFlags & 0x5L) != 0) {
            if(isSelected) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }


        // Example: true picks the blue rounded background and the on-primary colour; false picks
        // the primary alpha background and the dark primary colour.
        background = app.view.util.DrawableUtils.getDrawable(this.textView.getContext(), ((isSelected) ? (com.calvavo.R.drawable.bg_rect_rounded_blue_25) : (com.calvavo.R.drawable.bg_rect_rounded_color_primary_alpha10)));
        textColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.textView, ((isSelected) ? (com.calvavo.R.color.colorOnPrimary) : (com.calvavo.R.color.colorPrimaryDark)));
    }
    // The label is written when its bit 0x2 or the full-rebind bit is set, independent of the
    // styling branch.
    if ((dirtyFlags & 0x6L) != 0) {
        adapters.TextBindingAdapters.setText(this.textView, label);
    }
    // Uses the values computed above under the same mask, so textColor and background are always
    // resolved before they are applied here.
    if ((dirtyFlags & 0x5L) != 0) {
        this.textView.setTextColor(textColor);
        app.view.util.ViewUtils.setBackground(this.textView, background);
    }
  }
}
