/*
 * Binds a title and a subtitle string into two text views of a layout that also holds an avatar
 * image and a reconnect button. setTitleText raises flag 1, setSubtitleText flag 2 and
 * invalidateAll flag 4. executeBindings reads and clears the flags under the lock and sets only
 * the texts whose flag, or flag 4, is set.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;
import adapters.TextBindingAdapters;

public class ReconnectAvatarBinding extends AvatarTitleBindingBase {

  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  static {
    // The avatar and reconnect button are found by id in slots 3 and 4; the text views in slots 1
    // and 2 are located through view tags, which the constructor then clears.
    viewIdIndex.put(R.id.avatar, 3);
    viewIdIndex.put(R.id.reconnect_btn, 4);
  }

  public long dirtyFlags = -1L;

  public ReconnectAvatarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndex));
  }

  private ReconnectAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ShapeableImageView) bindings[3], (MaterialTextView) bindings[4],
        (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    subtitleView.setTag(null);
    titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setTitleText(String value) {
    this.titleText = value;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    // Notifies observers with property id 119, which setVariable also maps to this setter.
    notifyPropertyChanged(119);
    requestRebind();
  }

  @Override
  public void setSubtitleText(String value) {
    this.subtitleText = value;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(185);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    String titleText = this.titleText;
    String subtitleText = this.subtitleText;

    // Mask 5 is title bit 1 plus bit 4, and mask 6 is subtitle bit 2 plus bit 4. After
    // setSubtitleText alone only bit 2 is set, so only subtitleView is updated.
    long readAny5 = dirtyFlags & 0x5L;
    long readAny6 = dirtyFlags & 0x6L;

    if (readAny6 != 0) {
      TextBindingAdapters.setText(subtitleView, subtitleText);
    }
    if (readAny5 != 0) {
      TextBindingAdapters.setText(titleView, titleText);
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
      // Replaces any pending bits with 4, which both masks match, so the next pass rewrites both
      // texts.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (119 == variableId) {
            setTitleText((String) variable);
        } else if (185 == variableId) {
            setSubtitleText((String) variable);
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
