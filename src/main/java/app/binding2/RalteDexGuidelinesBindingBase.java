/*
 * Holds the shared state of the guidelines dialog binding. The five bindable values are public
 * fields, and the view references are filled once by the constructor. A subclass implements the
 * five setters and reads the fields in its bind pass. inflate builds the dialog layout through
 * DataBindingUtil.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calvavo.R;

public abstract class RalteDexGuidelinesBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    /**
     * These fields start null. The subclass setters assign them, and its bind pass reads them.
     */
    public String title;
    public String description;
    public String continueText;
    public Boolean continueEnabled;
    public Boolean continueClickable;
    public final AppCompatTextView continueButton;
    public final ProgressBar progressBar;
    public final AppCompatImageView iconView;
    public final AppCompatTextView descriptionView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * A subclass calls this with views cast from its bindings array. The localFieldCount argument
     * goes to ViewDataBinding.
     */
    public RalteDexGuidelinesBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView continueButton, FrameLayout continueContainer, ProgressBar progressBar,
            AppCompatImageView iconView, ConstraintLayout containerLayout,
            AppCompatTextView descriptionView, RecyclerView recyclerView,
            AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * The subclass shown implements each setter by storing the value, setting its own dirty bit
     * and requesting a rebind.
     */
    public abstract void setContinueClickable(Boolean value);
    public abstract void setDescription(String value);
    public abstract void setTitle(String value);
    public abstract void setContinueEnabled(Boolean value);
    public abstract void setContinueText(String value);

    /**
     * Inflates raltedex_guidelines_dialog through DataBindingUtil and returns the binding it
     * creates, typed as this base. root and attachToRoot have their usual inflater meaning.
     */
    public static RalteDexGuidelinesBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.raltedex_guidelines_dialog, root, attachToRoot);
    }
}
