package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calvavo.R;
import com.google.android.material.button.MaterialButton;

import app.binding.ChatRequestActionBindingBase;
import app.binding.IncludeChatRequestAcceptedBinding;
import app.chatrequest.ChatProcessingViewState;
import app.home.HomeViewState;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

/**
 * Binding of the finding-an-adviser step (fragment_chat_request_finding_mwarrior). The processing
 * state fills the texts, the button and the progress; once the request is accepted the adviser's
 * card (include_chat_request_accepted) shows the accepted state. The footer carries the message and
 * the cancel action.
 *
 * Dirty bits: 0x1 item, 0x2 state, 0x4 showEmptyState, 0x8 message, 0x10 primary listener, 0x20
 * secondary listener, 0x40 full rebind.
 */
public class ChatRequestFindingBinding extends ChatRequestActionBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray VIEW_IDS = null;

    static {
        // Slot 0 is the root, 1 to 8 are the tagged views, 9 the adviser's card.
        INCLUDES.setIncludes(0, new String[]{"include_chat_request_accepted"}, new int[]{9},
                new int[]{R.layout.include_chat_request_accepted});
    }

    private long dirtyFlags = -1L;
    private String message;
    private final View rootView;

    public ChatRequestFindingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private ChatRequestFindingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (AppCompatTextView) bindings[1],
                (LottieAnimationView) bindings[2],
                (IncludeChatRequestAcceptedBinding) bindings[9],
                (MaterialButton) bindings[5],
                (ProgressBar) bindings[4],
                (ProgressBar) bindings[7],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[8]);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.title.setTag(null);
        this.animation.setTag(null);
        this.subtitle.setTag(null);
        this.progressBar.setTag(null);
        this.primaryButton.setTag(null);
        this.hint.setTag(null);
        this.spinner.setTag(null);
        this.footer.setTag(null);
        setContainedBinding(this.actionInclude);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(HomeViewState item) {
        this.item = item;
        markDirty(0x1L);
    }

    @Override
    public void setState(ChatProcessingViewState state) {
        this.state = state;
        markDirty(0x2L);
    }

    @Override
    public void setShowEmptyState(Boolean showEmptyState) {
        this.showEmptyState = showEmptyState;
        markDirty(0x4L);
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        markDirty(0x8L);
    }

    @Override
    public void setPrimaryClickListener(View.OnClickListener primaryClickListener) {
        this.primaryClickListener = primaryClickListener;
        markDirty(0x10L);
    }

    @Override
    public void setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
        markDirty(0x20L);
    }

    private void markDirty(long bit) {
        synchronized (this) {
            dirtyFlags |= bit;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        actionInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return actionInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ChatProcessingViewState state = this.state;

        // The state and the empty-state flag together decide what shows (0x2, 0x4, full rebind).
        if ((flags & 0x46L) != 0) {
            boolean accepted = state != null && state.getChatRequestAccepted();
            boolean finding = state != null && state.getChatRequestInitiated() && !accepted
                    && !state.getChatRequestRejected();
            String titleText = state != null ? state.getTitleRes() : null;
            String descText = state != null ? state.getDescRes() : null;
            String buttonText = state != null ? state.getButtonText() : null;
            String timeText = state != null ? state.getTimeRemainingText() : "";

            this.title.setText(titleText);
            ViewUtils.setVisible(this.title, titleText != null);
            this.subtitle.setText(descText);
            ViewUtils.setVisible(this.subtitle, descText != null);
            this.primaryButton.setText(buttonText);
            ViewUtils.setVisible(this.primaryButton, buttonText != null);
            this.primaryButton.setEnabled(state != null && state.isButtonEnabled());
            ViewUtils.setVisible(this.animation,
                    state != null && Boolean.TRUE.equals(state.getLoadPeopleAnimation()) && !accepted);
            ViewUtils.setVisible(this.progressBar, finding);
            // The estimate's string takes the remaining time as its argument.
            this.hint.setText(state != null
                    ? this.hint.getContext().getString(state.getEstimatedTimeResId(), timeText) : null);
            ViewUtils.setVisible(this.hint, finding);
            ViewUtils.setVisible(this.spinner, ViewDataBinding.safeUnbox(showEmptyState));
            if (state != null && state.getPopupBackgroundDrawable() != 0) {
                ViewUtils.setBackground(this.rootView,
                        DrawableUtils.getDrawable(this.rootView.getContext(), state.getPopupBackgroundDrawable()));
            }
            this.actionInclude.setProfile(state != null ? state.getAcceptedState() : null);
            ViewUtils.setVisible(this.actionInclude.getRoot(), accepted);
            // The cancel action stays while the request is not yet accepted.
            ViewUtils.setVisible(this.footer, !accepted);
        }
        if ((flags & 0x48L) != 0) {
            this.footer.setText(message);
        }
        if ((flags & 0x50L) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
        }
        if ((flags & 0x60L) != 0) {
            this.footer.setOnClickListener(secondaryClickListener);
        }
        ViewDataBinding.executeBindingsOn(this.actionInclude);
    }
}
