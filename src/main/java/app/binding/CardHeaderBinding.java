/*
 * Abstract data-binding base for a header row with an icon on each side, a title and a
 * description, and it keeps final references to those four views. The static inflate builds it
 * through DataBindingUtil from the item_section_footer layout, so that layout's generated binding
 * has to be this type or a subclass, or the returned value fails its cast.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calvavo.R;

public abstract class CardHeaderBinding extends ViewDataBinding {

    public static final int VIEW_TYPE;

    public final AppCompatImageView leftIconView;
    public final AppCompatImageView rightIconView;
    public final TextView titleView;
    public final TextView descriptionView;

    static {
        VIEW_TYPE = 0;
    }

    public CardHeaderBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatImageView leftIconView,
        AppCompatImageView rightIconView,
        TextView titleView,
        TextView descriptionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    /**
     * attachToRoot follows the LayoutInflater rule: when true, the inflated view is added to root.
     */
    public static CardHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_section_footer, root, attachToRoot);
    }
}
