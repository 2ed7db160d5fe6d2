/*
 * Builds the comments screen binding from an 8-slot view array: slots 4 and 5 are included layouts
 * with their own bindings, slot 3 becomes a comment box binding through id lookups, and the rest
 * are views. setPostEnabled marks bit 0x4 and invalidateAll marks bit 0x8. executeBindings applies
 * the marked changes and then runs both included bindings. Pending checks, invalidation and the
 * lifecycle owner all reach the included bindings too.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.calvavo.R;

import app.databinding3.LoaderLayoutBinding;
import app.view.util.BindingAdapters;
import app.view.util.DrawableUtils;

public class CommentsBinding extends CommentsBaseBinding {

  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
  public static final SparseIntArray VIEWS_BY_ID;
  public long mDirtyFlags = -1;
  public final ConstraintLayout mboundView12;

  static {
    // Both includes belong to the root in slot 0: the loader goes to slot 4 and the expanded image
    // to slot 5.
    INCLUDES.setIncludes(0,
        new String[] {
            "view_progress_loader", "fragment_inspire_image_expanded"
        },
        new int[] { 4, 5 },
        new int[] { R.layout.view_progress_loader, R.layout.fragment_inspire_image_expanded });
  }

  static {
    // Views with these ids fill slots 3, 6 and 7.
    VIEWS_BY_ID = new SparseIntArray();
    VIEWS_BY_ID.put(R.id.comment_box, 3);
    VIEWS_BY_ID.put(R.id.toolbar, 6);
    VIEWS_BY_ID.put(R.id.rv_comments, 7);
  }

  public CommentsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_BY_ID));
  }

  private CommentsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // bindCommentBox runs before the superclass constructor, so a missing view inside the comment
    // box makes construction fail.
    super(bindingComponent, root, 2, bindCommentBox(views[3]), ((ExpandedImageBinding) views[5]), ((ShapeableImageView) views[1]), ((ShapeableImageView) views[2]), ((LoaderLayoutBinding) views[4]), ((RecyclerView) views[7]), ((ConstraintLayout) views[6]));
    // Registers each included binding as a child, so its rebind requests run through this binding.
    setContainedBinding(this.imageExpanded);

    this.avatarImage.setTag(null);
    this.sendIcon.setTag(null);
    setContainedBinding(this.progressLoader);

    this.mboundView12 = ((ConstraintLayout) views[0]);
    this.mboundView12.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
}

  // The comment box is a plain view binding, so its child views are looked up here; absent box gives null.
  private static PostInputBinding bindCommentBox(Object commentBoxView) {
    // An empty comment box slot yields a null commentBox instead of an exception.
    if (commentBoxView == null) {
      return null;
    }
    View view = (View) commentBoxView;
    // id always holds the view about to be looked up, so the error names the first one missing;
    // for example, if btn_post is found but comment_box_parent is not, the message names
    // comment_box_parent.
    int id = R.id.btn_post;
    TextView btnPost = (TextView) DrawableUtils.findChildViewById(view, R.id.btn_post);
    if (btnPost != null) {
      id = R.id.comment_box_parent;
      ConstraintLayout commentBoxParent = (ConstraintLayout) DrawableUtils.findChildViewById(view, R.id.comment_box_parent);
      if (commentBoxParent != null) {
        id = R.id.iv_avatar;
        ShapeableImageView avatar = (ShapeableImageView) DrawableUtils.findChildViewById(view, R.id.iv_avatar);
        if (avatar != null) {
          id = R.id.message_view;
          TextInputEditText messageView = (TextInputEditText) DrawableUtils.findChildViewById(view, R.id.message_view);
          if (messageView != null) {
            id = R.id.message_view_container;
            ScrollView messageViewContainer = (ScrollView) DrawableUtils.findChildViewById(view, R.id.message_view_container);
            if (messageViewContainer != null) {
              // The comment box view itself becomes the root ConstraintLayout of the new binding.
              return new PostInputBinding((ConstraintLayout) view, btnPost, commentBoxParent, avatar, messageView, messageViewContainer);
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean PostEnabled = this.mPostEnabled;

    boolean flagTwo3 = false;

    // 0xc combines setPostEnabled's bit 0x4 with the full-rebind bit 0x8, so either one recomputes
    // the value.
    if ((dirtyFlags & 0xcL) != 0) {
        flagTwo3 = safeUnbox(PostEnabled);
    }

    if ((dirtyFlags & 0xcL) != 0) {
        BindingAdapters.isVisible(this.imageExpanded.getRoot(), flagTwo3);
    }
    // Only on a full rebind, so the rounding and nested scrolling are set once per invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {
        BindingAdapters.setRoundImage(this.avatarImage, true);
        BindingAdapters.setRoundImage(this.sendIcon, true);
        BindingAdapters.enableNestedScrolling(this.mboundView12, true);
    }

    // Both children run on every pass, whatever the local flags are.
    executeBindingsOn(this.progressLoader);
    executeBindingsOn(this.imageExpanded);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in either included binding also counts as pending here.
    if (progressLoader.hasPendingBindings()) {
      return true;
    }
    if (imageExpanded.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // Invalidates both children too, so a full rebind refreshes all three layouts.
    progressLoader.invalidateAll();
    imageExpanded.invalidateAll();
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each included binding is separate, so each must receive the owner explicitly.
    progressLoader.setLifecycleOwner(lifecycleOwner);
    imageExpanded.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setPostEnabled(Boolean PostEnabled) {
    this.mPostEnabled = PostEnabled;
    synchronized(this) {
        this.mDirtyFlags |= 0x4L;
    }
    this.notifyPropertyChanged(78);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (78 == variableId) {
            setPostEnabled((Boolean) variable);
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
