/*
 * Abstract binding for a layout holding three flow layouts, an action button, an icon and an
 * included loader binding. The constructor receives many views but keeps only six in public final
 * fields. It has no bindable variables or setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.nex3z.flowlayout.FlowLayout;

import app.databinding3.LoaderBinding3;

public abstract class TagFlowBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  @NonNull
  public final FlowLayout flowOne;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FlowLayout flowTwo;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Included loader layout exposed as its own binding.
   */
  @NonNull
  public final LoaderBinding3 loader;

  @NonNull
  public final FlowLayout flowThree;

  /**
   * Parameter order must match the casts wherever this is constructed.
   */
  public TagFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutHeader, TextView divider, FlowLayout flowLayout1,
      AppCompatTextView titleView, MaterialButton understandBtn, TextView viewDivider,
      FlowLayout flowLayout2, AppCompatTextView titleTags, AppCompatImageView icon,
      LoaderBinding3 loader, TextView viewDivider2, FlowLayout flowLayout2Two,
      AppCompatTextView titleTags2, AppCompatTextView titleSystemOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowOne = flowLayout1;
    this.actionButton = understandBtn;
    // flowTwo comes from flowLayout2 and flowThree from flowLayout2Two, so the argument names do
    // not follow the field names.
    this.flowTwo = flowLayout2;
    this.icon = icon;
    this.loader = loader;
    this.flowThree = flowLayout2Two;
  }
}
