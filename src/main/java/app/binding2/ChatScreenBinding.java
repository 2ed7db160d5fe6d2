/*
 * Abstract data-binding base for the chat screen. It keeps the app bar, the message list, the
 * input row with its icons, the FAB, the swipe-to-refresh layout, the empty and status texts, and
 * three nested bindings: the feedback options, a loader-text view and the chat-extension question
 * banner. It also declares setters for the title, the subtitle, the banner state and four Boolean
 * flags. A subclass resolves the views, passes them to the constructor in parameter order, and
 * reads the stored variable fields when it rebinds.
 */
package app.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.raltedex.ChatExtensionBannerViewState;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.calvavo.commonui.JMChatAppBar;

public abstract class ChatScreenBinding extends ViewDataBinding {
    @NonNull
    public final JMChatAppBar chatAppBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView backgroundImage;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final AppCompatImageView fabIcon;
    /**
     * A nested binding for the feedback prompt. Its endorsed and endorseText variables are set
     * through that binding's own setters.
     */
    @NonNull
    public final FeedbackOptionsBinding feedbackBinding;
    /**
     * A nested loader-with-text binding, stored under the name extendBinding.
     */
    @NonNull
    public final LoaderTextBinding extendBinding;
    @NonNull
    public final ConstraintLayout inputLayout;
    @NonNull
    public final TextInputEditText messageInput;
    @NonNull
    public final CoordinatorLayout snackbarCoordinator;
    @NonNull
    public final ConstraintLayout bottomLayout;
    /**
     * A nested binding for the chat-extension question banner. Banner visibility there depends on
     * the ChatExtensionBannerViewState passed to its own setViewData.
     */
    @NonNull
    public final ChatExtendQuestionBinding chatExtendBinding;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final AppCompatImageView attachIcon;
    @NonNull
    public final AppCompatImageView sendIcon;
    @NonNull
    public final AppCompatImageView micIcon;
    /**
     * The pull-to-refresh wrapper. Its state relates to the isRefreshing variable that
     * setRefreshing receives.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final LinearLayoutCompat suggestionContainer;
    @NonNull
    public final AppCompatTextView statusText;
    /**
     * The title and subtitle strings hold the last values passed to setTitle and setSubtitle.
     * Either may be null.
     */
    public String title;
    public String subtitle;
    /**
     * The banner state for the screen, separate from the viewData field of the nested
     * chatExtendBinding.
     */
    public ChatExtensionBannerViewState viewData;
    /**
     * These are boxed Booleans and may be null. A subclass that reads them with safeUnbox treats
     * null as false.
     */
    public Boolean isLoading;
    public Boolean isRefreshing;
    public Boolean isEmpty;
    public Boolean showFab;

    /**
     * The parameters must be given in the declared order. Several of them share a type, such as
     * ConstraintLayout or AppCompatImageView, so a swapped argument still compiles but binds the
     * wrong view. The inputContainer, sendContainer and scrollView arguments are accepted but not
     * stored.
     */
    public ChatScreenBinding(Object bindingComponent,
                             View view,
                             int localFieldCount,

                             JMChatAppBar chatAppBar,

                             ConstraintLayout contentLayout,

                             ConstraintLayout inputContainer,

                             AppCompatImageView backgroundImage,

                             ConstraintLayout sendContainer,

                             CoordinatorLayout coordinator,

                             FloatingActionButton fab,
                             AppCompatImageView fabIcon,

                             FeedbackOptionsBinding feedbackBinding,

                             LoaderTextBinding extendBinding,

                             ConstraintLayout inputLayout,

                             TextInputEditText messageInput,

                             ScrollView scrollView,

                             CoordinatorLayout snackbarCoordinator,
                             ConstraintLayout bottomLayout,

                             ChatExtendQuestionBinding chatExtendBinding,

                             RecyclerView messageList,
                             AppCompatImageView attachIcon,
                             AppCompatImageView sendIcon,
                             AppCompatImageView micIcon,

                             SwipeRefreshLayout swipeRefresh,
                             AppCompatTextView emptyText,
                             LinearLayoutCompat suggestionContainer,
                             AppCompatTextView statusText) {

        // The superclass receives the local field count, and the views are assigned after it
        // returns.
        super(bindingComponent, view, localFieldCount);

        this.chatAppBar = chatAppBar;

        this.contentLayout = contentLayout;

        this.backgroundImage = backgroundImage;

        this.coordinator = coordinator;

        this.fab = fab;
        this.fabIcon = fabIcon;

        // The nested bindings are kept as received. This constructor does not rebind them or pass
        // the lifecycle owner on to them.
        this.feedbackBinding = feedbackBinding;

        this.extendBinding = extendBinding;

        this.inputLayout = inputLayout;

        this.messageInput = messageInput;

        this.snackbarCoordinator = snackbarCoordinator;

        this.bottomLayout = bottomLayout;

        this.chatExtendBinding = chatExtendBinding;

        this.messageList = messageList;
        this.attachIcon = attachIcon;
        this.sendIcon = sendIcon;
        this.micIcon = micIcon;

        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;

        this.suggestionContainer = suggestionContainer;

        this.statusText = statusText;
    }

    /**
     * Each setter below is implemented by the subclass, which stores the value in the matching
     * field and schedules a rebind.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setViewData(@Nullable ChatExtensionBannerViewState viewData);

    /**
     * The Boolean setters accept null, and null is stored as is.
     */
    public abstract void setLoading(@Nullable Boolean isLoading);

    public abstract void setRefreshing(@Nullable Boolean isRefreshing);

    public abstract void setEmpty(@Nullable Boolean isEmpty);

    public abstract void setShowFab(@Nullable Boolean showFab);
}
