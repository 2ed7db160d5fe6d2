/*
 * Abstract binding for a bottom-sheet layout with a button, an icon, a flow layout for child views
 * and an included loader binding. The static inflate helper returns whatever binding
 * DataBindingUtil creates for the fixed layout resource, typed as this class.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.nex3z.flowlayout.FlowLayout;

import app.databinding3.LoaderBinding3;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calvavo.R;

public abstract class SheetContentBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  @Nullable
  public final MaterialButton button;

  public final FlowLayout flowLayout;

  @Nullable
  public final AppCompatImageView iconView;

  /**
   * Marked nullable here, yet the subclass calls methods on it in invalidateAll,
   * hasPendingBindings and executeBindings.
   */
  @Nullable
  public final LoaderBinding3 loader;

  /**
   * Parameter order must match the casts in the subclass. Only four of the six views are kept in
   * fields.
   */
  public SheetContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutHeader, MaterialButton closeBtn, FlowLayout issuesContainer,
      AppCompatImageView ivClose, LoaderBinding3 loader, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = closeBtn;
    this.flowLayout = issuesContainer;
    this.iconView = ivClose;
    this.loader = loader;
  }

    /**
     * With attachToRoot false and a non-null root, the root's layout params are applied but the
     * view is not added; the caller must add it.
     */
    public static SheetContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.become_mworrior_choose_tags_bottom_sheet, root, attachToRoot);
    }
}
