/*
 * Holds the views of a card-style data-binding layout for subclasses such as
 * ComingSoonCardBinding, which call one of the two constructors and then handle the dirty flags
 * and rebinding themselves. The view fields are typed Object, so callers cast them back to the
 * widget they need.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCardBinding extends ViewDataBinding {

    public final Object comingSoonText;

    public final Object infoImage;

    public Object thumbnailImage;

    public Object iconImage;

    public Object card;

    public Object mainHolder;

    public final Object totalTimeText;

    /**
     * Fills only comingSoonText (from smallText), infoImage (from progressCircular) and
     * totalTimeText. thumbnailImage, iconImage, card and mainHolder stay null, so code that reads
     * them after this constructor must handle null.
     */
    public BaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressCircular, TextView smallText, TextView totalTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comingSoonText = smallText;
        this.infoImage = progressCircular;
        this.totalTimeText = totalTimeText;
    }

    /**
     * Fills all seven view fields. The four non-final ones can still be replaced after
     * construction.
     */
    public BaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView infoImage, AppCompatTextView comingSoonText,
            AppCompatImageView iconImage, AppCompatImageView thumbnailImage,
            CardView card, ConstraintLayout mainHolder,
            AppCompatTextView totalTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoImage = infoImage;
        this.comingSoonText = comingSoonText;

        this.iconImage = iconImage;
        this.thumbnailImage = thumbnailImage;
        this.card = card;
        this.mainHolder = mainHolder;
        this.totalTimeText = totalTimeText;
    }
}
