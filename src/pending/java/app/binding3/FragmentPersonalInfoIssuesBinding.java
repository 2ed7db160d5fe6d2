package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.nex3z.flowlayout.FlowLayout;
import com.calvavo.R;

import app.databinding3.AbstractLabelBinding;
import app.view.util.ViewUtils;
import personalinfo.PersonalInfoViewState;

/**
 * Binds the issues step (fragment_personal_info_issues), which the profile mapper binds by this
 * name. Dirty bits: 0x1 title, 0x2 first flag (the user is an advisor: the tabs show), 0x4 second
 * flag, 0x8 third flag (tags loading: the progress shows), 0x10 view model, 0x20 full refresh.
 */
public class FragmentPersonalInfoIssuesBinding extends FlowTabsBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Root at 0, content at 1 (holding the heading include at 8), logo 2, tabs 3, options 4,
        // progress 5, first button 6, second button 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[]{"include_item_heading_h2"},
            new int[]{8},
            new int[]{R.layout.include_item_heading_h2});
        sViewsWithIds = null;
    }

    public FragmentPersonalInfoIssuesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public long mDirtyFlags = -1L;

    @Nullable
    public PersonalInfoViewState mViewModel;

    private FragmentPersonalInfoIssuesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayoutCompat) bindings[1], (MaterialButton) bindings[6], (AppCompatImageView) bindings[2]
            , (FlowLayout) bindings[4], (ProgressBar) bindings[5], (MaterialButton) bindings[7]
            , (TabLayout) bindings[3], (AbstractLabelBinding) bindings[8]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.content.setTag(null);
        this.logo.setTag(null);
        this.tabs.setTag(null);
        this.options.setTag(null);
        this.progress.setTag(null);
        this.firstBtn.setTag(null);
        this.secondBtn.setTag(null);
        setContainedBinding(this.title);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleText = mTitle;
        boolean isAdvisor = mFirstFlag != null && mFirstFlag;
        boolean isLoading = mThirdFlag != null && mThirdFlag;
        if ((dirtyFlags & 0x21L) != 0) {
            this.title.setLabel(titleText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            ViewUtils.setVisible(this.tabs, isAdvisor);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewUtils.setVisible(this.progress, isLoading);
        }
        executeBindingsOn(title);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return title.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setFirstFlag(@Nullable Boolean FirstFlag) {
        this.mFirstFlag = FirstFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setSecondFlag(@Nullable Boolean SecondFlag) {
        this.mSecondFlag = SecondFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setThirdFlag(@Nullable Boolean ThirdFlag) {
        this.mThirdFlag = ThirdFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PersonalInfoViewState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
