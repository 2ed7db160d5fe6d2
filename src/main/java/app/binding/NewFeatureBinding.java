/*
 * Concrete binding for a feature-introduction layout with a banner image, texts, a detail list and
 * a start button inside a wrapper frame. It binds no variables: its seven child views are found by
 * id and passed to the superclass, and a binding pass only clears the dirty flag.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;

public class NewFeatureBinding extends NewFeatureBindingBase {

  /**
   * Each child slot from 1 to 7 comes from a view id; slot 0 is the RelativeLayout root.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIdIndex.put(R.id.imgTopBanner, 1);
    viewIdIndex.put(R.id.introducing_tv, 2);
    viewIdIndex.put(R.id.chat_et_tv, 3);
    viewIdIndex.put(R.id.desc_tv, 4);
    viewIdIndex.put(R.id.rv_new_feature_detail, 5);
    viewIdIndex.put(R.id.flBtnWrapper, 6);
    viewIdIndex.put(R.id.btnStartTalking, 7);
  }

  public NewFeatureBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndex));
  }

  private NewFeatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The constructor order differs from the slot order: button 7, chat text 3, description 4,
    // wrapper 6, banner 1, intro 2, list 5.
    super(bindingComponent, root, 0, (MaterialButton) bindings[7], (AppCompatTextView) bindings[3],
        (TextView) bindings[4], (FrameLayout) bindings[6], (AppCompatImageView) bindings[1],
        (AppCompatTextView) bindings[2], (RecyclerView) bindings[5]);
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reports pending work between invalidateAll and the next executeBindings; with no
      // variables, nothing else raises the flag.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
