/*
 * Abstract data-binding holder with no bindable variables, exposing four views of the
 * item_section_carousel layout: an icon, a title, a subtitle and a nested RecyclerView. inflate
 * builds it through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calvavo.R;

public abstract class ListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final RecyclerView list;

    /**
     * Only stores the view references. The arguments come in the order icon, list, title,
     * subtitle, which differs from the field order, and title and subtitle share a type, so
     * swapping them compiles but binds the wrong view.
     */
    public ListBinding(final Object _bindingComponent, View _root, final int _localFieldCount,
                       AppCompatImageView icon, RecyclerView list, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;

    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_section_carousel, root, attachToRoot);
    }
}
