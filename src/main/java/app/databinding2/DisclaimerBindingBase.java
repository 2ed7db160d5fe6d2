/*
 * Declares the disclaimer screen's views and its OnboardingViewState variable for the concrete
 * binding to fill. The constructor receives every mapped view but stores only the continue button,
 * the checkbox, the acceptance container, the disclaimer list, the terms title, the label and the
 * included header. The divider, the center image and the checkbox text view get no field.
 * setUiState is abstract so the subclass can mark its own dirty bit and schedule a rebind when the
 * state changes.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.onboarding.OnboardingViewState;

public abstract class DisclaimerBindingBase extends ViewDataBinding {

    public final MaterialButton continueButton;
    public final AppCompatCheckBox acceptCheckBox;
    public final ConstraintLayout layoutContainer;
    public final RecyclerView disclaimerList;
    public final AppCompatTextView termsTitle;
    public final AppCompatTextView ctaLabel;
    public final HeaderBindingBase header;
    public OnboardingViewState state;

    public DisclaimerBindingBase(Object dataBindingComponent, View root, int localFieldCount, HeaderBindingBase header,
                                    MaterialButton continueButton, AppCompatCheckBox acceptCheckBox, final View dividerTncDisclaimerList,
                                    final AppCompatImageView imgCenterOnboardingDisclaimer, ConstraintLayout layoutAcceptTncContainer,
                                    RecyclerView rvDisclaimers, AppCompatTextView termsTitleView, AppCompatTextView txtCheckbox,
                                    AppCompatTextView txtDisclaimerContinue) {
        super(dataBindingComponent, root, localFieldCount);
        this.header = header;
        this.continueButton = continueButton;
        this.acceptCheckBox = acceptCheckBox;
        this.layoutContainer = layoutAcceptTncContainer;
        this.disclaimerList = rvDisclaimers;
        this.termsTitle = termsTitleView;
        this.ctaLabel = txtDisclaimerContinue;
    }

    public abstract void setUiState(OnboardingViewState state);
}
