/*
 * Abstract binding for the inspire screen layout. It exposes the app bar, input field, flow
 * layout, save button, progress bar, list and four text views. It declares one setter for a wallet
 * view state and one for a caption string. It holds no bind logic, so dirty tracking and view
 * updates come from a concrete subclass.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.calvavo.commonui.JMAppBar;
import com.nex3z.flowlayout.FlowLayout;

import wallet.WalletViewState;

/**
 * Base for the inspire screen. offer and availableCashText are filled by the subclass setters.
 */
public abstract class InspireScreenBaseBinding extends ViewDataBinding {

  public final JMAppBar appBar;
  public final TextInputEditText inputField;
  public final FlowLayout flowLayout;
  public final AppCompatTextView hintView;
  public final MaterialButton saveButton;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final AppCompatTextView titleView;
  public final AppCompatTextView footerView;
  public final AppCompatTextView descriptionView;
  public WalletViewState offer;
  public String availableCashText;

  /**
   * Views are stored by position, not by parameter name. saveButton takes submitButton, inputField
   * takes editText, flowLayout takes btnLearnMore, descriptionView takes btnViewEarned, hintView
   * takes appCompatTextView2, titleView takes appCompatTextTitle and footerView takes
   * appCompatTextFooter.
   */
  public InspireScreenBaseBinding(Object bindingComponent, View root, int localFieldCount, JMAppBar appBar,
                            MaterialButton submitButton,
                            MaterialCardView learnMoreBtn,
                            MaterialCardView viewEarnedBtn,
                            MaterialCardView actionLinearLayout,
                            RecyclerView recyclerView,
                            TextInputEditText editText,
                            ProgressBar progressBar,
                            FlowLayout btnLearnMore,
                            AppCompatTextView 	btnViewEarned,
                            AppCompatTextView appCompatTextView ,
                            AppCompatTextView appCompatTextView2,
                            AppCompatImageView imageView,
                            AppCompatTextView appCompatTextSubtitle ,
                            AppCompatTextView appCompatTextTitle,
                            AppCompatTextView appCompatTextFooter) {
    super(bindingComponent, root, localFieldCount);

    this.appBar = appBar;
    this.saveButton = submitButton;
    this.recyclerView = recyclerView;
    this.inputField = editText;
    this.progressBar = progressBar;
    this.flowLayout = btnLearnMore;
    this.titleView = appCompatTextTitle;
    this.descriptionView = btnViewEarned;
    this.footerView = appCompatTextFooter;
    this.hintView = appCompatTextView2;
  }
  /**
   * Subclasses implement these two as the layout's variable setters, reached either directly or
   * through setVariable.
   */
  public abstract void setFeedback(WalletViewState feedback);
  public abstract void setCaption(String caption);
}
