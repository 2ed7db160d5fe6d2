/*
 * Abstract binding holding the body text, heading text and logo views of a heading layout;
 * LogoHeadingBinding finds these views and passes them to this constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class HeadingBindingBase extends ViewDataBinding {

    public final TextView bodyText;
    public final TextView headingText;
    public final AppCompatImageView logo;

    public HeadingBindingBase(Object bindingComponent, View root, int localFieldCount, TextView bodyText, TextView headingText, AppCompatImageView logo) {
        super(bindingComponent, root, localFieldCount);

        this.bodyText = bodyText;
        this.headingText = headingText;
        this.logo = logo;
    }
}
