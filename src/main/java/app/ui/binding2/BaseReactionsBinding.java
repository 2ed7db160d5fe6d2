/*
 * Declares the views of a reactions row: five reactions (like, clap, inspire, hug and share), each
 * with a clickable button layout and a count text, under one root. Alongside them it holds three
 * bound variables, position, view model and click listener, which ReactionsBinding uses to colour
 * the counts and attach listeners. Layouts that embed the row reach it through this base type, as
 * StoryBinding does with its included reactions layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.corners.injection.ItemViewModel;

public abstract class BaseReactionsBinding extends ViewDataBinding {


    public final LinearLayout likeButton;
    public final MaterialTextView likeCountText;
    public final LinearLayout clapButton;
    public final MaterialTextView clapCountText;
    public final LinearLayout inspireButton;
    public final MaterialTextView inspireCountText;
    public final LinearLayout hugButton;
    public final MaterialTextView hugCountText;
    public final ConstraintLayout reactionsRoot;
    public final LinearLayout shareButton;
    public final MaterialTextView shareCountText;
    /**
     * ReactionsBinding uses this value in two ways: to choose the colour branch (above 0 or not)
     * and as the input to the colour lookup in the positive branch.
     */
    public int position;
    public ItemViewModel viewModel;
    public View.OnClickListener clickListener;

    /**
     * Parameters come in groups per reaction: button layout, image, then count text. The fields
     * keep the button layouts, the count texts and the root.
     */
    public BaseReactionsBinding(Object bindingComponent, View root,
                                   int localFieldCount, LinearLayout likeButton, ShapeableImageView likeImage,
                                   MaterialTextView likeCountText, LinearLayout clapButton,
                                   ShapeableImageView clapImage,
                                   MaterialTextView clapCountTextView, LinearLayout inspireButtonLayout,
                                   ShapeableImageView inspireImage, MaterialTextView inspireCountTextView,
                                   LinearLayout hugButtonLayout, ShapeableImageView hugImage,
                                   MaterialTextView hugCountTextView, ConstraintLayout reactionsRootLayout,
                                   LinearLayout shareButtonLayout, ShapeableImageView shareImage,
                                   MaterialTextView shareCountTextView) {
        super(bindingComponent, root, localFieldCount);
        this.likeButton = likeButton;
        this.likeCountText = likeCountText;
        this.clapButton = clapButton;
        this.clapCountText = clapCountTextView;
        this.inspireButton = inspireButtonLayout;
        this.inspireCountText = inspireCountTextView;
        this.hugButton = hugButtonLayout;
        this.hugCountText = hugCountTextView;
        this.reactionsRoot = reactionsRootLayout;
        this.shareButton = shareButtonLayout;
        this.shareCountText = shareCountTextView;
    }

    /**
     * ReactionsBinding implements these setters: each records a dirty bit for its variable and
     * requests a rebind.
     */
    public abstract void setViewModel(ItemViewModel viewModel);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setPosition(int position);
}
