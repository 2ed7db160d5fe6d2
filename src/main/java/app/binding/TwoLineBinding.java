/*
 * Binds one string variable, text, to the subtitle of a two-line layout and resets the title on
 * full invalidation. setSummary stores the string, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x4. executeBindings applies the subtitle under mask 0x5 and resets the title
 * under mask 0x6.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

import adapters.TextBindingAdapters;
import app.view.util.ViewUtils;

public class TwoLineBinding extends TwoLineBindingBase {

  public long dirtyFlags = -1;

  public TwoLineBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  /**
   * Slot 2 is the title, slot 1 the subtitle, and slot 0 the root ConstraintLayout.
   */
  private TwoLineBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0,
        (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[1]);
    this.title.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.subtitle.setTag(null);

    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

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
  public void setSummary(String summary) {
    this.text = summary;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // 187 is also the id that setVariable routes to setSummary.
    notifyPropertyChanged(187);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    String text = this.text;
    // Mask 5 combines the summary bit 0x1 and the invalidate bit 0x4. Example: setSummary(s) on a
    // clean binding gives mask 0x1, so only the subtitle is rebound and the title is left alone.
    long textDirtyFlags = dirtyFlags & 5L;

    if ((dirtyFlags & 6L) != 0) {
      // The title's visibility and text are both given null on each full invalidation.
      ViewUtils.setVisibleIfNotNull(title, null);
      TextBindingAdapters.setText(title, null);
    }

    if (textDirtyFlags != 0) {
      TextBindingAdapters.setText(subtitle, text);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (187 == variableId) {
            setSummary((String) variable);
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
