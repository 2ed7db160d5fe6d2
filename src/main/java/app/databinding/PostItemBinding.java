/*
 * Binds a post card row. A single title string sets a text view's content and is also passed to
 * ViewUtils.setVisibleIfNotNull for that view. An included item_post_footer layout is kept in step
 * by forwarding invalidation, pending checks, the lifecycle owner and each bind pass. Dirty bit 4
 * marks the title and bit 8 a full refresh.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;

import adapters.TextBindingAdapters;
import app.view.util.ViewUtils;

public class PostItemBinding extends PostItemBaseBinding {

  /**
   * Slot 1, a ConstraintLayout inside the root, holds the include, and the include's binding is
   * stored in slot 3 of sixteen.
   */
  public static final IncludedLayouts INCLUDES = new IncludedLayouts(16);
  static {
    INCLUDES.setIncludes(1, new String[] {"item_post_footer"}, new int[] {3}, new int[] {R.layout.item_post_footer});
  }

  /**
   * Ids map to slots 4 through 15. Slots 0 to 3 are the root, the include's parent, a text view
   * with no id entry and the included binding.
   */
  public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
  static {
    VIEWS_BY_ID.put(R.id.card_post, 4);
    VIEWS_BY_ID.put(R.id.postStatusContainer, 5);
    VIEWS_BY_ID.put(R.id.postStatusMsg, 6);
    VIEWS_BY_ID.put(R.id.postStatusInfo, 7);
    VIEWS_BY_ID.put(R.id.postImg, 8);
    VIEWS_BY_ID.put(R.id.postUsername, 9);
    VIEWS_BY_ID.put(R.id.iv_pin, 10);
    VIEWS_BY_ID.put(R.id.post_options_menu, 11);
    VIEWS_BY_ID.put(R.id.channelsContainer, 12);
    VIEWS_BY_ID.put(R.id.barrier, 13);
    VIEWS_BY_ID.put(R.id.postContent, 14);
    VIEWS_BY_ID.put(R.id.postActionImage, 15);
  }

  public long mDirtyFlags = -1L;

  public PostItemBinding(DataBindingComponent bindingComponent, View root) {
    // The views are mapped once and shared by all constructor arguments.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_BY_ID));
  }

  private PostItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, ((Barrier) bindings[13]), ((MaterialCardView)
      bindings[4]), ((FlexboxLayout) bindings[12]), ((PostFooterLayoutBinding) bindings[3]),
      ((ShapeableImageView) bindings[10]), ((ShapeableImageView)
      bindings[15]), ((MaterialTextView) bindings[14]), ((ShapeableImageView) bindings[8]),
      ((AppCompatImageView) bindings[11]), ((ConstraintLayout)
      bindings[5]), ((ShapeableImageView) bindings[7]), ((MaterialTextView) bindings[6]),
      ((MaterialTextView) bindings[2]), ((MaterialTextView)
      bindings[9]));
    PostFooterLayoutBinding footerBinding;
    footerBinding = this.headerBinding;
    // Makes this binding the container of the included footer layout binding.
    setContainedBinding(footerBinding);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.likeCount.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    String title;
    long flags = 0;
    synchronized (this) {
      flags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    title = this.title;
    // Mask 12 means title or full refresh. Example: calling only setTitle gives flags 4, and 4 &
    // 12 is 4, so the text and its visibility are rewritten.
    if ((flags & 12L) != 0L) {
      ViewUtils.setVisibleIfNotNull(this.likeCount, title);
      TextBindingAdapters.setText(this.likeCount, title);
    }
    PostFooterLayoutBinding footerBinding;
    footerBinding = this.headerBinding;
    // The included footer is bound after this row's own view in every pass.
    executeBindingsOn(footerBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work when only the included footer has changes.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    PostFooterLayoutBinding footerBinding;
    synchronized(this) {
            mDirtyFlags = 8L;
    }
    footerBinding = this.headerBinding;
    // Passes the full refresh on so the footer is rebound too.
    footerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    PostFooterLayoutBinding footerBinding;
    super.setLifecycleOwner(lifecycleOwner);
    footerBinding = this.headerBinding;
    // Gives the footer the same lifecycle owner as this row.
    footerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 4L;
    }
    // PostFooterBinding uses the same id, 185, for its caption setter.
    notifyPropertyChanged(185);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 185 is accepted. Any other id returns false, and a value that is not a String
        // fails at the cast.
        if (185 == variableId) {
            setTitle((String) variable);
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
