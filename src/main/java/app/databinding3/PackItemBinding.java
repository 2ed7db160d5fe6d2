/*
 * Abstract binding for a two-text item layout. It holds the name and detail views and variables
 * and leaves the setters to a subclass.
 */
package app.databinding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PackItemBinding extends ViewDataBinding {

    public final AppCompatTextView detailView;

    public final AppCompatTextView nameView;

    public java.lang.String name;

    public java.lang.String detail;

    /**
     * Of the four views passed in, detail and name are kept as detailView and nameView.
     */
    public PackItemBinding(Object bindingComponent, View root, int localFieldCount,
                           AppCompatTextView detail, AppCompatImageView diamond, AppCompatTextView packName, AppCompatTextView name) {
        super(bindingComponent, root, localFieldCount);
        this.detailView = detail;
        this.nameView = name;
    }

    public abstract void setName(java.lang.String name);

    public abstract void setDetail(java.lang.String detail);

}
