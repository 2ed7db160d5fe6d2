/*
 * Holds direct references to the views of a corners screen layout as final fields, each set once
 * in the constructor. The views are an app bar, a pager, a container, three cards and a slot row.
 * CornersBindingImpl supplies the concrete views and the rebinding steps, while this abstract type
 * fixes which views callers can reach.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.calvavo.commonui.JMAppBar;

public abstract class CornersBinding extends ViewDataBinding {
    public final JMAppBar appBar;
    public final ViewPager2 cornersViewPager;
    public final ConstraintLayout cornersContainer;
    public final MaterialCardView cornerCard1;
    public final MaterialCardView cornerCard2;
    public final MaterialCardView cornerCard3;
    public final LinearLayout cornerSlots;

    public CornersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            JMAppBar appBar, ShapeableImageView contentLockedImg,
            ViewPager2 cornersViewPager, ConstraintLayout cornersContainer,
            MaterialCardView newCorner1, ShapeableImageView newCorner1img,
            MaterialTextView newCorner1title, MaterialCardView newCorner2,
            ShapeableImageView newCorner2img, MaterialCardView newCorner3,
            ShapeableImageView newCorner3img, LinearLayout cornerSlots) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.cornersViewPager = cornersViewPager;
        this.cornersContainer = cornersContainer;
        // The newCorner1 to newCorner3 card parameters are stored as cornerCard1 to cornerCard3,
        // so callers reach the cards by these field names rather than by the parameter names.
        this.cornerCard1 = newCorner1;
        this.cornerCard2 = newCorner2;
        this.cornerCard3 = newCorner3;
        this.cornerSlots = cornerSlots;
    }
}
