package app.binding;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextBindingAdapters;
import app.chatrequest.ChatRequestContentState;
import app.chatrequest.ChatRequestViewState;
import app.databinding3.TextActionBinding;
import androidx.core.content.ContextCompat;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Binds a chat request view state and a click listener into the screen and into two included
 * layouts.
 */
public class CreateChatRequestBindingImpl extends CreateChatRequestBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    // views
    public final ConstraintLayout rootLayout;

    public final TextActionBinding headerBinding;

    /**
     * Bit map: 0x2 click listener, 0x8 chat request, 0x10 full refresh from n(). g() derives
     * 0x20/0x80 and 0x40/0x100 from whether a state is present.
     */
    public long dirtyFlags = -1L;

    static {
        // Seven slots. The header and steps title layouts are included under the root (slot 0) at
        // slots 2 and 3, matching the casts below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"header_create_chat_request", "include_chat_request_steps_title"},
                new int[]{2, 3},
                new int[]{R.layout.header_create_chat_request, R.layout.include_chat_request_steps_title});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.issues_container, 5);
        sViewsWithIds.put(R.id.loader, 6);
    }

    public CreateChatRequestBindingImpl(DataBindingComponent bindingComponent,
                                        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // receives the tagged views, mapped once from the layout
    private CreateChatRequestBindingImpl(DataBindingComponent bindingComponent,
                                         View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (MaterialButton) bindings[1],
                (AppCompatImageView) bindings[4],
                (FlowLayout) bindings[5],
                (ProgressBar) bindings[6],
                (TwoLineBindingBase) bindings[3]);

        this.button.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Assigned before n() runs, because n() also cascades to the included bindings.
        this.headerBinding = (TextActionBinding) bindings[2];
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }

        if (includeSteps != null) {
            setContainedBinding(includeSteps);
        }
        
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setOnClick(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        requestRebind();
    }

    @Override
    public void setRequestState(ChatRequestViewState requestState) {

    }

    @Override
    public void setChatRequest(ChatRequestViewState chatRequest) {
        this.chatRequest = chatRequest;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final View.OnClickListener clickListener = this.clickListener;
        final ChatRequestViewState requestState = this.chatRequest;
        boolean hasRequestState = false;
        final long requestDirty = dirtyFlags & 0x18L;

        // The branch bits are derived only when the state changes or on a full refresh. For
        // example, a non-null state with flags 0x8 becomes 0x148, and a null state becomes 0xA8.
        if (requestDirty != 0L) {
            if (requestState != null) {
                hasRequestState = true;
            }
            // the presence of a state decides which derived values get computed below
            if (requestDirty != 0L) {
                if (hasRequestState) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
            }
        }

        final String noTitle = null;
        String stepIssuesCTATitleString;
        Drawable background;
        // 0x140 marks the state-present branch, so the resource lookups run only then.
        if ((dirtyFlags & 0x140L) != 0L) {
            final ChatRequestContentState guideline = requestState != null
                    ? requestState.guideline
                    : null;

            if ((dirtyFlags & 0x40L) != 0L) {
                // safeUnbox turns a null resource id into 0.
                int titleRes = ViewDataBinding.safeUnbox(guideline != null ? guideline.stepIssuesCTATitle : null);
                stepIssuesCTATitleString = getRoot().getContext().getString(titleRes);
            } else {
                stepIssuesCTATitleString = null;
            }

            if ((dirtyFlags & 0x100L) != 0L) {
                int backgroundRes = ViewDataBinding.safeUnbox(guideline != null ? guideline.background : null);
                Context context = getRoot().getContext();
                background = ContextCompat.getDrawable(context, backgroundRes);
            } else {
                background = null;
            }
        } else {
            background = null;
            stepIssuesCTATitleString = null;
        }

        final long s3 = dirtyFlags & 0x18L;
        Drawable cardBackground;
        String buttonText;
        if (s3 != 0L) {
            // With no state, the button text is null and the card falls back to
            // bg_chat_request_widget.
            buttonText = hasRequestState ? stepIssuesCTATitleString : noTitle;
            cardBackground = !hasRequestState
                    ? DrawableUtils.getDrawable(rootLayout.getContext(), R.drawable.bg_chat_request_widget)
                    : background;
        } else {
            buttonText = null;
            cardBackground = null;
        }

        if (s3 != 0L) {
            TextBindingAdapters.setText(button, buttonText);
            ViewUtils.setBackground(rootLayout, cardBackground);
        }
        // The header listener is pushed on a listener change or a full refresh.
        if ((dirtyFlags & 0x12L) != 0L) this.headerBinding.setClickListener(clickListener);
        // The steps summary is a fixed string, so only the full refresh writes it.
        if ((dirtyFlags & 0x10L) != 0L) this.includeSteps.setSummary(getRoot().getResources().getString(R.string.chat_req_step_issues_title));

        // Run on every pass, not gated by this binding's dirty bits.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.includeSteps);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0)
                return true;
        }

        // Pending work in either included binding also counts as pending here.
        if (headerBinding.hasPendingBindings()) return true;
        if (includeSteps.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a full refresh here and cascades n() to both included bindings before t().
            dirtyFlags = 0x10L;
        }

        headerBinding.invalidateAll();
        includeSteps.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        // The included bindings get the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        includeSteps.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (124 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else if (22 == variableId) {
            setChatRequest((ChatRequestViewState) variable);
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
