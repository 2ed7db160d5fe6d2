/*
 * Abstract binding for the org_id_bottom_sheet layout. It keeps the button and four text views
 * that the constructor receives, and leaves the four label setters for a subclass to implement.
 * The static inflate has DataBindingUtil build the concrete binding from that layout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBindingBase extends ViewDataBinding {

    public static final int ACTION_VISIBILITY = 0;

    public final AppCompatButton button;
    public final AppCompatTextView viewOne;
    public final AppCompatTextView viewTwo;
    public final AppCompatTextView viewThree;
    public final AppCompatTextView viewFour;

    public String labelOne;
    public String labelTwo;
    public String labelThree;
    public String labelFour;

    /**
     * The text views are stored in order: the request text becomes viewOne, nlp viewTwo, wallet
     * viewThree and faq viewFour. localFieldCount goes straight to ViewDataBinding.
     */
    public ActionBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatButton button,
                             AppCompatTextView textActionRequest, AppCompatTextView textActionNlp,
                             AppCompatTextView textActionWallet, AppCompatTextView textActionFaq,
                             AppCompatImageView imageActionRequest, AppCompatImageView imageActionNlp,
                             AppCompatImageView imageActionFaq) {
        super(bindingComponent, root, localFieldCount);

        this.button = button;
        this.viewOne = textActionRequest;
        this.viewTwo = textActionNlp;
        this.viewThree = textActionWallet;
        this.viewFour = textActionFaq;
    }

    public abstract void setLabelTwo(String labelTwo);

    public abstract void setLabelThree(String labelThree);

    public abstract void setLabelFour(String labelFour);

    public abstract void setLabelOne(String labelOne);

    /** Inflates {@code org_id_bottom_sheet} and binds it. */
    public static ActionBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding type registered for the layout, so the result is a
        // concrete subclass. With attachToRoot false, root only supplies layout parameters and the
        // inflated view is not added to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.calvavo.R.layout.org_id_bottom_sheet, root, attachToRoot);
    }
}
