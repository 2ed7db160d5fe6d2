/*
 * Holds the view binding for a layout with a root ConstraintLayout and one text view found by id.
 * No expressions or variables are bound, so the dirty flag only records whether the pending rebind
 * pass has run.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

public class AdviserOptionBinding extends AdviserOptionBindingBase {
   /**
    * Maps the option text view's id to binding slot 1. Slot 0 is the root.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.tv_opt_adviser, 1);
   }

   public AdviserOptionBinding(DataBindingComponent bindingComponent, View root) {
      // Two slots: the root at 0 and the id-mapped text view at 1.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
   }

   private AdviserOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag(null);
      // Lets DataBindingUtil.getBinding(root) find this binding later.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // Only clears the flag, because this layout has no expressions to apply.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, since this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
