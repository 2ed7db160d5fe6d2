/*
 * Binds a toolbar layout whose single variable, a nullable Boolean, drives the visibility of the
 * navigation icon. Setters and invalidateAll set bits in a dirty mask under the instance lock and
 * then request a rebind. executeBindings later takes and clears that mask and applies the
 * visibility only when a relevant bit was set.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.view.util.ViewUtils;

public class ToolbarBinding2 extends ToolbarBaseBinding {
  /**
   * Starts as -1, with every bit set, so the first executeBindings applies the variable even
   * before any setter runs.
   */
  public long dirtyFlags = -1L;

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal;
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    boolean toolbarVisibleGetNavHostViewCurrentFragmentPrimaryNavigationFragmentJavaLangBooleanFalseJavaLangBooleanFalse = false;
    java.lang.Boolean toolbarVisible = this.toolbarVisible;

    // Mask 0x6 covers bit 0x2 from setToolbarVisible and bit 0x4 from invalidateAll; after
    // invalidateAll, 0x4 & 0x6 = 0x4, so the icon is updated. safeUnbox turns a null Boolean into
    // false, which hides the icon.
    if ((dirtyFlagsLocal & 0x6L) != 0) {
      toolbarVisibleGetNavHostViewCurrentFragmentPrimaryNavigationFragmentJavaLangBooleanFalseJavaLangBooleanFalse = safeUnbox(toolbarVisible);
    }
    if ((dirtyFlagsLocal & 0x6L) != 0) {
      ViewUtils.setVisible(this.navigationIcon, toolbarVisibleGetNavHostViewCurrentFragmentPrimaryNavigationFragmentJavaLangBooleanFalseJavaLangBooleanFalse);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending bits are replaced by the full-rebind bit.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setToolbarVisible(@Nullable java.lang.Boolean ToolbarVisible) {
    this.toolbarVisible = ToolbarVisible;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  public ToolbarBinding2(DataBindingComponent bindingComponent, View[] root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ToolbarBinding2(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0
        , (MaterialToolbar) bindings[0], (AppCompatImageView) bindings[1]
        );
    this.toolbar.setTag(null);
    this.navigationIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (59 == variableId) {
            setToolbarVisible((java.lang.Boolean) variable);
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
