/*
 * Binds the main tabs screen, which has a title, tabs, a pager and an included chat request bottom
 * sheet with its own nested binding. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each forward to that nested binding, so the parent and child always rebind and
 * observe lifecycle together. Only a full invalidation (bit 2) turns on overscroll for the sheet
 * root and the title.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvavo.R;

import app.view.util.ViewUtils;

public class MainTabsBinding extends MainTabsBindingBase {
   /**
    * Seven slots for this layout. The include entry says the root (index 0) contains
    * fragment_chat_request_bottomsheet, whose binding goes in slot 2.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      sIncludes.setIncludes(0, new String[]{"fragment_chat_request_bottomsheet"}, new int[]{2}, new int[]{R.layout.fragment_chat_request_bottomsheet});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.guidelines, 3);
      sViewsWithIds.put(R.id.tabs, 4);
      sViewsWithIds.put(R.id.view_pager, 5);
      sViewsWithIds.put(R.id.guideline_for_snackbar, 6);
   }

   public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
      // Slot 1 is the title text, found by its binding tag; slots 3 to 6 are found by id through
      // sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (ContainerRecyclerBinding)bindings[2], (Guideline)bindings[6], (AppCompatImageView)bindings[3], (TabLayout)bindings[4], (TextView)bindings[1], (ViewPager2)bindings[5]);
      // Registers the included binding as a child of this one.
      this.setContainedBinding(this.chatRequestBottomSheet);
      ((CoordinatorLayout)bindings[0]).setTag(null);
      this.titleText.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      if ((dirtyFlags & 2L) != 0L) {
         // Runs only after invalidateAll, not on every pass.
         ViewUtils.enableOverScrollAlt(this.chatRequestBottomSheet.getRoot(), true);
         ViewUtils.enableOverScroll(this.titleText, true);
      }

      // Called on every pass, whatever the flags, so the bottom sheet's pending changes are
      // applied along with the parent.
      ViewDataBinding.executeBindingsOn(this.chatRequestBottomSheet);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // The parent also reports pending work while the included sheet still has unapplied
      // bindings.
      if (this.chatRequestBottomSheet.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      // Invalidates the included sheet too, so both are rebound from scratch.
      this.chatRequestBottomSheet.invalidateAll();
      this.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Passes the owner to the sheet's binding so its LiveData observers follow the same
      // lifecycle.
      this.chatRequestBottomSheet.setLifecycleOwner(lifecycleOwner);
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
