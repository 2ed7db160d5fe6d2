/*
 * Abstract base for a story-style item binding: it keeps four image views and a title text view,
 * plus three public values, highlighted, showBadge and text, that a subclass's setters store
 * before rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class EmptyStateTextBinding extends ViewDataBinding {

    public final ShapeableImageView backgroundImage;

    public final ShapeableImageView foregroundImage;

    public final ShapeableImageView thumbnailImage;
    /**
     * Null until a subclass's setHighlighted runs; StoryBinding unboxes null as false.
     */
    public Boolean highlighted;
    public final MaterialTextView titleText;
    public Boolean showBadge;
    public String text;
    public final ShapeableImageView iconImage;

    /**
     * Argument names differ from the fields: storyImg is kept as foregroundImage, storyImgBg as
     * thumbnailImage and background as backgroundImage.
     */
    public EmptyStateTextBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout storyBgContainer,
            ShapeableImageView storyImg,
            ShapeableImageView storyImgBg,
            ShapeableImageView background,
            MaterialTextView titleText,
            ShapeableImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = background;
        this.foregroundImage = storyImg;
        this.thumbnailImage = storyImgBg;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    public abstract void setHighlighted(Boolean highlighted);

    public abstract void setShowBadge(Boolean showBadge);

    public abstract void setTitle(String text);
}
