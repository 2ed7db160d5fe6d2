/*
 * Abstract data-binding base for the starred messages screen. It keeps the app bar, the message
 * list, a button and the empty-state container, and declares setters for a loading flag and a
 * RalteDexConfig. A subclass reads these to set the empty-state text and to switch between the
 * list and the empty state.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.raltedex.RalteDexConfig;

import com.google.android.material.button.MaterialButton;
import com.calvavo.commonui.JMAppBar;

public abstract class StarredMessagesBinding extends ViewDataBinding {
    @NonNull
    public final JMAppBar appBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton retryButton;
    @NonNull
    public final LinearLayoutCompat emptyContainer;
    /**
     * Supplies the remote-config text that the subclass shows in the empty state. It may be null.
     */
    public RalteDexConfig viewData;
    /**
     * A nullable loading flag. The subclass unboxes null as false.
     */
    public Boolean isLoading;

    /**
     * The starred image is accepted but not stored. The button is stored as retryButton.
     */
    public StarredMessagesBinding(Object bindingComponent, View root, int localFieldCount, JMAppBar appBar, MaterialButton retryButton, AppCompatImageView starredImage, LinearLayoutCompat emptyContainer, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.retryButton = retryButton;
        this.emptyContainer = emptyContainer;
        this.recyclerView = recyclerView;
    }

    public abstract void setLoading(@Nullable Boolean bool);

    public abstract void setViewData(@Nullable RalteDexConfig ralteDexConfig);
}
