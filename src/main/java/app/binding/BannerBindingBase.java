/*
 * Abstract banner binding that stores the container, call-to-action and title views. Its static
 * inflate has DataBindingUtil inflate item_alert_card and return the binding class registered for
 * that layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calvavo.R;

public abstract class BannerBindingBase extends ViewDataBinding {

    public static final int BANNER_VISIBILITY = 0;

    public final ConstraintLayout container;
    public final TextView bannerCta;
    public final TextView title;

    public BannerBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container,
                             Guideline guidelineForText, TextView bannerCta, TextView title) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.bannerCta = bannerCta;
        this.title = title;
    }

    public static BannerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the caller adds the
        // view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_alert_card, root, attachToRoot);
    }
}
