/*
 * Tag-card binding with no variables. Its three views (card 0, content layout 1, text view 2) are
 * found by binding tag, and its only bound work happens on a full rebind. executeBindings then
 * paints the content layout with a colour resource and passes null to the text adapter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.calvavo.R;

public class TagCardBindingImpl extends TagCardBinding {
  // 0x8: full rebind
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout contentLayout;

  public TagCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private TagCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (TextView) bindings[2]);
    // Held here rather than in the base class, which only knows the card and the text view.
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.card.setTag(null);
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the only bit written to mDirtyFlags, so the checks below match only after
        // invalidateAll.
        mDirtyFlags = 0x8L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int backgroundColor = 0;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after invalidateAll the flags are 0x8; 0x8 & 0xc = 0x8, so the colour is read from
    // the resource using the layout's context.
    if ((dirtyFlags & 0xcL) != 0) {
        if((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= 0x10L;
        }


        backgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.contentLayout, com.calvavo.R.color.bamw_choose_tag_bg);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // A new ColorDrawable is built on each full rebind.
        app.view.util.ViewUtils.setBackground(this.contentLayout, new android.graphics.drawable.ColorDrawable(backgroundColor));
    }
    // 0xa also includes 0x8, so this runs on every full rebind with a null value.
    if ((dirtyFlags & 0xaL) != 0) {
        adapters.TextBindingAdapters.setText(this.textView, null);
    }
  }
}
