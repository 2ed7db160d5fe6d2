/*
 * Binds the share card layout, which declares no data variables. Its work is to locate the root
 * and the twelve id-mapped views and hand them to the base class by slot. executeBindings only
 * clears the dirty bits and setVariable returns false for every id, so no code here writes content
 * into the views.
 */
package app.binding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

public class ShareScreenBinding extends ShareScreenBaseBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
   * root.
   */
  public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
  static {
    VIEWS_BY_ID.put(R.id.card_view, 1);
    VIEWS_BY_ID.put(R.id.constraint_layout, 2);
    VIEWS_BY_ID.put(R.id.iv_logo, 3);
    VIEWS_BY_ID.put(R.id.iv_feedback, 4);
    VIEWS_BY_ID.put(R.id.tv_feedback, 5);
    VIEWS_BY_ID.put(R.id.text_feedback_from, 6);
    VIEWS_BY_ID.put(R.id.llShareButtons, 7);
    VIEWS_BY_ID.put(R.id.rlInspireShareBtn, 8);
    VIEWS_BY_ID.put(R.id.inspire_share_btn, 9);
    VIEWS_BY_ID.put(R.id.inspire_share_txt, 10);
    VIEWS_BY_ID.put(R.id.rlShareBtn, 11);
    VIEWS_BY_ID.put(R.id.share_btn, 12);
  }

  public long mDirtyFlags = -1L;

  public ShareScreenBinding(DataBindingComponent bindingComponent, View root) {
    // The views are mapped once and shared by all constructor arguments.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEWS_BY_ID));
  }

  /**
   * Slots are passed by position, so the ids above decide the fields. firstLayout is the root
   * (slot 0), secondLayout is rlInspireShareBtn (8), thirdLayout is rlShareBtn (11), firstTextView
   * is text_feedback_from (6) and secondTextView is tv_feedback (5).
   */
  private ShareScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    super(bindingComponent, root, 0, ((CardView) bindings[1]),
      ((ConstraintLayout) bindings[2]),
      ((ImageView) bindings[9]),
      ((AppCompatTextView) bindings[10]),
      ((AppCompatImageView) bindings[4]),
      ((AppCompatImageView) bindings[3]),
      ((RelativeLayout) bindings[0]),
      ((RelativeLayout) bindings[7]),
      ((RelativeLayout) bindings[8]),
      ((RelativeLayout) bindings[11]),
      ((ImageView) bindings[12]),
      ((TextView) bindings[6]),
      ((TextView) bindings[5]));

    this.firstLayout.setTag(null);
    // Lets DataBindingUtil.getBinding find this object from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id because this binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
