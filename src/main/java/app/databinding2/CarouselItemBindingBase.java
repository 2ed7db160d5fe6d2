/*
 * Keeps the four card views that the subclass binds: a name, a main image, a description and an
 * action text. The constructor also receives three thumbnail image views but keeps no field for
 * them, so only the four views above are reachable from the binding.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CarouselItemBindingBase extends ViewDataBinding {

    public final AppCompatTextView nameText;
    public final AppCompatImageView thumbnailImage;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView actionText;

    public CarouselItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                      AppCompatImageView imgThumb1, AppCompatImageView imgThumb2, AppCompatImageView imgThumb3,
                                      AppCompatTextView txtTitle, AppCompatImageView imgCarouselItem, AppCompatTextView txtSubtitle,
                                      AppCompatTextView txtStartMessage) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = txtTitle;
        this.thumbnailImage = imgCarouselItem;
        this.descriptionText = txtSubtitle;
        this.actionText = txtStartMessage;
    }
}
