/*
 * Holds the views and the two bindable values of a channel item, so callers can reach them without
 * knowing the concrete binding. The constructor receives every view already located and keeps each
 * one in a final field. Subclasses implement the two abstract setters, which store the value and
 * schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ChannelItemBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAG = 0;

  public final ConstraintLayout rootLayout;
  public final ShapeableImageView selectedChannelImage;
  public final MaterialTextView channelNameView;
  public final ConstraintLayout unselectedLayout;
  public final ShapeableImageView unselectedChannelImage;
  public final MaterialTextView channelTitleView;
  /**
   * The subclass reads this through safeUnbox, so a null value counts as false.
   */
  public Boolean isSelected;

  public String channelName;

  /**
   * The views arrive already located by the concrete binding, and localFieldCount is handed on to
   * ViewDataBinding unchanged.
   */
  public ChannelItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ShapeableImageView selectedChannelImage, MaterialTextView channelNameView, ConstraintLayout unselectedLayout, ShapeableImageView unselectedChannelImage, MaterialTextView channelTitleView) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.selectedChannelImage = selectedChannelImage;
    this.channelNameView = channelNameView;
    this.unselectedLayout = unselectedLayout;
    this.unselectedChannelImage = unselectedChannelImage;
    this.channelTitleView = channelTitleView;
}

  public abstract void setSelected(Boolean isSelected);
  public abstract void setChannelName(String channelName);
}
