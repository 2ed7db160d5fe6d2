/*
 * Shows or hides an error panel and fills its title and description from a
 * ChatRequestAvailableErrorState. setState and setVisible store their value, set bits 0x1 and 0x2,
 * notify ids 20 and 98, and request a rebind. invalidateAll sets 0x4, which refreshes both.
 * executeBindings snapshots and clears the flags, then applies visibility and text only where the
 * matching bit or the refresh bit is set.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.view.util.ViewUtils;

import com.calvavo.R;
import com.calvavo.home.chatrequests.ChatRequestAvailableErrorState;

public class ErrorStateBindingImpl extends ErrorStateBinding {
    public static final SparseIntArray sViewsWithIds;

    // views
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, at slot 3. The title at slot 1, the description at slot 2
        // and the root at slot 0 have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.iv_cta, 3);
    }

    public ErrorStateBindingImpl (DataBindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // receives the tagged views, mapped once from the layout
    private ErrorStateBindingImpl (DataBindingComponent bindingComponent,
                                   View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);

        // Lets DataBindingUtil.getBinding find this instance from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void setState(ChatRequestAvailableErrorState state) {
        this.state = state;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(98);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final ChatRequestAvailableErrorState state = this.state;
        final Boolean visible = this.visible;
        boolean isVisible = false;
        String description = null;

        // 0x5 means the state bit or a full refresh. Example: setState alone leaves 0x1, so the
        // texts are rewritten and visibility is left untouched.
        final boolean s3 = (dirtyFlags & 0x5L) != 0L;
        String title;

        // A null state leaves both strings null, so the two text views are cleared.
        if (s3 && state != null) {
            description = state.getDescription();
            title = state.getTitle();
        } else {
            title = null;
        }

        final long s8 = dirtyFlags & 0x6L;

        if (s8 != 0L) {
            // safeUnbox maps a null Boolean to false. On the first full refresh, before any
            // setVisible call, false is therefore passed to ViewUtils.setVisible for the root.
            isVisible = ViewDataBinding.safeUnbox(visible);
        }

        if (s8 != 0L) {
            ViewUtils.setVisible(rootLayout, isVisible);
        }

        if (s3) {
            TextBindingAdapters.setText(tvDescription, description);
            TextBindingAdapters.setText(tvTitle, title);
        }
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // Replaces pending bits with 0x4, which both masks in executeBindings include.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes 20 to setState and 98 to setVisible. A value of the wrong type fails at the cast,
        // and an unknown id returns false.
        if (20 == variableId) {
            setState((ChatRequestAvailableErrorState) variable);
        } else if (98 == variableId) {
            setVisible((Boolean) variable);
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
