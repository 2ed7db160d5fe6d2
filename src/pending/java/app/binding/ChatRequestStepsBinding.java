package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;
import com.nex3z.flowlayout.FlowLayout;

import app.chatrequest.ChatRequestContentState;
import app.chatrequest.ChatRequestViewState;
import app.databinding3.TextActionBinding;
import androidx.core.content.ContextCompat;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

/**
 * Binds the chat-request steps screen: a header include, a two-line title include, and a root
 * background that depends on chips. Own dirty bits are 0x2 for the click listener, 0x8 for chips
 * and 0x10 for a full rebind. Bits 0x20 and 0x40 are derived inside executeBindings.
 */
public class ChatRequestStepsBinding extends FlowButtonsBaseBinding {

  @Nullable
  public static final IncludedLayouts includes;
  @Nullable
  public static final SparseIntArray viewIds;

  static {
    // Six slots: 0 is the root, 1 and 2 are the two includes, and 3 to 5 are the ids registered in
    // viewIds below.
    includes = new IncludedLayouts(6);
    includes
        .setIncludes(
            0, new String[] {"header_create_chat_request", "include_chat_request_steps_title"},
            new int[] {1, 2}, new int[] {R.layout.header_create_chat_request,
                                         R.layout.include_chat_request_steps_title});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.image, 3);
    viewIds.put(R.id.feelings_container, 4);
    viewIds.put(R.id.continue_btn, 5);
  }

  public long dirtyFlags = -1;
  @NonNull
  public final ConstraintLayout root;

  public final TextActionBinding headerBinding;

  public ChatRequestStepsBinding(DataBindingComponent bindingComponent, View root) {
    // The slot count of 6 must cover every index cast in the private constructor, otherwise the
    // casts index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
        includes, viewIds));
  }

  private ChatRequestStepsBinding(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    super(bindingComponent, view, 1,
        (MaterialButton) bindings[5],
        (FlowLayout) bindings[4],
        (AppCompatImageView) bindings[3],
        (TwoLineBindingBase) bindings[2]);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.headerBinding = (TextActionBinding) bindings[1];
    // Registering the includes as contained bindings ties them to this binding's rebind and
    // pending checks.
    setContainedBinding(this.headerBinding);
    setContainedBinding(this.footerBar);

    // Storing the binding in the root's tag lets it be looked up again from the view.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 replaces any pending bits instead of adding to it. This is enough because every mask
      // tested in executeBindings includes 0x10.
      dirtyFlags = 0x10L;
    }
    headerBinding.invalidateAll();
    footerBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    if (footerBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    footerBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock. A setter that runs during the pass then marks a new pass
    // instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    View.OnClickListener clickListener = this.clickListener;
    ChatRequestViewState chips = this.chips;
    boolean chipsNotNull = false;
    // 0x18 is the chips bit 0x8 plus the full-rebind bit 0x10.
    long chipsDirtyFlags = dirtyFlags & 0x18L;

    if (chipsDirtyFlags != 0) {
      if (chips != null) {
        chipsNotNull = true;
      }

      if (chipsDirtyFlags != 0) {
        if (chipsNotNull) {
          // 0x40 means chips is present and the guideline background must be loaded. 0x20 marks
          // the no-chips case.
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
    }
    Drawable rootBackground = null;
    Drawable guidelineBackground;
    if ((dirtyFlags & 0x40L) != 0) {
      ChatRequestContentState guideline;
      if (chips != null) {
        guideline = chips.guideline;
      } else {
        guideline = null;
      }
      // A missing guideline, or a null background, unboxes to resource 0.
      int guidelineBackgroundRes = safeUnbox(guideline != null ? guideline.background : null);
      Context context = getRoot().getContext();
      guidelineBackground = ContextCompat.getDrawable(context, guidelineBackgroundRes);
    } else {
      guidelineBackground = null;
    }
    long backgroundDirtyFlags = 0x18L & dirtyFlags;
    if (backgroundDirtyFlags != 0) {
      // With no chips the fixed widget background is used. Otherwise the guideline background is
      // used, which stays null when 0x40 was not set this pass.
      rootBackground = !chipsNotNull
          ? DrawableUtils.getDrawable(root.getContext(), R.drawable.bg_chat_request_widget)
          : guidelineBackground;
    }
    if (backgroundDirtyFlags != 0) {
      ViewUtils.setBackground(root, rootBackground);
    }
    // 0x12 means the click-listener bit 0x2 or a full rebind.
    if ((dirtyFlags & 0x12L) != 0) {
      headerBinding.setClickListener(clickListener);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The footer summary is a fixed string, so it is set only on a full rebind.
      footerBar.setSummary(getRoot().getResources().getString(R.string.chat_req_step_feeling_title));
    }
    // Children run after this binding has pushed new values into them, so they bind those values
    // in the same pass.
    ViewDataBinding.executeBindingsOn(this.headerBinding);
    ViewDataBinding.executeBindingsOn(this.footerBar);
  }

  @Override
  public void setChips(@Nullable ChatRequestViewState chips) {
    this.chips = chips;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setChips((ChatRequestViewState) variable);
        } else if (124 == variableId) {
            setClickListener((View.OnClickListener) variable);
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
