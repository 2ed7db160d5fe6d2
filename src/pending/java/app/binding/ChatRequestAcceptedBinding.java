package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.calvavo.R;

import adapters.TextBindingAdapters;
import androidx.core.content.ContextCompat;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

/**
 * Binds the accepted-state layout. Every view value applied here is a constant: views hidden,
 * texts cleared, the button disabled. Own bits are 0x2, 0x4, 0x8, 0x10 and 0x20, plus 0x40 for a
 * full rebind.
 */
public class ChatRequestAcceptedBinding extends ProgressLayoutBinding {

  @Nullable
  public static final IncludedLayouts includes;

  static {
    // Ten slots: 0 is the root and 9 is the included layout. No viewIds are passed, so mapBindings
    // finds the other views by their tags.
    includes = new IncludedLayouts(10);
    includes
        .setIncludes(
            0, new String[]{"include_chat_request_accepted"},
            new int[]{9}, new int[]{R.layout.include_chat_request_accepted});
  }

  public long dirtyFlags = -1;
  /** The action button (slot 5) under the name this binding reads. */
  private final MaterialButton primaryButton;
  @NonNull
  public final ConstraintLayout root;

  public ChatRequestAcceptedBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
        includes, null));
  }

  private ChatRequestAcceptedBinding(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // Each cast index must match the slot of that view in the layout.
    super(bindingComponent, view, 1,
        (AppCompatTextView) bindings[6],
        (LottieAnimationView) bindings[2],
        (IncludeChatRequestAcceptedBinding) bindings[9],
        (MaterialButton) bindings[5],
        (ProgressBar) bindings[4],
        (ProgressBar) bindings[7],
        (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[8]);
    // mapBindings locates views through their tags. Once every view is mapped, the tags are
    // cleared.
    this.titleView.setTag(null);
    this.animationView.setTag(null);
    setContainedBinding(this.profileInclude);
    this.primaryButton = (MaterialButton) bindings[5];
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.primaryButton.setTag(null);
    this.progressBar.setTag(null);
    this.secondaryProgress.setTag(null);
    this.messageView.setTag(null);
    this.detailView.setTag(null);
    this.footerView.setTag(null);

    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 is part of every mask tested in executeBindings, so after invalidateAll every group
      // runs.
      dirtyFlags = 0x40L;
    }
    profileInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (profileInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    profileInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long localDirtyFlags = 0;
    synchronized (this) {
      localDirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    boolean rootVisible = (localDirtyFlags & 0x44L) != 0 ? safeUnbox((Boolean) null) : false;
    long stateDirtyFlags = localDirtyFlags & 0x48L;
    int primaryColor;
    int onPrimaryColor;
    boolean primaryVisible;
    // 0x48 is bit 0x8 or a full rebind. The extra bits set in this block only live in the local
    // copy for this pass.
    if (stateDirtyFlags != 0) {
      if (stateDirtyFlags != 0) {
        localDirtyFlags |= 0x8000L;
      }
      if ((localDirtyFlags & 0x48L) != 0) {
        localDirtyFlags |= 0x20000000L;
      }
      if ((localDirtyFlags & 0x48L) != 0) {
        localDirtyFlags = localDirtyFlags | 0x80L | 0x200L | 0x800L | 0x2000L | 0x2000000L | 0x8000000L;
      }
      // The button and detail text colors are read from resources on each pass where 0x48 is set.
      primaryColor = getColorFromResource(primaryButton, R.color.colorPrimary);
      onPrimaryColor = getColorFromResource(detailView, R.color.colorOnPrimary);
      if ((localDirtyFlags & 0x48L) != 0) {
        localDirtyFlags |= 0x20000L;
      }
      // primaryVisible is true only in a pass where 0x48 is set. Outside such a pass it is false,
      // but it is also not applied.
      primaryVisible = true;
    } else {
      primaryColor = 0;
      onPrimaryColor = 0;
      primaryVisible = false;
    }
    boolean progressVisible = (localDirtyFlags & 0x50L) != 0 ? safeUnbox((Boolean) null) : false;
    if ((localDirtyFlags & 0x40100L) != 0) {
      safeUnbox((Boolean) null);
    }
    if ((localDirtyFlags & 0x1000L) != 0) {
      getRoot().getContext().getString(0, new Object[] {null});
    }
    if ((localDirtyFlags & 0x400L) != 0) {
      Context context = getRoot().getContext();
      ContextCompat.getDrawable(context, 0);
    }
    long backgroundDirtyFlags = localDirtyFlags & 0x48L;
    Drawable background;
    if (backgroundDirtyFlags != 0) {
      background = DrawableUtils.getDrawable(root.getContext(), R.drawable.bg_chat_request_widget);
      if (backgroundDirtyFlags != 0) {
        localDirtyFlags |= 0x80000L;
      }
      if ((localDirtyFlags & 0x48L) != 0) {
        localDirtyFlags |= 0x200000L;
      }
      if ((localDirtyFlags & 0x48L) != 0) {
        localDirtyFlags |= 0x800000L;
      }
    } else {
      background = null;
    }
    // The whole state group is applied together under the same 0x48 condition that computed
    // primaryColor, onPrimaryColor, primaryVisible and background.
    if ((localDirtyFlags & 0x48L) != 0) {
      ViewUtils.setVisible(titleView, false);
      ViewUtils.setVisible(animationView, false);
      profileInclude.setShowDetails(Boolean.FALSE);
      profileInclude.setDetails(null);
      ViewUtils.setBackground(root, background);
      ViewUtils.setVisible(primaryButton, primaryVisible);
      primaryButton.setEnabled(false);
      TextBindingAdapters.setText(primaryButton, null);
      primaryButton.setTextColor(primaryColor);
      ViewUtils.setVisible(secondaryProgress, false);
      ViewUtils.setVisible(messageView, false);
      TextBindingAdapters.setText(detailView, null);
      detailView.setTextColor(onPrimaryColor);
      ViewUtils.setVisible(footerView, false);
      TextBindingAdapters.setText(footerView, null);
    }
    // Each remaining group tests one setter bit together with 0x40: 0x42, 0x44, 0x60 and 0x50.
    if ((localDirtyFlags & 0x42L) != 0) {
      titleView.setOnClickListener(null);
    }
    if ((localDirtyFlags & 0x44L) != 0) {
      ViewUtils.setVisible(root, rootVisible);
    }
    if ((localDirtyFlags & 0x60L) != 0) {
      primaryButton.setOnClickListener(null);
    }
    if ((localDirtyFlags & 0x50L) != 0) {
      ViewUtils.setVisible(progressBar, progressVisible);
    }
    // The include runs last, after profileInclude.setShowDetails and setDetails have been called
    // above.
    ViewDataBinding.executeBindingsOn(this.profileInclude);
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
