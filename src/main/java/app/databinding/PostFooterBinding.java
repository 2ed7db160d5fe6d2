/*
 * Binds a post header row. The enabled flag is passed to ViewUtils.setGone for the flexbox row.
 * The caption sets the content text and is also passed to ViewUtils.setVisibleIfNotNull for that
 * view. The row wraps an included item_post_footer layout and keeps its binding in step by
 * forwarding invalidation, pending checks, the lifecycle owner and each bind pass. Dirty bits are
 * 2 for enabled, 4 for caption and 8 for a full refresh.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;

import adapters.TextBindingAdapters;
import app.view.util.ViewUtils;

public class PostFooterBinding extends PostItemBaseBinding2 {

  /**
   * The root (slot 0) holds one include, item_post_footer, and its binding goes to slot 3 of ten.
   */
  public static final IncludedLayouts INCLUDES = new IncludedLayouts(10);
  static {
    INCLUDES.setIncludes(0, new String[] {"item_post_footer"}, new int[] {3}, new int[] {R.layout.item_post_footer});
  }

  public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
  static {
    VIEWS_BY_ID.put(R.id.iv_avatar, 4);
    VIEWS_BY_ID.put(R.id.postUsername, 5);
    VIEWS_BY_ID.put(R.id.iv_pin, 6);
    VIEWS_BY_ID.put(R.id.barrier, 7);
    VIEWS_BY_ID.put(R.id.postContent, 8);
    VIEWS_BY_ID.put(R.id.postActionImage, 9);
  }

  public long mDirtyFlags = -1L;

  public PostFooterBinding(DataBindingComponent bindingComponent, View root) {
    // The views are mapped once and shared by all constructor arguments.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_BY_ID));
  }

  private PostFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Fields follow slot order, not the id names. pinView is postActionImage (9), usernameView is
    // postContent (8) and actionView is postUsername (5). contentView is slot 1, which has no id
    // entry above.
    super(bindingComponent, root, 1, ((Barrier) bindings[7]),
            ((FlexboxLayout) bindings[2]), ((PostFooterLayoutBinding) bindings[3]),
            ((ShapeableImageView) bindings[4]),
            ((ShapeableImageView) bindings[6]),
            ((ShapeableImageView) bindings[9]),
            ((MaterialTextView) bindings[8]),
            ((MaterialTextView) bindings[1]),
            ((MaterialTextView) bindings[5]));
    PostFooterLayoutBinding footerBinding;
    this.flexboxLayout.setTag(null);
    footerBinding = this.footerBinding;
    setContainedBinding(footerBinding);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.contentView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long flags = 0;
    Boolean enabled;
    boolean isEnabled = false;
    String caption ;
    synchronized (this) {
      flags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    enabled = mEnabled;
    caption = mCaption;

    // Mask 10 means enabled or full refresh. A null enabled unboxes to false.
    if ((flags & 10L) != 0L) {
      isEnabled = safeUnbox(enabled);
    }
    if ((flags & 10L) != 0L) {
      ViewUtils.setGone(this.flexboxLayout, isEnabled);
    }
    // Mask 12 means caption or full refresh. Example: calling only setCaption gives flags 4, and 4
    // & 10 is 0, so the flexbox is left alone while the text and its visibility update.
    if ((flags & 12L) != 0L) {
      ViewUtils.setVisibleIfNotNull(this.contentView, caption);
      TextBindingAdapters.setText(this.contentView, caption);
    }

    PostFooterLayoutBinding footerBinding;
    footerBinding = this.footerBinding;
    // The included footer is bound after this row's own views in every pass.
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
    if (footerBinding.hasPendingBindings()) {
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
    footerBinding = this.footerBinding;
    // Passes the full refresh on so the footer is rebound too.
    footerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    PostFooterLayoutBinding footerBinding;
    super.setLifecycleOwner(lifecycleOwner);
    footerBinding = this.footerBinding;
    // Gives the footer the same lifecycle owner as this row.
    footerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setEnabled(Boolean enabled) {
    this.mEnabled = enabled;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(91);
    requestRebind();
  }

  @Override
  public void setCaption(String caption) {
    this.mCaption = caption;
    synchronized (this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(185);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (91 == variableId) {
            setEnabled((Boolean) variable);
        } else if (185 == variableId) {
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
