/*
 * Binds text into the card layout. mapBindings resolves the views into an index array, and the
 * constructor hands them to the base class. setText stores the value, marks a dirty bit and
 * schedules a rebind. executeBindings later copies and clears the dirty bits under the lock, and
 * pushes the text to the text view only when the text bit or the full-rebind bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.calvavo.R;

public class AdvCardBindingImpl extends AdvCardBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the icon is found by id. The card (index 0) and the text view (index 1) are found by
    // mapBindings through their binding tags, which the constructor then clears.
    sViewsWithIds.put(R.id.iv_adv_point, 2);
  }

  // 0x2: text changed, 0x4: full rebind
  public long mDirtyFlags = -1L;

  public AdvCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the card, 1 the text view, 2 the icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private AdvCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppCompatImageView) bindings[2], (MaterialCardView) bindings[0], (TextView) bindings[1]);
    this.card.setTag(null);
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any earlier bits, so the initial -1 is replaced here
        // during construction.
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
        // This is the same id that setText passes to notifyPropertyChanged. Any other id returns
        // false, so the caller can tell the variable was not taken.
        if (183 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(183);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String text = null;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    text = mText;
    // 0x6 covers both the text bit 0x2 and the full-rebind bit 0x4. After invalidateAll (flags
    // 0x4) the text is applied even if setText was never called, and in that case mText is null.
    if ((dirtyFlags & 0x6L) != 0) {
        adapters.TextBindingAdapters.setText(this.textView, text);
    }
  }
}
