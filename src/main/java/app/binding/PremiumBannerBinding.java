/*
 * Binds three strings, caption, title and subtitle, into three text views of a premium banner
 * frame. Each setter stores its value, raises its own bit (caption 1, subtitle 2, title 4) and
 * schedules a rebind, and invalidateAll sets bit 8. executeBindings takes and clears the bits
 * under the lock, then rewrites only the text views whose bit, or bit 8, is set.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;
import adapters.TextBindingAdapters;

public class PremiumBannerBinding extends ProfileFieldsBindingBase {

  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    // Only the logo image is located by id; slots 1 to 3 for the texts are found through their
    // view tags.
    viewIdIndex.put(R.id.iv_prem_min_logo, 4);
  }

  public PremiumBannerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndex));
  }

  private PremiumBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
    ((FrameLayout) bindings[0]).setTag(null);
    titleView.setTag(null);
    subtitleView.setTag(null);
    captionView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setCaption(String value) {
    this.caption = value;
    synchronized (this) {
      // The bit update shares the instance lock with the read-and-clear in executeBindings, so a
      // bit set during a pass is either seen now or left for the next pass.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(187);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    String label = this.title;
    String subtitle = this.subtitle;
    String caption = this.caption;

    // Mask 0xa is subtitle bit 2 plus bit 8, and mask 0xc is title bit 4 plus bit 8. For example,
    // setTitle alone leaves 4, which matches only 0xc.
    long readAny10 = dirtyFlags & 0xaL;
    long readAny12 = dirtyFlags & 0xcL;

    // Mask 9 joins the caption bit with bit 8; titleView receives the caption string here.
    if ((dirtyFlags & 9L) != 0) {
      TextBindingAdapters.setText(titleView, caption);
    }
    if (readAny10 != 0) {
      TextBindingAdapters.setText(subtitleView, subtitle);
    }
    // captionView receives the title value, read into label above.
    if (readAny12 != 0) {
      TextBindingAdapters.setText(captionView, label);
    }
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
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so bit 8 replaces any pending single-field bits; bit 8 matches
      // every mask.
      dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public void setTitle(String value) {
    this.title = value;
    synchronized (this) {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(30);
    requestRebind();
  }

  @Override
  public void setSubtitle(String value) {
    this.subtitle = value;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(46);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (187 == variableId) {
            setCaption((String) variable);
        } else if (30 == variableId) {
            setTitle((String) variable);
        } else if (46 == variableId) {
            setSubtitle((String) variable);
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
