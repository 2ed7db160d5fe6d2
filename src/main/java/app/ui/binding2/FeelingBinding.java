/*
 * Binds one selectable feeling item: the title and subtitle strings go into two text views, and
 * the selected flag picks the subtitle colour and the root background. Each setter stores its
 * value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears the flags in one synchronized step and updates only the views whose inputs changed.
 * Several setter calls made before the next rebind merge into one pass.
 */
package app.ui.binding2;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

import adapters.TextBindingAdapters;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

public class FeelingBinding extends BaseFeelingBinding {

  public final ConstraintLayout root;
  /**
   * Bits: 0x1 selected, 0x2 title, 0x8 subtitle, 0x10 everything (set by invalidateAll).
   */
  public long mDirtyFlags = -1L;

  /**
   * mapBindings gets four slots and no id map: slot 0 is the root, 1 the icon, 2 the title view
   * and 3 the subtitle view.
   */
  public FeelingBinding(DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent,
            root,
            4,
            null,
            null));
  }

  private FeelingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        (AppCompatImageView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3]);
    // Clears the tags the layout used to locate each bound view, then registers this binding on
    // the root so it can be reached from the view.
    this.icon.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the everything bit, so every mask in executeBindings (0x11, 0x12, 0x14, 0x18)
      // matches on the first pass.
      mDirtyFlags = 0x10L;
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
    long dirtyFlags;
    boolean selectedSelected;
    Boolean selected;
    String subtitle;
    int subtitleViewGetColorSubtitleViewColorColorPrimaryColorBackground;
    Drawable rootGetContextDrawableBgFeelingSelectedRootGetContextDrawableBgFeelingUnselected = null;
    String title;
    // Reading and zeroing the flags under the lock means a setter called during the rest of this
    // method sets a fresh bit and gets its own rebind, instead of being wiped.
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    selected = this.selected;
    subtitleViewGetColorSubtitleViewColorColorPrimaryColorBackground = 0;
    subtitle = this.subtitle;
    title = this.title;


    if ((dirtyFlags & 0x11) != 0) {
        // safeUnbox turns a null selected into false, so an unset flag gives the unselected look.
        selectedSelected = (ViewDataBinding.safeUnbox(selected));
        if((dirtyFlags & 0x11) != 0) {
            if(selectedSelected) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
        // Example: setSelected(true) alone leaves flags at 0x1. 0x1 & 0x11 is non-zero, so the
        // subtitle gets colorPrimary and the root gets bg_feeling_selected. 0x1 & 0x12 and 0x1 &
        // 0x18 are 0, so neither text is rewritten.
        subtitleViewGetColorSubtitleViewColorColorPrimaryColorBackground = ViewDataBinding.getColorFromResource(this.subtitleView, selectedSelected ? R.color.colorPrimary : R.color.colorBackground);
        rootGetContextDrawableBgFeelingSelectedRootGetContextDrawableBgFeelingUnselected = DrawableUtils.getDrawable(selectedSelected ? this.root.getContext() : this.root.getContext(), selectedSelected ? R.drawable.bg_feeling_selected : R.drawable.bg_feeling_unselected);
    }

    if ((dirtyFlags & 0x14) != 0) {
        // No setter here sets 0x4, so the icon drawable is cleared only on a full invalidation.
        this.icon.setImageDrawable(null);
    }

    if ((dirtyFlags & 0x12) != 0) {
        TextBindingAdapters.setText(this.titleView, title);
    }

    if ((dirtyFlags & 0x18) != 0) {
        TextBindingAdapters.setText(this.subtitleView, subtitle);
    }

    if ((dirtyFlags & 0x11) != 0) {
        this.subtitleView.setTextColor(subtitleViewGetColorSubtitleViewColorColorPrimaryColorBackground);
        ViewUtils.setBackground(this.root, rootGetContextDrawableBgFeelingSelectedRootGetContextDrawableBgFeelingUnselected);
    }
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // 108, 107 and 93 are the variable ids this layout knows; setVariable routes the same numbers
    // to these setters.
    notifyPropertyChanged(108);
    requestRebind();
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(107);
    requestRebind();
  }

  @Override
  public void setSelected(Boolean selected) {
    this.selected = selected;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(93);
    requestRebind();
  }

    /**
     * Returns false for any other id. A value of the wrong type for a known id fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (108 == variableId) {
            setTitle((String) variable);
        } else if (107 == variableId) {
            setSubtitle((String) variable);
        } else if (93 == variableId) {
            setSelected((Boolean) variable);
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
