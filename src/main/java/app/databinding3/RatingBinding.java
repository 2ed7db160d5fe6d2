/*
 * Abstract data-binding base holding a RatingScale view and four TextView labels, each assigned
 * once in the constructor. It declares no variables or setters, so subclasses supply all binding
 * logic.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tilak.ratingscale.RatingScale;

public abstract class RatingBinding extends ViewDataBinding {

    public final RatingScale ratingScale;
    public final TextView minLabel;
    public final TextView maxLabel;
    public final TextView midLabel;
    public final TextView extraLabel;

    public RatingBinding(Object _bindingComponent, View _root, int _localFieldCount, RatingScale ratingScale, TextView minLabel, TextView maxLabel, TextView midLabel, TextView extraLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingScale = ratingScale;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.midLabel = midLabel;
        this.extraLabel = extraLabel;
    }
}
