/*
 * Binds the sign-up form to an OnboardingViewState. The constructor maps the layout into 14 slots,
 * keeps the views it needs and registers the included header and loader bindings. setViewModel, or
 * setVariable with id 200, stores the state and raises dirty bit 0x2, while invalidateAll sets bit
 * 0x4. executeBindings reads the state's flags and texts once, derives the secondary button's
 * visibility and the proceed container's bottom padding from them, writes everything to the views
 * and then runs the included bindings. A null state binds false flags and null texts.
 */
package app.databinding2;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvavo.R;

import adapters.CheckedBindingAdapter;
import adapters.DimensionUtils;
import adapters.TextBindingAdapters;
import app.databinding3.LoaderBinding3;
import app.onboarding.OnboardingViewState;
import app.view.util.ViewUtils;

public class SignupFormBindingImpl extends SignupFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots; the root frame in slot 0 includes the loader layout into slot 8, and
        // slot 1 includes the header layout into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"layout_loader"}, new int[] {8}, new int[] {R.layout.layout_loader});
        sIncludes.setIncludes(1, new String[] {"include_anonymous_secure_empathetic_header"}, new int[] {7}, new int[] {R.layout.include_anonymous_secure_empathetic_header});
        // Views matched by id fill slots 9 to 13; mapBindings fills the rest from the layout's own
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textField, 9);
        sViewsWithIds.put(R.id.edit_phone_number, 10);
        sViewsWithIds.put(R.id.txt_checkbox, 11);
        sViewsWithIds.put(R.id.terms_title_view, 12);
        sViewsWithIds.put(R.id.proceed_btn_view, 13);
    }

    public final FrameLayout loaderContainer;

    public final LoaderBinding3 loaderBinding;

    public SignupFormBindingImpl(DataBindingComponent bindingComponent, View
            root) {
        this(bindingComponent, root, bindViews(bindingComponent, root));
    }

    private SignupFormBindingImpl(DataBindingComponent bindingComponent, View
             root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slots are taken out of order: the
        // phone input from slot 10, the proceed button from slot 13, the input layout from slot 9.
        super(bindingComponent, root, 1, (HeaderBindingBase) bindings[7]
                , (AppCompatCheckBox) bindings[5]
                , (TextInputEditText) bindings[10]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (MaterialButton) bindings[13]
                , (MaterialButton) bindings[6]
                , (AppCompatTextView) bindings[12]
                , (TextInputLayout) bindings[9]
                , (ConstraintLayout) bindings[4]
                , (AppCompatTextView) bindings[11]
                );
        ViewDataBinding header = this.headerBinding;
        if (header != null) {
            setContainedBinding(header);
        }
        this.termsCheckBox.setTag(null);
        this.loaderContainer = (FrameLayout) bindings[0];
        this.loaderContainer.setTag(null);
        this.loaderBinding = (LoaderBinding3) bindings[8];
        if (this.loaderBinding != null) {
            setContainedBinding(this.loaderBinding);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.secondaryButton.setTag(null);
        this.proceedContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    private static Object[] bindViews(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes,
                sViewsWithIds);
    }

    /**
     * Holds -1 at field initialisation, then the constructor's invalidateAll overwrites it with
     * 0x4; 0x2 marks a new view model and 0x4 a full rebind.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so updates made during this pass trigger another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one state even if setViewModel runs
        // meanwhile.
        OnboardingViewState viewModel = mViewModel;
        boolean viewModelIsPhoneNumberLoginEnabled = false;
        String viewModelContactDescription = null;
        boolean viewModelIsInEditMode = false;
        boolean viewModelEighteenPlusAccepted = false;
        boolean viewModelIsOtpRequested = false;
        String viewModelHeaderText = null;
        String viewModelContactTitle = null;
        float doubleValueViewModelIsPhoneNumbeR100s1002ViewMode = 0f;
        boolean viewModelIsInEditModeViewModelIsPhoneNumberLoginEnabled = false;
        boolean notInEditModeAndPhoneNumberLoginEnabled = false;

        // Runs when either 0x2 or 0x4 is set; with a null view model every local keeps its
        // default.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPhoneNumberLoginEnabled
                    viewModelIsPhoneNumberLoginEnabled = viewModel.isPhoneNumberLoginEnabled;
                    // read viewModel.isInEditMode
                    viewModelIsInEditMode = viewModel.isInEditMode;
                    // read viewModel.eighteenPlusAccepted
                    viewModelEighteenPlusAccepted = viewModel.eighteenPlusAccepted;
                    // read viewModel.contactDescription
                    viewModelContactDescription = viewModel.contactDescription;
                    // read viewModel.isOtpRequested
                    viewModelIsOtpRequested = viewModel.isOtpRequested;
                    // read viewModel.headerText
                    viewModelHeaderText = viewModel.headerText;
                    // read viewModel.contactTitle
                    viewModelContactTitle = viewModel.contactTitle;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsPhoneNumberLoginEnabled) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
                // Bottom padding source: _100sdp when phone-number login is enabled, otherwise
                // _80sdp; a null view model counts as disabled and gets _80sdp.
                if (viewModelIsPhoneNumberLoginEnabled) {
                    doubleValueViewModelIsPhoneNumbeR100s1002ViewMode = proceedContainer.getResources().getDimension(R.dimen._100sdp);
                }
                else {
                    doubleValueViewModelIsPhoneNumbeR100s1002ViewMode = proceedContainer.getResources().getDimension(R.dimen._80sdp);
                }

                // read !viewModel.isInEditMode
                viewModelIsInEditModeViewModelIsPhoneNumberLoginEnabled = !viewModelIsInEditMode;
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsInEditModeViewModelIsPhoneNumberLoginEnabled) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // !viewModel.isInEditMode && viewModel.isPhoneNumberLoginEnabled
            notInEditModeAndPhoneNumberLoginEnabled = viewModelIsInEditModeViewModelIsPhoneNumberLoginEnabled ? viewModelIsPhoneNumberLoginEnabled : false;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.headerBinding.setTitle(viewModelHeaderText);
            CheckedBindingAdapter.setChecked(this.termsCheckBox, viewModelEighteenPlusAccepted);
            // The loader's visibility follows isOtpRequested.
            ViewUtils.setVisible(this.loaderBinding.getRoot(), viewModelIsOtpRequested);
            TextBindingAdapters.setText(this.titleView, viewModelContactDescription);
            TextBindingAdapters.setText(this.subtitleView, viewModelContactTitle);
            // Uses the combined flag from above, so the secondary button hides while editing even
            // when phone login is on.
            ViewUtils.setVisible(this.secondaryButton, notInEditModeAndPhoneNumberLoginEnabled);

            View proceedContainerView = this.proceedContainer;
            // getDimension returns a float, which DimensionUtils.toPixels turns into the int
            // bottom padding; left, top and right padding are kept unchanged.
            int paddingBottom = DimensionUtils.toPixels(doubleValueViewModelIsPhoneNumbeR100s1002ViewMode);
            proceedContainerView.setPadding(proceedContainerView.getPaddingLeft(), proceedContainerView.getPaddingTop(),
                    proceedContainerView.getPaddingRight(), paddingBottom);

            ViewUtils.setVisible(this.proceedContainer, true);
        }
        // Nested scrolling is set only on passes carrying 0x4; a pass started only by
        // setViewModel, with flags 0x2, skips it.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewUtils.enableNestedScrolling(this.loaderContainer, true);
        }
        // Included bindings run their own pending work after the outer views are set.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.loaderBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(OnboardingViewState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (200 == variableId) {
            setViewModel((OnboardingViewState) variable);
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
