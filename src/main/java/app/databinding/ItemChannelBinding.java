/*
 * Binds the item_channel layout without data binding: inflate builds the layout with no parent and
 * looks up two children by id. On the first missing child, the labeled block is left and a
 * NullPointerException naming that view's resource is thrown. The root layout is stored twice, as
 * rootView and as rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.calvavo.R;

import app.view.util.DrawableUtils;
import androidx.viewbinding.ViewBinding;

public final class ItemChannelBinding implements ViewBinding {

  public final ShapeableImageView channelImage;
  public final MaterialTextView channelName;
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout rootView;

  public ItemChannelBinding(ConstraintLayout rootView,
      ShapeableImageView channelImage,
      MaterialTextView channelName,
      ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.channelName = channelName;
    this.rootLayout = rootLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemChannelBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_channel, null, false);
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was not found.
      id = R.id.channelImg;
      ShapeableImageView channelImage = (ShapeableImageView) DrawableUtils.findChildViewById(rootView, R.id.channelImg);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.channelName;
      MaterialTextView channelName = (MaterialTextView) DrawableUtils.findChildViewById(rootView, R.id.channelName);
      if (channelName == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other type fails here with a
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemChannelBinding(rootLayout, channelImage, channelName,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
