/*
 * Exposes the views of a flow corner item layout as final fields set once in the constructor.
 * These are an animation view, several image views, a nested loader binding, a shaped image, a
 * lock icon and eight text views. It also declares bindable values through abstract setters: the
 * corner data and four visibility flags. FlowCornerBindingImpl stores each value in the matching
 * m-field, marks it dirty and applies it to the views when it rebinds.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import app.databinding3.LoaderLayoutBinding;
import app.corners.mood.FlowCornerViewData;
import app.sound.CornerType;

public abstract class FlowCornerBinding extends ViewDataBinding {
    public final LottieAnimationView lottieView;
    public final AppCompatImageView iconView;
    public final AppCompatImageView imageView;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    /**
     * progressLoader is a child binding for an included layout, not a view; the implementation
     * forwards invalidation, the lifecycle owner and rebinding to it.
     */
    public final LoaderLayoutBinding progressLoader;
    public final ConstraintLayout cornerRoot;
    public final ShapeableImageView shapedImage;
    public final AppCompatImageView lockIcon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView text3;
    public final AppCompatTextView text4;
    public final AppCompatTextView text5;
    public final AppCompatTextView text6;
    public final AppCompatTextView text7;
    public final AppCompatTextView text8;
    public final AppCompatImageView badgeIcon;
    /**
     * Bindable values written through the setters below and read by executeBindings, where a null
     * Boolean counts as false.
     */
    public FlowCornerViewData mCorner;
    public Boolean mSecondVisible;
    public Boolean mFirstVisible;
    public Boolean mThirdVisible;
    public Boolean mFourthVisible;
    public abstract void setCorner(FlowCornerViewData Corner);
    public abstract void setSecondVisible(Boolean value);
    public abstract void setFirstVisible(Boolean value);
    public abstract void setThirdVisible(Boolean value);
    public abstract void setFourthVisible(Boolean value);
    public abstract void setFlowState(CornerType value);
    /**
     * Arguments are matched by position, so adding or moving a view means changing both this list
     * and the casts in FlowCornerBindingImpl's constructor.
     */
    public FlowCornerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView lottieView, AppCompatImageView iconView,
        AppCompatImageView imageView, AppCompatImageView imageView2,
        AppCompatImageView imageView3, LoaderLayoutBinding progressLoader,
        ConstraintLayout cornerRoot, ShapeableImageView shapedImage,
        AppCompatImageView lockIcon, AppCompatTextView titleText,
        AppCompatTextView subtitleText, AppCompatTextView text3, AppCompatTextView text4,
        AppCompatTextView text5, AppCompatTextView text6, AppCompatTextView text7,
        AppCompatTextView text8, AppCompatImageView badgeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.progressLoader = progressLoader;
        this.cornerRoot = cornerRoot;
        this.shapedImage = shapedImage;
        this.lockIcon = lockIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.badgeIcon = badgeIcon;
    }
}
