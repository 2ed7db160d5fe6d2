/*
 * Routes many unrelated callback interfaces through one object that holds a target and a case
 * number. Each callback method casts target to the type it needs and then either does the work
 * itself or passes target and its argument to a static helper. Only apply, onRefresh, invoke,
 * onSuccess and the Task-taking then switch on caseId; the other methods ignore it. Whoever
 * creates an instance must pair each caseId with a target of the matching type, or the cast throws
 * ClassCastException when the callback fires. Both fields are final and set only in the
 * constructor.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.g0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.raltedex.LoadPreviousMessagesCoroutine;

import app.conversations.ConversationListFragment2;
import app.conversations.ConversationListFragment3;
import app.conversations.PreferredAdvisorsListCoroutine;

import app.databinding.InspireFragmentBinding;

import app.view.util.RuntimeUtils;
import app.view.util.ViewUtils;

import tuples.Triple;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.calvavo.commonui.JMChatAppBar;
import com.calvavo.home.conversations.ConversationListViewModel;
import com.calvavo.inspire.InspireFragment;
import com.calvavo.inspire.InspireViewModel;
import com.calvavo.raltedex.RalteDexFragment;
import com.calvavo.raltedex.RalteDexViewModel;

import campaign.Campaign;

import functions.Action;
import functions.Consumer;
import functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import filter.Expression;
import filter.FilterEvaluator;

import reactive.Emitter;

import display.DisplayRefreshHelper;

import video.VideoFrameReleaseHelper;

import model.EvaluationContext;
import model.Entity;
import model.ResultHandler;

import results.ResultSource;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

/** Shared callback class; {@code caseId} selects which behaviour runs on {@code target}. */
public final class MultiplexListener implements LogEventStore.DatabaseFunction, DisplayRefreshHelper.Listener, FilterEvaluator.Evaluator, ResultSource.Listener, VideoFrameReleaseHelper.DisplayHelper.RefreshRateListener, Deferred.DeferredHandler, Continuation, Consumer, Action, Predicate, OnSuccessListener, SuccessContinuation, Toolbar.OnMenuItemClickListener, g0_2, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Picks the branch in the switching methods; any value a switch does not list falls to that
     * switch's default branch.
     */
    public final int caseId;
    /**
     * Object the callbacks act on; the type it must have depends on which callback fires and, in
     * the switching methods, on caseId.
     */
    public final Object target;

    public MultiplexListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    public final void updateRefreshRate(Display display) {
        VideoFrameReleaseHelper videoFrameReleaseHelper = (VideoFrameReleaseHelper) this.target;
        if (display != null) {
            // Turns the refresh rate in hertz into a frame length in nanoseconds, truncated to a
            // long; at 60 Hz, 1e9 / 60 gives 16,666,666 ns.
            long refreshRate = (long) (1.0E9d / display.getRefreshRate());
            videoFrameReleaseHelper.frameDurationNs = refreshRate;
            // Multiplying before dividing keeps the integer threshold at 80% of the frame length:
            // 16,666,666 * 80 / 100 = 13,333,332 ns.
            videoFrameReleaseHelper.releaseThresholdNs = (refreshRate * 80) / 100;
        } else {
            // With no display, both fields get the same fixed value instead of one computed from a
            // refresh rate.
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            videoFrameReleaseHelper.frameDurationNs = -9223372036854775807L;
            videoFrameReleaseHelper.releaseThresholdNs = -9223372036854775807L;
        }
    }

    /**
     * Reads input by caseId: a database for 2, a Cursor for 3, a Throwable for 14 and a String for
     * any other case; cases 2 and 3 return null after their side effects.
     */
    @Override
    public final Object apply(Object input) {
        switch (this.caseId) {
            case 2:
                LogEventStore logEventStore = (LogEventStore) this.target;
                SQLiteDatabase database = (SQLiteDatabase) input;
                // Clears every dropped-event row first and then stamps the upload time, both on
                // the database the caller passes in; the time comes from the store's clock and is
                // appended to the SQL text as a number.
                database.compileStatement("DELETE FROM log_event_dropped").execute();
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + logEventStore.clock.getTime()).execute();
                return null;
            case 3:
                Map map = (Map) this.target;
                Cursor cursor = (Cursor) input;
                // Reads from the cursor's current position to its end and does not close it;
                // column 0 of each row is the group key, and columns 1 and 2 build the record.
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(0);
                    // The key is boxed as a Long, and the first row for a key creates its set;
                    // rows (7, a, b) and (7, c, d) leave key 7 mapped to one set holding both
                    // records.
                    Set set = (Set) map.get(key);
                    if (set == null) {
                        set = new HashSet();
                        map.put(key, set);
                    }
                    set.add(new LogEventStore.EventRecord(cursor.getString(1), cursor.getString(2), null));
                }
                return null;
            case 14:
                return DisplayCallbacksImpl.c((TaskCompletionSource) this.target, (Throwable) input);
            default:
                return InAppMessageStreamManager.o((InAppMessageStreamManager) this.target, (String) input);
        }
    }

    /**
     * Returns 1 when the expression holds in the target context, 0 when it does not, and -1 when
     * evaluation throws FilterEvaluator.EvaluationException; any other exception propagates to the
     * caller.
     */
    @Override
    public final int matches(Object item) {
        Pattern pattern = FilterEvaluator.PATTERN;
        try {
            return ((Expression) item).evaluate((EvaluationContext) this.target) ? 1 : 0;
        } catch (FilterEvaluator.EvaluationException exception) {
            return -1;
        }
    }

    /**
     * Each branch first checks its target with the Kotlin null check, which throws if the target
     * is null, and then asks that screen's view model to reload.
     */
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
                // A null binding makes the Kotlin helper throw, so the loading flag is only set on
                // a live binding.
                if (inspireFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The loading flag is set before the fetch starts, and the click is logged under a
                // fixed event name with no parameters.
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

    /**
     * Spreads the triple's three components, in order, into the block's three arguments.
     */
    @Override
    public final void d(Object value) {
        Function3 function3 = (Function3) this.target;
        Triple triple = (Triple) value;
        Intrinsics.checkNotNullParameter(function3, "$block");
        function3.invoke(triple.first, triple.second, triple.third);
    }

    /**
     * Case 4 hands the target to the callback as a single Entity; every other case hands it over
     * as a List, so the target's type must match the case.
     */
    @Override
    public final void invoke(Object listener) {
        switch (this.caseId) {
            case 4:
                ((ResultHandler.Callback) listener).onEntity((Entity) this.target);
                return;
            default:
                ((ResultHandler.Callback) listener).onList((List) this.target);
                return;
        }
    }

    /**
     * Forwards the clicked item's id, boxed, to the target function and always returns false,
     * which tells the toolbar the click was not consumed.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Function1 function1 = (Function1) this.target;
        int defaultFlags = JMChatAppBar.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(function1, "$itemClickListener");
        function1.invoke(item.getItemId());
        return false;
    }

    /**
     * Passes the provider, together with the target proxy, to the proxy's static handler.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) this.target, provider);
    }

    /**
     * Case 15 forwards any result to the target emitter; in every other case the result must be a
     * Boolean and goes to the remote-config manager.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        switch (this.caseId) {
            case 15:
                InAppMessageStreamManager.G((Emitter) this.target, result);
                return;
            default:
                RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) result);
                return;
        }
    }

    /**
     * Ignores caseId and passes the target callbacks object to its static helper.
     */
    @Override
    public final void run() {
        DisplayCallbacksImpl.h((DisplayCallbacksImpl) this.target);
    }

    /**
     * Keeps or drops each campaign according to the cache client's static check.
     */
    @Override
    public final boolean test(Object campaign) {
        return CampaignCacheClient.c((CampaignCacheClient) this.target, (Campaign) campaign);
    }

    /**
     * Ignores caseId and combines the fetch response held as target with the container the
     * previous task produced.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object container) {
        return ConfigFetchHandler.d((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) container);
    }

    /**
     * Cases 10 and 11 pass the completed task with a reporting coordinator or a latch; any other
     * case treats target as a second task and combines the two.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.caseId) {
            case 10:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
            case 11:
                return Utils.c((CountDownLatch) this.target, task);
            default:
                return FirebaseRemoteConfig.h((Task) this.target, task);
        }
    }
}
