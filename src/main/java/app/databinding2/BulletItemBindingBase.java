/*
 * Holds the three views of a bullet row and the text variable that the subclass binds. The
 * constructor stores the views under the names the binding code uses, and setText is left to the
 * subclass so it can mark the value dirty.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BulletItemBindingBase extends ViewDataBinding {

    public final AppCompatImageView bulletIcon;
    public final LinearLayout rootLayout;
    public final AppCompatTextView bulletText;
    public String text;

    public BulletItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                    AppCompatImageView imgBullet1, LinearLayout layoutActionContainer,
                                    AppCompatTextView txtActionName) {
        super(bindingComponent, root, localFieldCount);
        this.bulletIcon = imgBullet1;
        this.rootLayout = layoutActionContainer;
        this.bulletText = txtActionName;
    }

    public abstract void setText(String text);
}
