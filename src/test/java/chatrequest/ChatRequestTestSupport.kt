package chatrequest

import android.app.Application
import android.app.Service
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.api.types.AcceptOrRejectChatRequestInput
import app.binding.ChatRequestActionBindingBase
import app.binding.CreateChatRequestBinding2
import app.binding.CriteriaBindingBase
import app.binding.FlowButtonsBaseBinding
import app.chat.state.SessionStatus
import app.chat5.chipsContainer
import app.graphql.AcceptOrRejectChatRequestMutation
import app.graphql.GetUserChatRequestByIdQuery
import app.network.Result as RestResult
import app.network3.executeApiCall
import backend.BackendStandIn
import com.apollographql.apollo3.api.Optional
import com.calvavo.R
import com.calvavo.home.HomeFragment
import com.calvavo.home.Person
import com.calvavo.home.chatrequests.steps.ChatRequestFeelingsFragment
import com.calvavo.home.chatrequests.steps.ChatRequestFindingMwarriorFragment
import com.calvavo.home.chatrequests.steps.ChatRequestIntroFragment
import com.calvavo.home.chatrequests.steps.ChatRequestIssuesFragment
import com.calvavo.home.chatrequests.steps.ChatRequestLimitFragment
import com.calvavo.home.openHome
import com.calvavo.home.signIn
import com.calvavo.home.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The request sheet's step now on screen. */
inline fun <reified T : Fragment> HomeFragment.step(): T {
    var found: T? = null
    val shown = { (childFragmentManager.findFragmentById(R.id.chat_request_container) as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
    runCatching {
        waitFor(15_000) {
            found = shown().filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null }
            found != null
        }
    }.onFailure { throw IllegalStateException("${T::class.simpleName} not shown; the sheet shows ${shown().map { it::class.simpleName }}", it) }
    return found!!
}

/** Opens the request sheet with its button and asks for a chat: intro, a feeling, an issue. */
fun HomeFragment.askForAChat(expectFinding: Boolean = true): ChatRequestActionBindingBase? {
    waitForQuota()
    binding!!.chatRequestFab.performClick()
    (step<ChatRequestIntroFragment>().binding as CriteriaBindingBase).button.performClick()

    val feelings = step<ChatRequestFeelingsFragment>().binding as FlowButtonsBaseBinding
    waitFor { feelings.chipsContainer.childCount > 0 }
    feelings.chipsContainer.getChildAt(0).performClick()
    waitFor { feelings.button.isEnabled }
    feelings.button.performClick()

    val issues = step<ChatRequestIssuesFragment>().binding as CreateChatRequestBinding2
    waitFor(10_000) { issues.chipsContainer.childCount > 0 }
    issues.chipsContainer.getChildAt(0).performClick()
    waitFor { issues.button.isEnabled }
    issues.button.performClick()
    return if (expectFinding) step<ChatRequestFindingMwarriorFragment>().binding as ChatRequestActionBindingBase else null
}

/**
 * Waits until home has loaded the user's cohort and chat quota (the request sheet reads them). Home's first
 * cohortDataResource is an empty success, so the wait is for the loaded data: with the cohort stored and no
 * quota yet, the sheet of a ch1..ch4 user counts the quota as used up and opens on its ERROR step.
 */
fun HomeFragment.waitForQuota() = waitFor(15_000) { viewModel.currentState().cohortDataResource.data != null }

/**
 * The device id of a new user whom the stand-in puts in a cohort [wanted] takes ("ch0".."ch5": a bucket of the
 * random user id, fixed at the user's first cohort update), so a test's path does not hang on a random cohort.
 */
fun deviceInCohort(name: String, wanted: (String?) -> Boolean): String =
    generateSequence(0) { it + 1 }.take(100).map { "$name-$it" }.first { device ->
        val user = Person(device)
        wanted(runBlocking { (executeApiCall { user.rest.updateCohortType(user.user.userId) } as RestResult.Success).data.cohortType })
    }

/** Runs [block] off the main thread while the main looper keeps running. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun <T> fetch(block: suspend () -> T): T {
    val result = GlobalScope.async(Dispatchers.IO) { block() }
    waitFor { result.isCompleted }
    return result.getCompleted()
}

/** The request's status on the backend, as this person sees it. */
fun Person.statusOf(requestId: String): String? = fetch {
    graph.query(GetUserChatRequestByIdQuery(Optional.Present(requestId), Optional.Present(1))).execute()
        .data?.getUserChatRequestById?.chatRequestDetails?.status?.name
}

/** This advisor accepts the request on the backend. */
fun Person.accepts(requestId: String) = fetch {
    val answer = graph.mutation(AcceptOrRejectChatRequestMutation(AcceptOrRejectChatRequestInput(requestId, true), Optional.Present(1))).execute()
    check(!answer.hasErrors() && answer.data?.acceptOrRejectChatRequest?.data != null) { "${answer.errors}" }
}
