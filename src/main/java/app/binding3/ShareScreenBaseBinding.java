/*
 * Abstract binding for the share card layout. It exposes the card, three relative layouts and two
 * text views, and has no variables or bind logic of its own.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ShareScreenBaseBinding extends ViewDataBinding {

  public final CardView cardView;
  public final TextView firstTextView;
  public final TextView secondTextView;
  public final RelativeLayout firstLayout;
  public final RelativeLayout secondLayout;
  public final RelativeLayout thirdLayout;

  /**
   * firstTextView takes the feedbackFrom argument and secondTextView takes the feedback argument.
   * The card and the three layouts keep their own names.
   */
  public ShareScreenBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView,
                          ConstraintLayout constraintLayout,
                          ImageView logoView,
                          AppCompatTextView feedbackTextView ,
                          AppCompatImageView shareButtonTxt,
                          AppCompatImageView shareButton, RelativeLayout firstLayout,
                          RelativeLayout shareButtonSurface, RelativeLayout secondLayout,
                          RelativeLayout thirdLayout, ImageView logo,
                          TextView feedbackFrom, TextView feedback) {
    super(bindingComponent, root, localFieldCount);

    this.cardView = cardView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstTextView = feedbackFrom;
    this.secondTextView = feedback;
  }

}
