/*
 * Holds the views of a card item layout for data binding: a card, its container, an image and two
 * text views. Each reference is final and set once in the constructor, so callers read views
 * straight off the binding.
 */
package app.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class CardItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    // ImageView.
    public final ShapeableImageView notificationTimeslotImg;

    // TextView.
    public final AppCompatTextView subTitleView;

    // MAterialCardview.
    public final MaterialCardView card;

    // Title.
    public final AppCompatTextView titleView;

    /**
     * mRoot goes to ViewDataBinding unchanged with the binding object and root view, and each view
     * argument is stored in its matching field.
     */
    public CardItemBinding(Object obj, View view, int mRoot, ConstraintLayout linearRoot, ShapeableImageView timeslotImg,
                              AppCompatTextView subTitle, MaterialCardView cardv, AppCompatTextView title) {
        super(obj, view, mRoot);

        container = linearRoot;

        notificationTimeslotImg = timeslotImg;

        subTitleView = subTitle;

        card = cardv;

        titleView = title;
    }
}
