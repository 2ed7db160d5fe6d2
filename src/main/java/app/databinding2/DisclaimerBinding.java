/*
 * Binds the disclaimer screen to an OnboardingViewState: the continue button label, the acceptance
 * checkbox, loader visibility, a separate label's visibility and the title of an included header.
 * setUiState stores the state, sets dirty bit 2 and schedules a rebind, while invalidateAll sets
 * bit 4 and also refreshes the included header and loader bindings. executeBindings takes and
 * clears the bits under the lock, reads the state once and writes the views. It then runs the two
 * child bindings so values pushed into them land in the same pass. hasPendingBindings and
 * setLifecycleOwner likewise cover this binding and both children.
 */
package app.databinding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;

import app.onboarding.OnboardingViewState;
import app.databinding3.LoaderBinding3;
import app.view.util.ViewUtils;
import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapters;

public class DisclaimerBinding extends DisclaimerBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public final LoaderBinding3 loader;
    public long dirtyFlags = -1;

    static {
        // Both included layouts sit directly in the root at slot 0. The header is placed in slot 4
        // and the loader in slot 5 of the twelve-slot array, while views found by id fill slots 6
        // to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"include_anonymous_secure_empathetic_header", "layout_loader"},
                new int[]{4, 5},
                new int[]{R.layout.include_anonymous_secure_empathetic_header, R.layout.layout_loader});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_center_onboarding_disclaimer, 6);
        sViewsWithIds.put(R.id.layout_accept_tnc_container, 7);
        sViewsWithIds.put(R.id.rv_disclaimers, 8);
        sViewsWithIds.put(R.id.divider_tnc_disclaimer_list, 9);
        sViewsWithIds.put(R.id.txt_checkbox, 10);
        sViewsWithIds.put(R.id.terms_title_view, 11);
    }

    public DisclaimerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DisclaimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (HeaderBindingBase) bindings[4], (MaterialButton) bindings[2],
                (AppCompatCheckBox) bindings[1], (View) bindings[9],
                (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[7],
                (RecyclerView) bindings[8], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[3]);

        // Registering each included binding as contained ties it to this one, so a rebind the
        // child requests is routed through this binding.
        if (header != null) {
            setContainedBinding(header);
        }
        this.continueButton.setTag(null);
        this.acceptCheckBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loader = (LoaderBinding3) bindings[5];
        if (this.loader != null) {
            setContainedBinding(this.loader);
        }

        this.ctaLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String ctaText = null;
        boolean isLoading = false;
        String headerTitle = null;
        boolean isPhoneLogin = false;
        boolean disclaimerChecked = false;
        long dirtyFlag = 0;
        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0;
        }
        // The state is read once into a local, so one pass works from a single object.
        OnboardingViewState uiState = state;
        if ((dirtyFlag & 6) != 0) {
            // With a null state every value keeps its default of false or null, so the loader is
            // hidden, the checkbox is unchecked and the guest label is chosen.
            if (uiState != null) {
                isPhoneLogin = uiState.isPhoneNumberLoginEnabled;
                isLoading = uiState.isCreatingUser;
                headerTitle = uiState.headerText;
                disclaimerChecked = uiState.eighteenPlusAccepted;
            }
            if ((dirtyFlag & (long) 6) != 0) {
                if (isPhoneLogin) {
                    dirtyFlag |= 16;
                } else {
                    dirtyFlag |= 8;
                }
            }
            // Example: with isPhoneNumberLoginEnabled true the button reads the default disclaimer
            // label; otherwise it reads the guest-login label.
            ctaText = this.continueButton.getResources().getString(isPhoneLogin ? R.string.default_disclaimer_screen_cta : R.string.guest_login_disclaimer_screen_cta
            );
        }

        if ((dirtyFlag & 6) != 0) {
            // Pushing the title into the header only marks the header dirty; the executeBindingsOn
            // call below applies it.
            header.setTitle(headerTitle);
            TextBindingAdapters.setText(this.continueButton, ctaText);
            CheckedBindingAdapter.setChecked(this.acceptCheckBox, disclaimerChecked);
            ViewUtils.setVisible(this.loader.getRoot(), isLoading);
            ViewUtils.setGone(ctaLabel, isPhoneLogin);
        }

        // 0x4 is only set by a full rebind
        if ((dirtyFlag & (long) (4)) != 0) {
            ViewUtils.enableNestedScrolling(this.rootLayout, true);
        }
        // Children run after the parent, so values set on them above are applied in this same pass
        // rather than on a later frame.
        executeBindingsOn(header);
        executeBindingsOn(loader);

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // A full refresh cascades: each included binding is invalidated too, so all three redraw
        // everything on the next pass.
        header.invalidateAll();
        loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either child counts, since the parent's pass is what flushes them.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so lifecycle-bound data in the included layouts follows
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setUiState(OnboardingViewState uiState) {
        this.state = uiState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Id 200 is the one setVariable matches, so setting the variable generically by id also
        // reaches setUiState.
        notifyPropertyChanged(200);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (200 == variableId) {
            setUiState((OnboardingViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
