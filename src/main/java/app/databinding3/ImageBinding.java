/*
 * Abstract data-binding base holding a single non-null AppCompatImageView, assigned once in the
 * constructor; subclasses such as ImageOnlyBinding supply the view from their layout.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {


    @NonNull
    public final AppCompatImageView imageView;

    public ImageBinding(Object bindingComponent, View root, int localFieldCount,
                           AppCompatImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }


}
