/*
 * Exposes typed references to the views of the avatar bottom sheet: a dismiss image, the current
 * avatar image, the avatar list and the binding of an included heading. A subclass supplies
 * setHasHeading. inflate hands the user_avatar_bottom_sheet layout to DataBindingUtil, which
 * builds the binding class registered for that layout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.AbstractLabelBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarBottomSheetBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppCompatImageView dismissButton;

    public final ShapeableImageView currentAvatar;

    public final RecyclerView avatarList;

    /**
     * This is a nested binding rather than a view, so the subclass must invalidate it and run it
     * along with its own bindings.
     */
    public final AbstractLabelBinding headingBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    public AvatarBottomSheetBinding(Object component, View view, int i,
                                    AppCompatImageView dismissButton,
                                    ShapeableImageView currentAvatar,
                                    RecyclerView avatarList,
                                    AbstractLabelBinding headingBinding) {
        super(component, view, i);

        this.dismissButton = dismissButton;
        this.currentAvatar = currentAvatar;
        this.avatarList = avatarList;
        this.headingBinding = headingBinding;
    }

    public abstract void setHasHeading(Boolean hasHeading);

    /** Inflates {@code user_avatar_bottom_sheet} and binds it. */
    public static AvatarBottomSheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic return is cast to this type, so a layout mapped to an unrelated binding
        // class would fail here with a ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.calvavo.R.layout.user_avatar_bottom_sheet, root, attachToRoot);
    }
}
