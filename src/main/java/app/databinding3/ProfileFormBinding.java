/*
 * Abstract binding for a form with confirm and cancel buttons, an input field, an avatar image, a
 * list and two text views. It stores those views as final fields. It also declares public variable
 * fields and abstract setters that a generated subclass implements to push new values into the
 * views.
 */
package app.databinding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProfileFormBinding extends ViewDataBinding {
    /**
     * The variable fields start as null until something assigns them, so consumers must allow for
     * null text and null Boolean flags.
     */
    public CharSequence buttonText;

    public CharSequence errorText;

    public CharSequence hint;

    public Boolean avatarVisible;

    public CharSequence subtitle;

    public CharSequence title;

    public Boolean recyclerVisible;

    public final AppCompatButton confirmButton;

    public final AppCompatButton cancelButton;

    public final TextInputEditText inputField;

    public final ShapeableImageView avatarImage;

    public final RecyclerView recyclerView;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    /**
     * Each view argument is stored in its matching final field, so the references stay fixed for
     * the binding's lifetime.
     */
    public ProfileFormBinding(Object o2, View view, int id, AppCompatButton confirm, AppCompatButton cancel, TextInputEditText input, Guideline vg1, ShapeableImageView avatar, RecyclerView recycler, MaterialTextView titleTextView, MaterialTextView subtitleTextView) {
        super(o2, view, id);
        confirmButton = confirm;
        cancelButton = cancel;
        inputField = input;
        avatarImage = avatar;
        recyclerView = recycler;
        titleText = titleTextView;
        subtitleText = subtitleTextView;
    }

    public abstract void setAvatarVisible(Boolean value);

    public abstract void setButtonText(CharSequence text);

    public abstract void setErrorText(CharSequence value);

    public abstract void setHint(CharSequence value);

    public abstract void setRecyclerVisible(Boolean value);

    public abstract void setSubtitleText(CharSequence value);

    public abstract void setTitleText(CharSequence value);
}
