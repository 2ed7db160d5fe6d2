/*
 * Binds the chat-request availability card. Each setter stores a variable, sets one dirty bit,
 * notifies observers and requests a rebind; executeBindings later takes a snapshot of the bits to
 * decide which views and included bindings to update. The chat request view state drives the
 * button label, heading, background, error panel and the criteria panel's balance info, while the
 * selected home item supplies the wallet balance text. The three included bindings are
 * invalidated, given the lifecycle owner and executed together with this one, and
 * hasPendingBindings also asks them.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.chatrequest.ChatRequestContentState;
import app.chatrequest.ChatRequestViewState;
import app.databinding3.AbstractCriteriaBinding;
import app.databinding3.TextActionBinding;
import app.home.HomeViewState;
import app.profile.model.User;
import app.user.BaseUser;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;
import com.google.android.material.button.MaterialButton;
import com.calvavo.R;
import com.calvavo.home.chatrequests.ChatRequestAvailableErrorState;
import androidx.core.content.ContextCompat;

public class ChatRequestAvailableBinding extends CriteriaBindingBase {

    /**
     * Eleven binding slots. The root (slot 0) contains the unlock reward layout in slot 7, and the
     * content layout (slot 1) contains the header and premium balance layouts in slots 5 and 6.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray VIEW_IDS;
    /**
     * Dirty bits are 0x8 click listener, 0x10 loading, 0x20 premium, 0x80 selected item, 0x100
     * enabled, 0x200 chat request and 0x400 full invalidation; higher bits are derived inside
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_unlock_reward_optional"}, new int[]{7}, new int[]{R.layout.layout_unlock_reward_optional});
        INCLUDES.setIncludes(1, new String[]{"header_create_chat_request", "layout_premium_min_balance"}, new int[]{5, 6}, new int[]{R.layout.header_create_chat_request, R.layout.layout_premium_min_balance});

        // Views found by id rather than by binding tag: the image, the guidelines recycler and the
        // barrier, in slots 8 to 10.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.image, 8);
        VIEW_IDS.put(R.id.rv_chat_request_info_guidelines, 9);
        VIEW_IDS.put(R.id.barrier, 10);
    }

    public ChatRequestAvailableBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private ChatRequestAvailableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot layout: 5 is the text action include, 6 the criteria include,
        // 7 the error state include, 2 and 3 the heading and loading texts, and 4 the button.
        super(bindingComponent, root, 3, (Barrier) bindings[10], (MaterialButton) bindings[4], (TextActionBinding) bindings[5], (AppCompatImageView) bindings[8], (ErrorStateBinding) bindings[7], (RecyclerView) bindings[9], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AbstractCriteriaBinding) bindings[6]);

        // Clearing the tags that mapBindings used to find bound views leaves each view's plain tag
        // free for other use.
        this.button.setTag(null);
        ViewDataBinding textActionBinding = this.textAction;
        if (textActionBinding != null) {
            // setContainedBinding links the include to this binding, so the include's rebind
            // requests go through this parent.
            setContainedBinding(textActionBinding);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);
        ViewDataBinding errorStateBinding = this.errorState;
        if (errorStateBinding != null) {
            setContainedBinding(errorStateBinding);
        }
        this.headingText.setTag(null);
        this.loadingText.setTag(null);
        ViewDataBinding criteria = this.criteriaBinding;
        if (criteria != null) {
            setContainedBinding(criteria);
        }
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);

        // Sets the full-invalidation bit so the first pass binds every view.
        invalidateAll();
    }


    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            // The OR keeps bits set by other setters that have not been bound yet; 124 is the id
            // that setVariable routes back to this setter.
            long j = this.dirtyFlags | 8L;
            this.dirtyFlags = j;
        }
        notifyPropertyChanged(124);
        requestRebind();
    }

    @Override
    public void setEnabledState(Boolean state) {
        this.enabledState = state;
        synchronized (this) {
            long j = this.dirtyFlags | 256L;
            this.dirtyFlags = j;
        }
        notifyPropertyChanged(165);
        requestRebind();
    }

    @Override
    public void setLoadingState(Boolean state) {
        this.loadingState = state;
        synchronized (this) {
            long j = this.dirtyFlags | 16L;
            this.dirtyFlags = j;
        }
        notifyPropertyChanged(172);
        requestRebind();
    }

    @Override
    public void setSelectedItem(HomeViewState selectedItem) {
        this.selectedItem = selectedItem;
        synchronized (this) {
            long j = this.dirtyFlags | 128L;
            this.dirtyFlags = j;
        }
        notifyPropertyChanged(200);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsSnapshot;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter running during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlagsSnapshot = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        View.OnClickListener listener = this.clickListener;
        Boolean isLoading = this.loadingState;
        Boolean isPremium = this.premiumState;
        HomeViewState selectedItem = this.selectedItem;
        Boolean enabledState = this.enabledState;
        ChatRequestViewState chatRequest = this.chatRequest;
        boolean unlockVisible = false;
        // The loading text shows only when the loading bit or the full invalidation bit is dirty;
        // safeUnbox turns a null Boolean into false.
        boolean loadingVisible = (dirtyFlagsSnapshot & 0x410L) != 0 ? ViewDataBinding.safeUnbox(isLoading) : false;
        // For example, a wallet amount of 12.5F becomes "12.5"; with no selected item the text is
        // "0.0".
        String balanceText = (dirtyFlagsSnapshot & 0x480L) != 0 ? String.valueOf(selectedItem != null ? selectedItem.getWalletAmount() : 0.0F) : null;

        long j = dirtyFlagsSnapshot & 0x600L;
        ChatRequestContentState contentState;
        String freeChatText;
        ChatRequestAvailableErrorState availableErrorState;
        boolean headerVisible;
        boolean hasChatRequest;
        int balanceInfo;
        // Everything derived from the chat request is read only when that variable or the full
        // invalidation bit is dirty; otherwise the defaults below apply and the later chat-request
        // view updates are skipped.
        if (j != 0) {
            if (chatRequest != null) {
                contentState = chatRequest.guideline;
                freeChatText = chatRequest.getFreeChatLeftTitle();
                availableErrorState = chatRequest.getChatRequestAvailableErrorState();
                headerVisible = chatRequest.isFreeChatEligible();
            } else {
                availableErrorState = null;
                contentState = null;
                freeChatText = null;
                headerVisible = false;
            }
            hasChatRequest = chatRequest != null;
            if (j != 0) {
                // These derived bits choose which chat-request expressions to evaluate. With a
                // request present, 0x1000 (title), 0x4000 (user status), 0x10000 (background) and
                // 0x40000 (button text) are set; without one, the 0x800-series bits are set
                // instead.
                if (hasChatRequest) {
                    dirtyFlagsSnapshot = dirtyFlagsSnapshot | 0x1000L | 0x4000L | 0x10000L | 0x40000L;
                } else {
                    dirtyFlagsSnapshot = dirtyFlagsSnapshot | 0x800L | 0x2000L | 0x8000L | 0x20000L;
                }
            }
            // A null content state or a null value unboxes to 0.
            balanceInfo = ViewDataBinding.safeUnbox(contentState != null ? contentState.getWalletContainerBackground() : null);
        } else {
            availableErrorState = null;
            contentState = null;
            freeChatText = null;
            balanceInfo = 0;
            headerVisible = false;
            hasChatRequest = false;
        }

        String buttonText;
        if ((dirtyFlagsSnapshot & 0x40000L) != 0) {
            // Resolves the content state's CTA string resource against the root view's context.
            int buttonTextRes = ViewDataBinding.safeUnbox(contentState != null ? contentState.getStepIntroCTATitle() : null);
            buttonText = getRoot().getContext().getString(buttonTextRes);
        } else {
            buttonText = null;
        }

        boolean userStatusMatches;
        if ((dirtyFlagsSnapshot & 0x4000L) != 0) {
            User user;
            if (chatRequest != null) {
                user = chatRequest.user;
            } else {
                user = null;
            }
            int status;
            if (user != null) {
                status = user.getQuotaState();
            } else {
                status = 0;
            }
            // Only a user quota state of exactly 2 makes the error panel visible later; a missing
            // user counts as 0.
            userStatusMatches = status == 2;
        } else {
            userStatusMatches = false;
        }

        String titleText;
        if ((dirtyFlagsSnapshot & 0x1000L) != 0) {
            BaseUser baseUser;
            if (chatRequest != null) {
                baseUser = chatRequest.getAdvisorForReconnection();
            } else {
                baseUser = null;
            }
            Integer titleRes = contentState != null ? contentState.getIntroHeaderTitle() : null;
            String name = baseUser != null ? baseUser.username : null;
            int titleResId = ViewDataBinding.safeUnbox(titleRes);
            // The content state's title resource is formatted with the reconnection advisor's
            // username, which is null when there is no advisor.
            titleText = getRoot().getContext().getString(titleResId, name);
        } else {
            titleText = null;
        }

        Drawable background;
        if ((dirtyFlagsSnapshot & 0x10000L) != 0) {
            int backgroundRes = ViewDataBinding.safeUnbox(contentState != null ? contentState.background : null);
            Context context = getRoot().getContext();
            // The resource id comes from the content state and is resolved through ContextCompat
            // with the root view's context.
            background = ContextCompat.getDrawable(context, backgroundRes);
        } else {
            background = null;
        }

        long stateFlags = dirtyFlagsSnapshot & 0x600L;
        String buttonLabel;
        // With no chat request, the title and button label are cleared, the error panel stays
        // hidden and the root gets the bg_chat_request_widget background. With one, the computed
        // title, button text and background are used, and the panel follows the quota check.
        if (stateFlags != 0) {
            if (!hasChatRequest) {
                titleText = null;
            }
            if (hasChatRequest) {
                unlockVisible = userStatusMatches;
            }
            if (!hasChatRequest) {
                background = DrawableUtils.getDrawable(rootLayout.getContext(), R.drawable.bg_chat_request_widget);
            }
            buttonLabel = hasChatRequest ? buttonText : null;
        } else {
            buttonLabel = null;
            background = null;
            titleText = null;
        }

        // All of these depend on the chat request, so they are pushed only under the same 0x600
        // mask.
        if (stateFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonLabel);
            this.textAction.setVisible(headerVisible);
            this.textAction.setText(freeChatText);
            ViewUtils.setBackground(this.rootLayout, background);
            this.errorState.setState(availableErrorState);
            this.errorState.setVisible(unlockVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingText, titleText);
            this.criteriaBinding.setBalanceInfo(balanceInfo);
        }
        // Each remaining update is guarded by its own variable's bit plus 0x400. For example,
        // setLoadingState alone (0x10) only touches the loading text visibility.
        if ((0x408L & dirtyFlagsSnapshot) != 0) {
            this.textAction.setClickListener(listener);
        }
        if ((0x410L & dirtyFlagsSnapshot) != 0) {
            ViewUtils.setVisible(this.loadingText, loadingVisible);
        }
        if ((0x400L & dirtyFlagsSnapshot) != 0) {
            // The criteria panel is forced collapsed only on full invalidation.
            this.criteriaBinding.setExpanded(Boolean.FALSE);
        }
        if ((0x420L & dirtyFlagsSnapshot) != 0) {
            this.criteriaBinding.setPremiumState(isPremium);
        }
        if ((0x480L & dirtyFlagsSnapshot) != 0) {
            this.criteriaBinding.setBalance(balanceText);
        }
        if ((dirtyFlagsSnapshot & 0x500L) != 0) {
            this.criteriaBinding.setEnabledState(enabledState);
        }
        // Runs the includes' pending bindings now, after their variables were set above, so those
        // values are applied in this pass rather than waiting for the includes' own rebind.
        executeBindingsOn(this.textAction);
        executeBindingsOn(this.criteriaBinding);
        executeBindingsOn(this.errorState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts, since executeBindings flushes the includes
        // together with this binding.
        return textAction.hasPendingBindings() ||
                criteriaBinding.hasPendingBindings() ||
                errorState.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x400 alone already satisfies every mask checked in
            // executeBindings.
            this.dirtyFlags = 1024;
        }
        textAction.invalidateAll();
        criteriaBinding.invalidateAll();
        errorState.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so their observed values follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        textAction.setLifecycleOwner(lifecycleOwner);
        criteriaBinding.setLifecycleOwner(lifecycleOwner);
        errorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setChatRequest(ChatRequestViewState chatRequest) {
        this.chatRequest = chatRequest;
        synchronized (this) {
            long j = this.dirtyFlags | 512L;
            this.dirtyFlags = j;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void setPremiumState(Boolean premiumState) {
        this.premiumState = premiumState;
        synchronized (this) {
            long j = this.dirtyFlags | 32L;
            this.dirtyFlags = j;
        }
        notifyPropertyChanged(99);
        requestRebind();

    }

    @Override
    public void setHeading(String heading) {
    }

    /**
     * Routes a variable id to its setter and returns false for ids this layout does not use. A
     * value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (124 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (165 == variableId) {
            setEnabledState((Boolean) variable);
        } else if (172 == variableId) {
            setLoadingState((Boolean) variable);
        } else if (200 == variableId) {
            setSelectedItem((HomeViewState) variable);
        } else if (22 == variableId) {
            setChatRequest((ChatRequestViewState) variable);
        } else if (99 == variableId) {
            setPremiumState((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, and it returns false for every field change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
