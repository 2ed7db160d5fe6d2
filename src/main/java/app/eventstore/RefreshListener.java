package app.eventstore;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.conversations.ConversationListFragment2;
import app.conversations.ConversationListFragment3;

import app.databinding.InspireFragmentBinding;

import com.calvavo.home.conversations.ConversationListViewModel;
import com.calvavo.inspire.InspireFragment;
import com.calvavo.raltedex.RalteDexFragment;
import com.calvavo.raltedex.RalteDexViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * The pull-to-refresh part of the decompiled MultiplexListener (its onRefresh), in a class that
 * compiles on its own: MultiplexListener is merged with library callbacks that do not.
 * {@code caseId} selects which screen refreshes; {@code target} is that screen.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The case is fixed at construction, and onRefresh casts target to the type its case
     * expects, so a mismatched pair throws ClassCastException only when the callback fires.
     */
    public final int caseId;
    public final Object target;

    public RefreshListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        switch (this.caseId) {
            case 22:
                ConversationListFragment2 conversationListFragment2 = (ConversationListFragment2) this.target;
                int defaultIndex = ConversationListFragment2.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(conversationListFragment2, "this$0");
                conversationListFragment2.getViewModel().refreshChatRequests();
                return;
            case 23:
                ConversationListFragment3 conversationListFragment3 = (ConversationListFragment3) this.target;
                Intrinsics.checkNotNullParameter(conversationListFragment3, "this$0");
                ConversationListViewModel viewModel = conversationListFragment3.getViewModel();
                RefreshLaunchers.launchPreferredAdvisorsList(viewModel);
                return;
            case 24:
                InspireFragment inspireFragment = (InspireFragment) this.target;
                int initialValue = InspireFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(inspireFragment, "this$0");
                InspireFragmentBinding inspireFragmentBinding = inspireFragment.getBinding();
                // A missing binding throws here, before any loading state or analytics event is
                // recorded.
                if (inspireFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The loading flag is set before the fetch starts, so the indicator shows for its
                // whole run.
                inspireFragmentBinding.setLoading(Boolean.TRUE);
                inspireFragment.getInspireAnalyticsLogger().analytics.logEvent("inspire__refresh_clicked", null);
                inspireFragment.getViewModel().fetchInspirePostsWithDefaults(null, false);
                return;
            default:
                // Every caseId other than 22, 23 and 24 lands here and needs a RalteDexFragment
                // target.
                RalteDexFragment ralteDexFragment = (RalteDexFragment) this.target;
                int defaultPosition = RalteDexFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(ralteDexFragment, "this$0");
                RalteDexViewModel ralteDexViewModel = ralteDexFragment.getViewModel();
                RefreshLaunchers.launchLoadPreviousMessages(ralteDexViewModel);
                return;
        }
    }
}
