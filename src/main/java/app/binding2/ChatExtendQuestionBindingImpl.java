/*
 * Concrete binding for the chat-extension question banner. mapBindings fills a 10-slot view array,
 * which includes an included loader layout, and the constructor takes the fields from it. Each
 * setter sets a dirty bit and asks for a rebind. executeBindings takes and clears the bits, then
 * turns the ChatExtensionBannerViewState into the visibility of the root, the frame, the content
 * layout and the loader, and into the banner text. Afterwards it runs the included loader's own
 * bindings. Bit 1 means the view data changed and bit 2 means a full invalidation, so any pass
 * with either bit set reapplies every value.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.chat3.BannerType;
import app.databinding3.LoaderBinding3;
import app.raltedex.ChatExtensionBannerViewState;
import app.view.util.ViewUtils;

import com.calvavo.R;

public class ChatExtendQuestionBindingImpl extends ChatExtendQuestionBinding {

    /**
     * Declares that slot 1 (the FrameLayout) includes layout_loader, and that this include's
     * binding goes into slot 4 of the array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    /**
     * The root layout. It is visible when the banner type is pending or the state says it is a
     * chat-extension banner.
     */
    public final ConstraintLayout mboundView0;
    /**
     * The frame that holds the loader include. It is visible only for the pending banner type.
     */
    public final FrameLayout mboundView1;
    /**
     * The binding of the included loader. Its root visibility follows showLoaderForChatExtension,
     * and its own bindings run at the end of every executeBindings pass.
     */
    @Nullable
    public final LoaderBinding3 mboundView41;
    /**
     * Holds bit 1 (viewData changed) and bit 2 (full invalidation). It is read and written only
     * inside synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * This text view comes from slot 3, and it shows secondaryBannerContent.
     */
    @NonNull
    public final AppCompatTextView mboundView6;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_loader"}, new int[]{4}, new int[]{R.layout.layout_loader});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewIds = viewsWithIds;
        viewsWithIds.put(R.id.chatExtendQuesContainer, 5);
        viewsWithIds.put(R.id.ques_title, 6);
        viewsWithIds.put(R.id.btn_continue_yes, 7);
        viewsWithIds.put(R.id.btn_continue_no, 8);
        viewsWithIds.put(R.id.view_divider, 9);
    }

    public ChatExtendQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings resolves the 10 slots from the include table and the id table before the
        // private constructor copies them into fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewIds));
    }

    private ChatExtendQuestionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order here must match the parameter order of the base constructor: slot 8 goes
        // to the no button, 7 to yes, 5 to the question container, 2 to the content layout, 6 to
        // the title and 9 to the divider.
        super(bindingComponent, view, 0, (AppCompatButton) bindings[8], (AppCompatButton) bindings[7], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[2], (AppCompatTextView) bindings[6], (View) bindings[9]);
        // All bits are marked dirty here, but invalidateAll at the end of the constructor
        // overwrites the value with 2.
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to find this view in the layout.
        this.layoutContent.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        this.mboundView1 = frameLayout;
        frameLayout.setTag(null);
        LoaderBinding3 loaderBinding = (LoaderBinding3) bindings[4];
        this.mboundView41 = loaderBinding;
        // Only this null check guards the include. The methods below call mboundView41 without
        // checking it.
        if (loaderBinding != null) {
            setContainedBinding(loaderBinding);
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[3];
        this.mboundView6 = appCompatTextView;
        appCompatTextView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found again
        // from the view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first bind. Every field has been assigned by this point.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        BannerType pendingType = BannerType.CHAT_EXTENSION_PENDING;
        long dirtyFlags;
        // The flags are read and reset under the lock. A setter that runs during the pass sets its
        // bit again, so its change is picked up on the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean contentVisible = false;
        String bannerContent = null;
        ChatExtensionBannerViewState viewState = this.viewData;
        boolean containerVisible = false;
        // Mask 3 is true when either setViewData (bit 1) or invalidateAll (bit 2) marked the
        // binding dirty.
        long viewDataFlags = dirtyFlags & 3;
        boolean rootVisible = false;
        boolean loaderVisible = false;
        if (viewDataFlags != 0) {
            // When the view state is null, every flag stays false and the text stays null, so all
            // four views get setVisible(false) and the text view gets no text.
            if (viewState != null) {
                bannerContent = viewState.secondaryBannerContent;
            }
            if (viewState != null) {
                BannerType bannerType = viewState.getSecondaryBannerType();
                containerVisible = bannerType == pendingType;
                // Example: with the type CHAT_EXTENSION_PENDING and isChatExtensionBanner false,
                // the root and the frame are visible but the content layout is not. With a
                // non-pending chat-extension banner, the root and the content layout are visible
                // but the frame is not.
                if (bannerType == pendingType || viewState.isChatExtensionBanner()) {
                    rootVisible = true;
                }
                loaderVisible = viewState.showLoaderForChatExtension;
                contentVisible = viewState.isChatExtensionBanner();
            }
        }
        if (viewDataFlags != 0) {
            ViewUtils.setVisible(this.layoutContent, contentVisible);
            ViewUtils.setVisible(this.mboundView0, rootVisible);
            ViewUtils.setVisible(this.mboundView1, containerVisible);
            // Toggles the root view of the included loader, not the FrameLayout around it.
            ViewUtils.setVisible(this.mboundView41.getRoot(), loaderVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, bannerContent);
        }
        // Runs even when this binding's own flags were clear, so changes pending in the loader are
        // still applied.
        executeBindingsOn(this.mboundView41);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true if this binding is dirty, and also if only the included loader is
            // dirty.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits with 2 alone. Because the mask 3 includes bit 2, every value is
            // still reapplied.
            this.mDirtyFlags = 2L;
        }
        // The loader is invalidated as well, so a full rebind also refreshes its views.
        this.mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding, which otherwise would not get one.
        this.mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewData(@Nullable ChatExtensionBannerViewState chatExtensionBannerViewState) {
        this.viewData = chatExtensionBannerViewState;
        synchronized (this) {
            // Bit 1 alone is enough for executeBindings to reapply all views from the new state.
            this.mDirtyFlags |= 1L;
        }
        // Uses the same id 19 that setVariable accepts for this variable.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 19. For any other id the value is ignored and false is returned, and a
        // value of the wrong type makes the cast throw.
        if (19 == variableId) {
            setViewData((ChatExtensionBannerViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
