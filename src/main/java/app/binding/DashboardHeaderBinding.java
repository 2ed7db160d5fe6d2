/*
 * Binds the dashboard header layout. Twelve views are located through mapBindings; eleven go to
 * DashboardHeaderBindingBase, and the toolbar is kept here. No variables are bound, and the only
 * dirty bit, 0x01, is set by invalidateAll. executeBindings then applies the ViewUtils scroll and
 * margin helpers to the toolbar, recycler view and root layout. Because nothing else sets that
 * bit, the helpers run once after construction and again only after a later invalidateAll.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvavo.R;

import app.view.util.ViewUtils;

public class DashboardHeaderBinding extends DashboardHeaderBindingBase {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    // Ids fill slots 4 to 11. Slots 0 to 3 (motion layout, toolbar, recycler view and root layout)
    // are found through binding tags instead, which is why the constructor clears their tags.
    VIEW_ID_MAP.put(R.id.iv_theme, 4);
    VIEW_ID_MAP.put(R.id.iv_quote, 5);
    VIEW_ID_MAP.put(R.id.tv_mantra, 6);
    VIEW_ID_MAP.put(R.id.coordinator_layout, 7);
    VIEW_ID_MAP.put(R.id.appBarLayout, 8);
    VIEW_ID_MAP.put(R.id.tv_greeting, 9);
    VIEW_ID_MAP.put(R.id.tv_username, 10);
    VIEW_ID_MAP.put(R.id.notifications_button, 11);
  }

  /**
   * Kept in this class because the base class has no toolbar field.
   */
  public final Toolbar toolbar;
  /**
   * All bits are set until invalidateAll in the constructor sets it to 0x01.
   */
  public long dirtyFlags = -1;

  /** Initializes a new instance of the `DashboardHeaderBinding` class. */
  public DashboardHeaderBinding(DataBindingComponent component, View parent) {
    this(component, parent, ViewDataBinding.mapBindings(component, parent, 12, null, VIEW_ID_MAP));
  }

  private DashboardHeaderBinding(DataBindingComponent component, View parent, Object[] objects) {
    super(
       component,
        parent,
        0,
        (AppBarLayout) objects[8],
        (CoordinatorLayout) objects[7],
        (AppCompatImageView) objects[5],
        (AppCompatImageView) objects[4],
        (MotionLayout) objects[0],
        (ShapeableImageView) objects[11],
        (RecyclerView) objects[2],
        (ConstraintLayout) objects[3],
        (TextView) objects[9],
        (TextView) objects[6],
        (TextView) objects[10]);
    this.toolbar = (Toolbar) objects[1];
    this.toolbar.setTag(null);
    this.motionLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.rootLayout.setTag(null);
    // Registers the binding on the parent view so DataBindingUtil.getBinding can return it.
    parent.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /** Executes the bindings. */
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copy and clear under the lock, so an invalidateAll on another thread is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only invalidateAll sets 0x01, so these helpers run on the first pass and after each later
    // invalidateAll, never on other rebinds.
    if ((dirtyFlags & 0x01L) != 0) {
      ViewUtils.enableOverScroll(this.toolbar, true);
      ViewUtils.addBottomNavMargin(this.recyclerView);
      ViewUtils.enableNestedScrolling(this.recyclerView, true);
      ViewUtils.enableOverScroll(this.rootLayout, true);
    }
  }

  /** Checks if there are pending bindings. */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /** Invalidates all data. */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x01L;
    }
    requestRebind();
  }

    /**
     * No variables are declared, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
