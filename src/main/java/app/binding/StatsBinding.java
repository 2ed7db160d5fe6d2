/*
 * Binds a stats section layout that has no variables and no expressions, so each pass only clears
 * the dirty mask. Twelve views are looked up by id through viewIds into slots 1 to 12 of a 13-slot
 * array, and the constructor passes them to the base in a fixed order; slot 0 is the root, whose
 * tag is cleared. invalidateAll sets the mask to 0x1 and requests a rebind, and hasPendingBindings
 * reports whether the mask is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

public class StatsBinding extends StatsBindingBase {

  @Nullable
  public static final SparseIntArray
      viewIds;

  static {
    // Each id gets its own slot from 1 to 12, leaving slot 0 for the root view, which matches the
    // size 13 passed to mapBindings.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.container_stats1, 1);
    viewIds.put(R.id.iv_smile, 2);
    viewIds.put(R.id.container_smile_text, 3);
    viewIds.put(R.id.tv_smile_count, 4);
    viewIds.put(R.id.tv_smile_text, 5);
    viewIds.put(R.id.divider, 6);
    viewIds.put(R.id.container_stats2, 7);
    viewIds.put(R.id.iv_chats, 8);
    viewIds.put(R.id.container_chat_text, 9);
    viewIds.put(R.id.tv_chat_count, 10);
    viewIds.put(R.id.tv_chat_text, 11);
    viewIds.put(R.id.tv_stats_insights, 12);
  }

  public long dirtyFlags = -1;

  public StatsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13,
        null, viewIds));
  }

  private StatsBinding(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // The order of the casts must match the base constructor's parameters: chat text container
    // (9), smile text container (3), the stats containers (1, 7), the divider (6), then the icons
    // and text views.
    super(bindingComponent, view, 0,
        (ConstraintLayout) bindings[9],
        (ConstraintLayout) bindings[3],
        (ConstraintLayout) bindings[1],
        (ConstraintLayout) bindings[7],
        (View) bindings[6],
        (AppCompatImageView) bindings[8],
        (AppCompatImageView) bindings[2],
        (TextView) bindings[10],
        (TextView) bindings[11],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[12]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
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
