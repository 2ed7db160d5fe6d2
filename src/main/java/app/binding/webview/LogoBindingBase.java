/*
 * Gives the logo binding a ViewDataBinding base; its constructor takes the two views but keeps
 * neither in a field.
 */
package app.binding.webview;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LogoBindingBase extends ViewDataBinding {
    public LogoBindingBase(Object component, View parent, int visibility, TextView editor, AppCompatImageView avatarView) {
        super(component, parent, visibility);
    }
}
