/*
 * Declares a text row layout with title, subtitle and value text views, two images, and the three
 * string variables that TextItemBinding copies into those text views. The setters are abstract.
 * The subclass tracks which of the three strings changed, so a rebind touches only those views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseTextItemBinding extends ViewDataBinding {

    public String subtitleValue;

    public String titleValue;

    public String valueText;

    public final ShapeableImageView cornerItemImg;
    public final MaterialTextView title;
    public final ShapeableImageView iconImage;
    public final MaterialTextView subtitle;
    public final MaterialTextView value;

    /**
     * iconImage is whichever image view the subclass passes in that position; TextItemBinding
     * passes the view with id newItemBadge.
     */
    public BaseTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  MaterialTextView title,
                                  ShapeableImageView cornerItemImg,
                                  MaterialTextView subtitle,
                                  MaterialTextView value,
                                  ShapeableImageView iconImage,
                                  View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.cornerItemImg = cornerItemImg;
        this.subtitle = subtitle;
        this.value = value;
        this.iconImage = iconImage;
    }

    public abstract void setValue(String value);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
