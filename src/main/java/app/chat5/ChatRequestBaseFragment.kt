/*
 * Base for the chat request step fragments. It shares two view models scoped to the grandparent
 * fragment and turns back presses into step changes. On start it watches the request state to move
 * the navigation graph between step fragments. onBindingCreated is final and registers the back
 * callback first, so subclasses plug in through onBindingReady or onViewBound. The observer maps
 * the current and destination steps to fragment ids, navigates, and then stores the destination as
 * the current step through a reducer.
 */
package app.chat5

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.chat3.ChatRequestType
import app.chatrequest.ChatRequestViewState
import app.chatrequest.ChatRequestViewState.ChatRequestStep
import app.chatrequest.SetChatRequestStep
import app.home.AnalyticsEvents
import app.raltedex.RalteDexConfig
import app.ui.base.ChatRequestLogger
import app.view.BaseBindingActivity
import app.remoteconfig.RemoteConfigManager2
import com.calvavo.R
import com.calvavo.home.HomeViewModel
import com.calvavo.home.chatrequests.ChatRequestViewModel
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject

abstract class ChatRequestBaseFragment<B : ViewDataBinding>(
    @LayoutRes layoutId: Int,
) : BaseBindingActivity<B>(layoutId) {
    @Inject
    lateinit var homeAnalyticsLogger: AnalyticsEvents

    @Inject
    lateinit var ralteDexRemoteConfig: RalteDexConfig

    @Inject
    lateinit var chatRequestLogger: ChatRequestLogger

    /**
     * Both view models are owned by the parent of the parent fragment. Every step fragment hosted
     * under that same fragment gets the same instances and sees one shared request state.
     */
    val chatRequestViewModel by viewModels<ChatRequestViewModel>({ requireParentFragment().requireParentFragment() })
    val homeViewModel by viewModels<HomeViewModel>({ requireParentFragment().requireParentFragment() })

    /**
     * Handles back presses according to the current chat request step.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(
            true, // default to enabled
        ) {
            // Walks one step back: FEELINGS goes to INTRO and ISSUES goes to FEELINGS. LIMIT and
            // ERROR close the sheet and reset the request, as handleNoThanks does. Other steps,
            // such as FINDING_MWARRIOR, consume the press and do nothing.
            override fun handleOnBackPressed() {
                when (chatRequestViewModel.currentState().currentStep) {
                    ChatRequestStep.FEELINGS -> {
                        chatRequestViewModel.moveToStep(ChatRequestStep.INTRO)
                    }

                    ChatRequestStep.ISSUES -> {
                        chatRequestViewModel.moveToStep(
                            ChatRequestStep.FEELINGS,
                        )
                    }

                    ChatRequestStep.LIMIT,
                    ChatRequestStep.ERROR,
                    -> {
                        homeViewModel.toggleChatRequest()
                        chatRequestViewModel.resetChatRequest()
                    }

                    // The observer in onStart disables this callback while the current step is
                    // INTRO. This branch therefore runs only if back is pressed before that
                    // observer has reported INTRO.
                    ChatRequestStep.INTRO -> {
                        homeViewModel.setChatRequestOpened(true)
                    }

                    else -> Unit
                }
            }
        }

    /**
     * Holds the view lifecycle owner the step observer was last attached to. It is compared by
     * identity, so a recreated view, which brings a new owner, gets a new observer.
     */
    private var observedViewOwner: LifecycleOwner? = null

    final override fun onBindingCreated(
        binding: B,
        savedInstanceState: Bundle?,
    ) {
        // The callback is registered with this fragment as its lifecycle owner, so it is active
        // only while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        onBindingReady(binding, savedInstanceState)
    }

    open fun onBindingReady(
        binding: B,
        savedInstanceState: Bundle?,
    ) {
        // A null saved state is replaced by an empty Bundle, so onViewBound never receives null.
        onViewBound(binding, savedInstanceState ?: Bundle())
    }

    override fun onStart() {
        // The observer lives as long as the view, so it is added once per view.
        if (observedViewOwner === viewLifecycleOwner) return super.onStart()
        observedViewOwner = viewLifecycleOwner
        // Each call first enables the back callback for every step except INTRO.
        chatRequestViewModel.observe(
            viewLifecycleOwner,
            ChatRequestViewState::currentStep,
            ChatRequestViewState::destinationStep,
            ChatRequestViewState::onGoingChatRequest,
        ) { currentStep, destinationStep, ongoingRequest ->
            backPressedCallback.isEnabled = currentStep != ChatRequestStep.INTRO

            // Without an ongoing chat request the finding step starts over.
            if (ongoingRequest == null &&
                currentStep == ChatRequestStep.FINDING_MWARRIOR
            ) {
                // Resetting here skips all navigation for this call.
                chatRequestViewModel.resetChatRequest()
                return@observe
            }

            // Steps outside these six map to null. A null id on either side rules out the forward
            // navigation below.
            val currentFragmentId =
                when (currentStep) {
                    ChatRequestStep.INTRO -> R.id.chatRequestIntroFragment
                    ChatRequestStep.FEELINGS -> R.id.chatRequestFeelingsFragment
                    ChatRequestStep.ISSUES -> R.id.chatRequestIssuesFragment
                    ChatRequestStep.FINDING_MWARRIOR -> R.id.chatRequestFindingMwarriorFragment
                    ChatRequestStep.LIMIT -> R.id.chatRequestLimitFragment
                    ChatRequestStep.ERROR -> R.id.chatRequestErrorFragment
                    else -> null
                }
            val destinationFragmentId =
                when (destinationStep) {
                    ChatRequestStep.INTRO -> R.id.chatRequestIntroFragment
                    ChatRequestStep.FEELINGS -> R.id.chatRequestFeelingsFragment
                    ChatRequestStep.ISSUES -> R.id.chatRequestIssuesFragment
                    ChatRequestStep.FINDING_MWARRIOR -> R.id.chatRequestFindingMwarriorFragment
                    ChatRequestStep.LIMIT -> R.id.chatRequestLimitFragment
                    ChatRequestStep.ERROR -> R.id.chatRequestErrorFragment
                    else -> null
                }

            // A null ongoing request counts as not reconnect, so the regular error strings are
            // used.
            val isReconnectRequest = ongoingRequest?.chatRequestType == ChatRequestType.RECONNECT

            val errorState: StepErrorArguments =
                if (isReconnectRequest) {
                    StepErrorArguments(
                        title = ralteDexRemoteConfig.remoteConfig.getString("reconnect_chat_request_error_title"),
                        desc = ralteDexRemoteConfig.remoteConfig.getString("reconnect_chat_request_error_description"),
                    )
                } else {
                    StepErrorArguments(
                        title = ralteDexRemoteConfig.remoteConfig.getString("chat_request_error_title"),
                        desc = ralteDexRemoteConfig.remoteConfig.getString("chat_request_error_description"),
                    )
                }

            // Only a LIMIT destination gets arguments, filled from the error strings chosen above.
            // Every other destination, including null, gets none.
            val args =
                when (destinationStep) {
                    ChatRequestStep.LIMIT -> {
                        errorState.let {
                            Bundle().apply {
                                putString("title", it.title)
                                putString("description", it.desc)
                            }
                        }
                    }

                    else -> {
                        null
                    }
                }

            // Example: current FEELINGS with destination ISSUES gives two different ids. The graph
            // moves from the feelings fragment to the issues fragment, and the reducer then stores
            // ISSUES as the step. Equal ids skip both branches.
            if (currentFragmentId != null && destinationFragmentId != null && destinationFragmentId != currentFragmentId) {
                navigateIfCurrent(
                    navController = NavHostFragment.findNavController(this@ChatRequestBaseFragment),
                    expectedDestinationId = currentFragmentId,
                    currentFragmentDestination = destinationFragmentId,
                    bundle = args,
                )
                // destinationStep is non-null here because destinationFragmentId is non-null only
                // for one of the six listed steps.
                chatRequestViewModel.reduce(
                    SetChatRequestStep(
                        destinationStep!!,
                    ),
                )
            } else if (destinationFragmentId == null && currentFragmentId != null) {
                // compensate to the intro fragment from the deep steps
                if (currentFragmentId != R.id.chatRequestIntroFragment) {
                    // With no destination, this moves from the intro fragment to the current
                    // step's fragment while the controller is still on intro. For example, current
                    // ISSUES opens the issues fragment. args is always null here because the
                    // destination is not LIMIT.
                    navigateIfCurrent(
                        navController = NavHostFragment.findNavController(this@ChatRequestBaseFragment),
                        expectedDestinationId = R.id.chatRequestIntroFragment,
                        currentFragmentDestination = currentFragmentId,
                        bundle = args,
                    )
                }
            }
        }
        super.onStart()
    }

    /** A step's own wiring of its bound views. */
    open fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle) {
    }

    fun homeViewModel() = homeViewModel

    fun chatRequestViewModel() = chatRequestViewModel

    /**
     * Reads the injected logger on each access; before injection the lateinit property throws
     * UninitializedPropertyAccessException.
     */
    val commonAnalyticsLogger get() = chatRequestLogger

    /** The sheet hosting the steps: the steps report to it when they come on screen. */
    fun host() = this

    /** A step came on screen: analytics follows the step the user sees. */
    fun onStepResumed() {
        homeAnalyticsLogger.analyticsRepository.setCurrentScreen(getScreen())
    }

    /** The remote-config strings of the request sheet. */
    fun localization() = Localization(ralteDexRemoteConfig.remoteConfig)

    class Localization(val strings: RemoteConfigManager2)

    /** Closes the request sheet and starts the request over (no thanks, or leaving a dead end). */
    fun handleNoThanks() {
        homeViewModel.toggleChatRequest()
        chatRequestViewModel.resetChatRequest()
    }

    /** The header's back arrow closes the sheet as "no thanks" does. */
    fun handleNavigateUp() = handleNoThanks()

}
