/*
 * Binds the theme picker screen. A BackgroundThemeViewState item drives button enablement, the
 * progress bar and the quote shown in an included layout. An enabled flag decides how the two
 * buttons' visibility is set. Setters set dirty bits (2 item, 4 enabled, 8 full refresh) and
 * request a rebind. executeBindings applies only the groups whose bits are set, then runs the
 * included binding's pending work. Invalidation, pending checks and the lifecycle owner are all
 * passed down to the included binding, so the two bindings stay in step.
 */
package app.binding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;

import app.databinding3.AbstractQuoteBinding;
import theme.BackgroundThemeViewState;
import app.view.util.ViewUtils;

public class ThemeScreenBinding extends ThemeScreenBaseBinding {

  /**
   * The root (slot 0) contains one include, include_mantra_on_screen, and its binding is stored in
   * slot 5 of the eight-slot array.
   */
  public static final IncludedLayouts INCLUDES = new IncludedLayouts(8);
  static {
    INCLUDES.setIncludes(0, new String[] {"include_mantra_on_screen"}, new int[] {5}, new int[] {R.layout.include_mantra_on_screen});
  }

  public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
  static {
    VIEWS_BY_ID.put(R.id.preview_view, 6);
    VIEWS_BY_ID.put(R.id.theme_recycler_view, 7);
  }

  public long mDirtyFlags = -1L;

  public ThemeScreenBinding(DataBindingComponent bindingComponent, View root) {
    // The views are mapped once and shared by all constructor arguments.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_BY_ID));
  }

  /**
   * Slot order: 0 root, 1 container, 2 secondaryButton, 3 primaryButton, 4 progressBar, 5 included
   * binding, 6 preview_view, 7 theme_recycler_view.
   */
  private ThemeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    super(bindingComponent, root, 1, ((LinearLayout) bindings[1]),
      ((MaterialButton) bindings[3]), ((ProgressBar)
      bindings[4]), ((AbstractQuoteBinding) bindings[5]),
      ((AppCompatImageView) bindings[6]), ((MaterialButton)
      bindings[2]), ((RecyclerView) bindings[7]));
    AbstractQuoteBinding footerBinding;
    this.container.setTag(null);
    this.primaryButton.setTag(null);
    this.progressBar.setTag(null);
    footerBinding = this.includedBinding;
    // Makes this binding the container of the included quote binding.
    setContainedBinding(footerBinding);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.secondaryButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long flags = 0;
    BackgroundThemeViewState item;
    boolean hasSelectedTheme = false;
    boolean isBusy = false;
    String selectedMantraName = null;
    Boolean enabled;
    boolean isEnabled = false;
    boolean isMount = false;
    boolean updateBinding = false;
    synchronized (this) {
      flags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    item = super.mItem;
    enabled = super.mEnabled;

    // Mask 10 means item or full refresh. With a null item the defaults stay: both buttons
    // disabled, progress not shown, quote null.
    if ((flags & 10L) != 0L) {
      if (item != null) {
        selectedMantraName = item.selectedMantraName;
        isBusy = item.isBusy;
        hasSelectedTheme = item.hasSelectedTheme;
      }
    }

    // Mask 12 means enabled or full refresh. A null flag unboxes to false, which makes isMount
    // true. primaryButton then receives true and secondaryButton false, and a true flag swaps
    // them, so the two buttons always get opposite visibility values.
    if ((flags & 12L) != 0L) {
      isEnabled = safeUnbox(enabled);
      isMount = safeUnbox(!isEnabled);
    }

    // Nested scrolling and the include's loading flag are set only on a full refresh (bit 8),
    // never from a later setter call alone.
    if ((flags & 8L) != 0L) {
      updateBinding = true;
    }
    if (updateBinding) {
      ViewUtils.enableNestedScrolling(this.container, true);
      this.includedBinding.setLoading(Boolean.TRUE);
    }
    if ((flags & 10L) != 0L) {
      this.primaryButton.setEnabled(hasSelectedTheme);
      ViewUtils.setVisible(this.progressBar, isBusy);
      this.includedBinding.setQuote(selectedMantraName);
      this.secondaryButton.setEnabled(hasSelectedTheme);
    }
    if ((flags & 12L) != 0L) {
      ViewUtils.setVisible(this.primaryButton, isMount);
      ViewUtils.setVisible(this.secondaryButton, isEnabled);
    }
    AbstractQuoteBinding footerBinding;
    footerBinding = this.includedBinding;
    // Runs the included binding's pending work after this one's, so the quote set above reaches
    // its views in the same pass.
    executeBindingsOn(footerBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also reports pending work when only the included binding has changes.
    if (includedBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    AbstractQuoteBinding footerBinding;
    synchronized(this) {
      mDirtyFlags = 8L;
    }
    footerBinding = this.includedBinding;
    // Passes the full refresh on so the included layout is rebound too.
    footerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    AbstractQuoteBinding footerBinding;
    super.setLifecycleOwner(lifecycleOwner);
    footerBinding = this.includedBinding;
    // Gives the included binding the same owner, so both bindings run under one lifecycle.
    footerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setEnabled(Boolean enabled) {
    this.mEnabled = enabled;
    synchronized (this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(80);
    requestRebind();
  }

  @Override
  public void setItem(BackgroundThemeViewState item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(200);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (80 == variableId) {
            setEnabled((Boolean) variable);
        } else if (200 == variableId) {
            setItem((BackgroundThemeViewState) variable);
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
