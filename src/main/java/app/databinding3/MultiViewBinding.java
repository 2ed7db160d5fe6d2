/*
 * Holds up to four views from differently shaped layouts in untyped fields, with one constructor
 * per layout shape. Callers must cast each field back to the view type that their constructor
 * stored.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class MultiViewBinding extends ViewDataBinding {

    /**
     * Holds the left text view, the first shapeable image or the parent layout, depending on which
     * constructor ran.
     */
    public final Object viewOne;

    public final Object viewTwo;

    /**
     * viewThree and viewFour are assigned only by the five-view constructor and stay null after
     * the other two.
     */
    public Object viewThree;

    public Object viewFour;

    public MultiViewBinding(Object component, View view, int id, AppCompatImageView button, TextView left, TextView right) {
        super(component, view, id);
        viewOne = left;
        viewTwo = right;
    }

    /**
     * Example of the mapping here: viewThree receives the line image and viewFour the frame
     * layout.
     */
    public MultiViewBinding(Object o2, View view, int id, ShapeableImageView testImage, ShapeableImageView facebookImage, ShapeableImageView testImage3, ShapeableImageView line, FrameLayout frameLayout) {
        super(o2, view, id);
        viewOne = testImage;
        viewTwo = facebookImage;
        viewThree = line;
        viewFour = frameLayout;
    }

    public MultiViewBinding(Object o2, View view, int id, ConstraintLayout parentLayout, TextInputEditText input, AppCompatImageView button) {
        super(o2, view, id);
        viewOne = parentLayout;
        viewTwo = input;
    }
}
