/*
 * Abstract base for the post detail screen binding. It keeps the screen's images, texts, comment
 * input and button, layouts and an included loader binding as public final fields. It also
 * declares four Boolean values, flagOne to flagFour, whose abstract setters a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.nex3z.flowlayout.FlowLayout;
import app.databinding3.LoaderLayoutBinding;

public abstract class PostDetailBinding extends ViewDataBinding {

    public final ShapeableImageView avatarImage;

    public final ShapeableImageView coverImage;

    public final FlowLayout tagsLayout;

    public final LinearLayout footerLayout;
    /**
     * Public bound value with no default, so it stays null until a subclass's setFlagFour runs.
     */
    public Boolean flagFour;
    /**
     * Held as a binding, not a view; reach its views through its own fields or getRoot.
     */
    public final LoaderLayoutBinding loaderLayout;

    public final ScrollView scrollView;
    public Boolean flagThree;
    public final MaterialTextView authorText;
    public final MaterialTextView timestampText;
    public final FloatingActionButton commentFab;
    public Boolean flagOne;
    public final ShapeableImageView shareImage;

    public final MaterialTextView commentCountText;
    public final ShapeableImageView reactionImage;

    public final TextInputEditText commentInput;
    public Boolean flagTwo;
    public final MaterialTextView reactionCountText;

    /**
     * Each stored argument keeps its own name as the field name, so the subclass's argument order
     * decides which view lands in which field.
     */
    public PostDetailBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ShapeableImageView avatarImage,
            MaterialTextView captionText,
            View divider,
            ShapeableImageView coverImage,
            FlowLayout tagsLayout,
            LinearLayout footerLayout,
            LoaderLayoutBinding loaderLayout,
            ScrollView scrollView,
            MaterialTextView authorText,
            MaterialTextView timestampText,
            FloatingActionButton commentFab,
            ShapeableImageView shareImage,
            ConstraintLayout contentLayout,
            MaterialTextView commentCountText,
            ShapeableImageView reactionImage,
            TextInputEditText commentInput,
            MaterialTextView reactionCountText) {
        // Runs ViewDataBinding setup before any field is assigned, so the fields are still null
        // while the superclass constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.tagsLayout = tagsLayout;
        this.footerLayout = footerLayout;
        this.loaderLayout = loaderLayout;
        this.scrollView = scrollView;
        this.authorText = authorText;
        this.timestampText = timestampText;
        this.commentFab = commentFab;
        this.shareImage = shareImage;
        this.commentCountText = commentCountText;
        this.reactionImage = reactionImage;
        this.commentInput = commentInput;
        this.reactionCountText = reactionCountText;
    }

    /**
     * Abstract: the storing and rebinding happen in a subclass.
     */
    public abstract void setFlagFour(Boolean flagFour);

    public abstract void setFlagThree(Boolean flagThree);

    public abstract void setFlagOne(Boolean flagOne);

    public abstract void setFlagTwo(Boolean flagTwo);
}
