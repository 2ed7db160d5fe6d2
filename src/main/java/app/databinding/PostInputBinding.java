/*
 * Plain view binding for the post input layout. It holds the header text, media icon and text
 * input under new names and returns the root ConstraintLayout from getRoot, with no rebinding or
 * dirty state.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class PostInputBinding implements ViewBinding {

    public final TextView headerText;
    public final ShapeableImageView imageView;
    public final TextInputEditText inputField;
    public final ConstraintLayout rootView;

    /**
     * mediaIcon is kept as imageView and postInput as inputField.
     */
    public PostInputBinding(
            ConstraintLayout rootView,
            TextView headerText,
            ConstraintLayout inputLayout,
            ShapeableImageView mediaIcon,
            TextInputEditText postInput,
            ScrollView scrollView) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.imageView = mediaIcon;
        this.inputField = postInput;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
