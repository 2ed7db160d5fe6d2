/*
 * A data binding for a layout with no variables. The constructor maps the root, the app bar and
 * the grid by index, then marks itself dirty; executeBindings only clears that flag.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvavo.R;
import com.calvavo.commonui.JMAppBar;

/**
 * Binding of sticker_affirmation (the chat's sticker picker dialog): its app bar and the sticker grid.
 * DataBinderMapperImpl builds it by name with (DataBindingComponent, View).
 */
public class StickerAffirmationBinding extends ViewDataBinding {
  @NonNull
  public final JMAppBar appBar;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Set to -1 (every bit dirty) until the constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public StickerAffirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // mapBindings collects 3 views, with no included layouts and no id table.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
  }

  private StickerAffirmationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0);
    this.appBar = (JMAppBar) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
    ((View) bindings[0]).setTag(null);
    // Tagging the root lets the data binding library find this binding again from the view.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so running bindings only clears the flag, under the same lock that
    // invalidateAll takes.
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every variable id is reported as not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so field changes never cause a rebind.
    return false;
  }
}
