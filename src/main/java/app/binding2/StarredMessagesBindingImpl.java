/*
 * Concrete starred-messages binding. mapBindings fills a 7-slot view array, and the constructor
 * takes the fields from it. Bit 1 of the dirty flags is viewData, bit 2 is isLoading and bit 4 is
 * a full invalidation. executeBindings reapplies the text when bits 1 or 4 are set and the
 * visibility when bits 2 or 4 are set. It turns on scrolling helpers only when bit 4 is set. The
 * setters set their bit and request a rebind, so only the views that depend on them are updated.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.raltedex.RalteDexConfig;
import app.view.util.ViewUtils;

import com.google.android.material.button.MaterialButton;
import com.calvavo.R;
import com.calvavo.commonui.JMAppBar;

public class StarredMessagesBindingImpl extends StarredMessagesBinding {
    @Nullable
    public static final SparseIntArray viewIds;
    @NonNull
    public final AppCompatTextView mboundView3;
    /**
     * Bit 1 is viewData, bit 2 is isLoading and bit 4 is full invalidation. It is read and written
     * only inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIds = viewsWithIds;

        viewsWithIds.put(R.id.img_starred, 5);
        viewsWithIds.put(R.id.back_to_chat, 6);
    }

    public StarredMessagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 7 and a null include table mean that none of these views comes from an
        // included layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private StarredMessagesBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 6, the back_to_chat view, becomes retryButton. Slot 4 becomes the recycler view.
        super(bindingComponent, view, 0,

                // -------- TOP BAR & EMPTY STATE --------
                (JMAppBar) bindings[1],     // appBar
                (MaterialButton) bindings[6], // back to chat button
                (AppCompatImageView) bindings[5], // starred image
                (LinearLayoutCompat) bindings[2], // emptyContainer
                (RecyclerView) bindings[4]        // recyclerView
        );

        // All bits are marked dirty here, but invalidateAll at the end of the constructor
        // overwrites the value with 4.
        this.mDirtyFlags = -1L;

        // top bar
        this.appBar.setTag(null);

        // empty state
        this.emptyContainer.setTag(null);

        // root layout and text view
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The text view in slot 3 shows the configured empty-state message.
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);

        // recycler
        this.recyclerView.setTag(null);

        // ROOT TAG
        view.setTag(R.id.dataBinding, this);

        // Schedules the first bind, with bit 4 set so that the one-time setup steps run.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        String text;
        // The flags are read and reset under the lock. A setter called during the pass sets its
        // bit again for the next pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RalteDexConfig viewData = this.viewData;
        Boolean isLoading = this.isLoading;
        boolean visible = false;
        long viewDataFlags = flags & 5;
        if (viewDataFlags != 0) {
            // The text is looked up under that key on viewData.remoteConfig. A null viewData gives
            // null text.
            text = viewData == null
                    ? null
                    : viewData.remoteConfig.getString("peer_chat_fav_text_message");
        } else {
            text = null;
        }
        long loadingFlags = flags & 6;
        if (loadingFlags != 0) {
            // Example: for isLoading null or false, visible is false. For true, it is true.
            visible = ViewDataBinding.safeUnbox(isLoading);
        }

        // Bit 4 is set only by invalidateAll, so the app bar and list scrolling helpers are set
        // only on full rebinds.
        if ((flags & 4) != 0) {
            ViewUtils.enableScrollingHelper(this.appBar, true);
            ViewUtils.enableOverScrollAlt(this.recyclerView, true);
        }

        if (loadingFlags != 0) {
            // Both calls get the same value, so the empty container and the list always change
            // together on each loading update.
            ViewUtils.setGone(this.emptyContainer, visible);
            ViewUtils.setVisible(this.recyclerView, visible);
        }

        if (viewDataFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The only source of pending state is this binding's own flags, because it contains no
            // nested binding.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone selects the text, the visibility and the scrolling setup in
            // executeBindings.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Uses id 56, which is the same id that setVariable maps to setLoading.
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public void setViewData(@Nullable RalteDexConfig viewData) {
        this.viewData = viewData;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Uses id 138, which is the same id that setVariable maps to setViewData.
        notifyPropertyChanged(138);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 56 and 138 are dispatched to the typed setters. Any other id returns false, and a
        // value of the wrong type makes the cast throw.
        if (56 == variableId) {
            setLoading((Boolean) variable);
        } else if (138 == variableId) {
            setViewData((RalteDexConfig) variable);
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
