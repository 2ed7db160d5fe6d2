/*
 * Runs a chat screen. It wires the message list, input, and app-bar widgets to listener objects,
 * then registers many handlers against individual properties of RalteDexViewModel and
 * ChatFeedbackViewModel, so each handler receives the values it watches. User actions go the other
 * way, as handlers dispatched to the view model or as coroutines launched in its scope. The
 * lifecycle methods set up in a fixed order. onCreate registers the two adapter sections and the
 * message listener once per instance, and onBindingCreated attaches views and starts the
 * inactivity job. onStop cancels that job and saves the draft, and onStart restarts it and
 * refreshes messages. Getter aliases and the companion object expose members to helper classes.
 */
package com.calvavo.raltedex

import actions.RefreshAction
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding2.ChatScreenBinding
import chatactions.MessageActionListener
import app.chat.actions.ReceivedChatMessageItem
import app.chat.actions.SentChatMessageItem
import app.chat3.BannerType
import app.chat3.ChatMessage
import app.chat3.ReceivedChatMessage
import app.chat3.RequestState
import app.chat3.SentChatMessage
import app.raltedex.AdvisorAvailabilityRef
import app.raltedex.AdvisorAvailableHandler
import app.raltedex.AnalyticsTracker
import app.raltedex.AppBarUpdater
import app.raltedex.BannerChangeHandler
import app.raltedex.BannerViewStateProperty
import app.raltedex.BlockUserProperty
import app.raltedex.BlockUserResultHandler
import chatscreen.ChatActionClickListener
import app.raltedex.ChatActionResultHandler
import app.raltedex.ChatExtensionBannerProperty
import app.raltedex.ChatInputWatcher
import app.raltedex.ChatListUpdateLambda
import app.raltedex.ChatMenuItemClickListener
import chatscreen.ChatOptionClickListener
import app.raltedex.ChatStateHandler
import app.raltedex.CheckoutStateHandler
import app.raltedex.ConversationDetailGetter
import app.raltedex.ConversationDetailsHandler
import app.raltedex.ConversationDetailProperty
import app.raltedex.ConversationEndedFlagAccessor
import app.raltedex.ConversationProperty
import app.raltedex.ConversationProperty2
import app.raltedex.CreateOrderHandler
import app.raltedex.CreateOrderResourceProperty
import app.raltedex.DeleteConversationAccessor
import app.raltedex.DeleteConversationResultHandler
import app.raltedex.EndConversationDetailAccessor
import app.raltedex.EndConversationFailureAction
import app.raltedex.ExtendChatHandler
import app.raltedex.ExtendChatInfoResProperty
import app.raltedex.ExtendChatResourcePropertyReference
import app.raltedex.ExtendChatResultHandler
import app.raltedex.ExtensionEnabledDialogHandler
import app.raltedex.ExtensionResponseHandler
import app.raltedex.ExtensionSuccessLambda
import app.raltedex.FeedbackBridge
import app.raltedex.FeedbackQuestionRef
import app.raltedex.FeedbackQuestionsHandler
import app.raltedex.FeedbackSentHandler
import app.raltedex.FeedbackSheetController
import app.raltedex.FeedbackSheetVisibilityHandler
import app.raltedex.FetchMessageHistoryResultProperty
import app.raltedex.FirstMessageAccessor
import app.raltedex.FragmentDismissAction
import app.raltedex.GuidelinesDialogAction
import app.raltedex.HasConversationEndedAccessor
import app.raltedex.IncomingMessageInactivityCoroutine
import app.raltedex.initialiseBeldaZa
import app.raltedex.IsChatByAdvisorAccessor
import app.raltedex.IsChatByAdvisorProperty
import app.raltedex.LastTypedMessagePropertyReference
import app.raltedex.MessageViewTouchListener
import app.raltedex.MessagesPropertyReference
import app.raltedex.NudgesShownProperty
import app.raltedex.OrderCreatedForExtensionPaymentAccessor
import app.raltedex.PaymentFailureHandler
import app.raltedex.PeerAvailabilityResourceProperty
import app.raltedex.RalteDexBannerViewState
import app.raltedex.RalteDexBaseFragment
import app.raltedex.RalteDexClickListener
import app.raltedex.RalteDexConfig
import app.raltedex.RalteDexPreferences
import app.raltedex.RalteDexScrollListener
import app.raltedex.RalteDexStateRenderer
import app.raltedex.PhoneNoValidationListener
import app.raltedex.PreferMwarriorResourceProperty
import app.raltedex.refreshMessages
import app.raltedex.ReportStateCollector
import app.raltedex.ReportUserProperty
import app.raltedex.ReportUserResultHandler
import app.raltedex.ReportUserResultProperty
import app.raltedex.RetryMessageCoroutine
import app.raltedex.SaveLastTypedMessageCoroutine
import app.raltedex.SecondaryBannerTextBinder
import app.raltedex.SendButtonEnabledHandler
import app.raltedex.SendFeedbackGetter
import app.raltedex.ShouldDisableSwipeProperty
import app.raltedex.ShouldOpenKeyboardProperty
import app.raltedex.ShouldShowExtensionNudgeRef
import app.raltedex.ShowFeedbackScreenProperty
import app.raltedex.ShowFeedbackScreenProperty2
import app.raltedex.SosAction
import app.raltedex.SourceBannerChangeLambda
import app.raltedex.starredMessage
import app.raltedex.SubtitleUpdateLambda
import app.raltedex.TextUpdateAction
import app.raltedex.TotalDurationAfterExtensionRef
import app.raltedex.TotalDurationProperty
import app.raltedex.UpComingSessionDurationAccessor
import app.raltedex.UpComingSessionDurationProperty
import chatscreen.UpdateConversationCoroutine
import app.raltedex.UpdateStateAfterExtensionSuccessfulAccessor
import chatscreen.UserProfileResultHandler
import app.raltedex.UserProfileResultProperty
import app.raltedex.UserProperty
import app.raltedex.UserProperty2
import app.raltedex.INSTANCE
import app.raltedex.AdvisorTypingAccessor
import app.raltedex.recyclerView
import app.raltedex.messageView
import app.raltedex.feedbackIncluded
import com.bumptech.glide.Glide
import com.calvavo.R
import com.calvavo.core.remoteconfig.models.Criteria
import com.razorpay.Checkout
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.GroupieViewHolder
import common.ClickAction
import app.fragments.SuccessDialog
import decoration.BottomSpaceDecoration
import app.navigation.destinations.OnboardingContactDestination
import app.navigation.destinations.WebViewDestination
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.raltedex.RalteDexGuidelineMappers as Mappers
import app.navigation.AppEventsHandlerChannels
import app.navigation.Screen
import app.view.hideKeyboardFor
import app.view.navigateTo
import app.view.navigateWithAction
import app.view.setAnimationsEnabled

class RalteDexFragment :
    RalteDexBaseFragment<ViewDataBinding>(R.layout.fragment_raltedex),
    MessageActionListener {

    @Inject
    lateinit var ralteDexRemoteConfig: RalteDexConfig

    @Inject
    lateinit var preferenceUtils: RalteDexPreferences

    @Inject
    lateinit var ralteDexAnalyticsLogger: AnalyticsTracker

    @Inject
    lateinit var appEventsHandler: AppEventsHandlerChannels

    /**
     * Default banner for the guidelines sheet; bannerType below reads and writes this same field
     * through property delegation.
     */
    var selectedGuidelines: BannerType = BannerType.COMMUNITY_GUIDELINES
    /**
     * Both view models are scoped to this fragment by viewModels(), so they outlive view
     * recreation; coroutines launched in viewModelScope keep running after onStop.
     */
    val viewModel: RalteDexViewModel by viewModels()
    val feedbackViewModel: ChatFeedbackViewModel by viewModels()
    // Java reads the screen through getScreen() below; this getter keeps another JVM name.
    @get:JvmName("getRalteDexScreen")
    val screen = Screen.RalteDex
    override fun getScreen() = screen
    /**
     * Groupie sections added to messagesAdapter in onCreate; scrollObserver is added first, so its
     * items come before typingObserver's items in the list.
     */
    val scrollObserver = Section()
    val typingObserver = Section()
    /**
     * Created with the fragment and attached to each new RecyclerView in onBindingCreated, so rows
     * already in its sections reappear when the view is recreated.
     */
    val messagesAdapter =
        GroupAdapter<GroupieViewHolder<ViewBinding>>()
    /**
     * Lazy because requireContext() throws before the fragment is attached; the first read must
     * come after attach, and the string is then cached for the fragment's life.
     */
    val userTypingText: String by lazy {
        requireContext().getString(R.string.user_typing)
    }

    /**
     * Set when the fragment instance is constructed, not when its view appears.
     */
    var startTime: Instant = Instant.now()
    var autoScroll = true
    lateinit var feedbackSheet: FeedbackSheetController
    lateinit var messageListener: MessageActionListener
    /**
     * Assigned in onBindingCreated, so onStop's cancel expects the view to have been created
     * first.
     */
    lateinit var job: Job
    /**
     * Copies of the remote-config delays, kept so onStart can relaunch the inactivity coroutine
     * with the same values without reading config again.
     */
    private var inactivityDelay = 0L
    private var inactivityUpdateDelay = 0L
    var appEventsProvider: CoroutineScope? = null

    /**
     * Casts the base binding on every read and throws if it is not a ChatScreenBinding, the same
     * assumption onBindingCreated makes.
     */
    val chatBinding: ChatScreenBinding get() = binding as ChatScreenBinding
    /**
     * Must be assigned before its first read; lateinit throws otherwise.
     */
    lateinit var checkout: Checkout

    // The names the screen's helpers reach these members by.
    val remoteConfig: RalteDexConfig get() = ralteDexRemoteConfig
    val analyticsLogger: AnalyticsTracker get() = ralteDexAnalyticsLogger
    val preferences: RalteDexPreferences get() = preferenceUtils
    fun prefs(): RalteDexPreferences = preferenceUtils
    /**
     * Delegates to selectedGuidelines, so writing bannerType changes the value the guidelines
     * sheet uses.
     */
    var bannerType: BannerType by this::selectedGuidelines
    fun showSnackbar(message: CharSequence) = message.showSnackbar()
    fun viewModel(): RalteDexViewModel = viewModel
    fun remoteConfig(): RalteDexConfig = ralteDexRemoteConfig

    /**
     * Records the user's answer to an extension request: it dispatches an ExtensionResponseHandler
     * with ACCEPTED or DECLINED, then logs the answer with the conversation's analytics
     * properties.
     */
    fun trackExtensionResponse(source: String, isAccepted: Boolean) {
        // The state is read once, before dispatch, and that same reference supplies both the
        // handler's flag and the is_adviser property.
        val state = viewModel.state
        viewModel.dispatch(
            ExtensionResponseHandler(
                viewModel,
                state.isPeerExtensionActive,
                if (isAccepted) RequestState.ACCEPTED else RequestState.DECLINED
            )
        )
        // Example: source "chat", accepted true, isPeerExtensionActive false gives
        // screen_name=chat, is_adviser=false and the accepted flag true, plus the conversation
        // keys; putAll runs last, so a conversation key with one of these names would replace it.
        val properties = HashMap<String, Any>()
        properties["screen_name"] = source
        properties["is_adviser"] = state.isPeerExtensionActive
        properties["raltedex__extension_accepted"] = isAccepted
        properties.putAll(ralteDexAnalyticsLogger.conversationProperties(state.conversation))
        ralteDexAnalyticsLogger.analytics.logEvent("raltedex__extension_response_selected", properties)
    }

    /**
     * Resends through RetryMessageCoroutine in the view model's scope, so the retry continues even
     * if the view goes away.
     */
    override fun onMessageRetry(message: ChatMessage) {
        viewModel.viewModelScope.launch { RetryMessageCoroutine(viewModel, message)() }
    }

    /**
     * The toast describes the state the message is about to enter: an unstarred message shows
     * "Added" and is then starred.
     */
    override fun onFavoriteClick(message: ChatMessage) {
        if (message.isStar.not()) {
            Toast.makeText(context, "Added to Favourites.", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "Removed from Favourites.", Toast.LENGTH_SHORT).show()
        }

        // The flag is flipped on the message object before persisting, so starredMessage receives
        // the new value.
        message.isStar = !message.isStar
        viewModel.viewModelScope.launch { viewModel.starredMessage(message) }
    }


    /**
     * Builds the guidelines bottom sheet from remote config and three callbacks: the extend-chat
     * click, the extension accept or decline, and the FAQ link.
     */
    fun showGuidelinesSheet() {
        viewModel.refreshState()
        hideKeyboardFor()
        // Each criteria list comes from a config object; when getObject returns null the sheet
        // gets an empty list, otherwise the array is mapped through RalteDexGuidelineMappers.
        val bottomSheetDialog = RalteDexGuidelinesBottomSheet(
            ralteDexRemoteConfig.fetchGuidelinesTitle(),
            ralteDexRemoteConfig.fetchGuidelines(),
            ralteDexRemoteConfig.configSource.getObject(
                "peer_chat_extension_guidelines_list_for_peer",
                Array<Criteria>::class.java
            )?.let { Mappers.toCriteriaModels(it.toList()) } ?: emptyList(),
            ralteDexRemoteConfig.configSource.getObject(
                "peer_chat_extension_guidelines_list_for_mwarrior",
                Array<Criteria>::class.java
            )?.let { Mappers.toCriteriaModels(it.toList()) } ?: emptyList(),
            ralteDexRemoteConfig.configSource.getString("peer_chat_guidelines_query_text"),
            ralteDexRemoteConfig.configSource.getString("peer_chat_guidelines_bottomsheet_cta_text"),
            {
                // Picks one extension path by priority: a missing phone number wins, then an
                // affordable wallet-paid extension, else a new order. Example: phone present,
                // canAffordExtension true, shouldUseWalletBalance false falls to the else branch
                // and logs "Create Order".
                val state = viewModel.state
                val type = when {
                    state.isPhoneNumberPresent.not() -> {
                        // Sends the user to contact onboarding with comeFromNudge set; no
                        // extension or order is dispatched on this path.
                        navigateWithAction(
                            OnboardingContactDestination(comeFromNudge = true)
                        )
                        "Attach Phone No"
                    }

                    state.canAffordExtension && state.shouldUseWalletBalance -> {
                        viewModel.dispatch(ExtendChatHandler(viewModel))
                        "Extend Chat"
                    }
                    else -> {
                        viewModel.dispatch(CreateOrderHandler(viewModel))
                        "Create Order"
                    }
                }
                // The chosen branch's label is logged as extension_event_type, together with
                // properties of the conversation from the state read above.
                val properties = hashMapOf<String, Any>("extension_event_type" to type)
                properties.putAll(ralteDexAnalyticsLogger.conversationProperties(state.conversation))
                ralteDexAnalyticsLogger.analytics.logEvent("raltedex__extension__extend_chat_clicked", properties)
            },
            { accept ->
                trackExtensionResponse("app.home.chats.raltedex.guidelines.bottomsheet", accept)
            },
            {
                // Opens the FAQ page in the in-app web view through showInfo, with Screen.Faqs as
                // the next screen.
                val title = getString(R.string.chat_action_faqs)
                showInfo("https://app.example/extensions-faqs", title, Screen.Faqs)
            }
        )
        // The tag lets the child fragment manager find this sheet later.
        bottomSheetDialog.show(childFragmentManager, "raltedexGuidelinesBottomsheet")
    }


    /**
     * Runs with a freshly inflated view. It installs list, input and app-bar listeners, then
     * subscribes handlers to view-model properties with viewLifecycleOwner, so the subscriptions
     * end with this view and are made again if the view is recreated.
     */
    override fun onBindingCreated(
        binding: ViewDataBinding,
        savedInstanceState: Bundle?
    ) {
        // Stores the binding on the base class so chatBinding works; any other binding type makes
        // the cast throw.
        this.binding = binding as ChatScreenBinding
        binding.recyclerView.setAnimationsEnabled(false)
        binding.recyclerView.adapter = messagesAdapter
        // Spacing comes from the chat_message_space dimension, converted to pixels.
        binding.recyclerView.addItemDecoration(
            BottomSpaceDecoration(requireContext().resources.getDimensionPixelSize(R.dimen.chat_message_space))
        )
        binding.recyclerView.addOnScrollListener(RalteDexScrollListener(this))
        // Listener objects here take the fragment or binding plus an integer code; several classes
        // serve more than one widget and are told apart only by that code.
        binding.fab.setOnClickListener(ClickAction(binding, messagesAdapter, 16))

        binding.fabIcon.setOnClickListener(RalteDexClickListener(this, 0))
        binding.micIcon.setOnClickListener(ChatOptionClickListener(this, 0))

        binding.sendIcon.setOnClickListener(ChatActionClickListener(this, 0))

        binding.messageView.setOnTouchListener(MessageViewTouchListener(this@RalteDexFragment, binding))
        binding.messageView.addTextChangedListener(
            ChatInputWatcher(binding, this@RalteDexFragment)
        )

        binding.swipeRefresh.setOnRefreshListener(RefreshAction(this, 25))

        binding.attachIcon.setOnClickListener(ClickAction(binding, this, 17))

        binding.suggestionContainer.setOnClickListener(RalteDexClickListener(this, 1))

        binding.chatExtendBinding.optionContainer1.setOnClickListener(ChatOptionClickListener(this, 1))

        binding.chatExtendBinding.optionContainer2.setOnClickListener(ChatActionClickListener(this, 1))

        binding.chatAppBar.setOverflowIcon(
            R.drawable.ic_three_dots_menu
        )

        binding.chatAppBar.setOnBackPressListener(FragmentDismissAction(this))
        // Wraps the included feedback layout; its listener is attached further down, after the
        // feedback view model's observers are registered.
        feedbackSheet = FeedbackSheetController(binding.feedbackIncluded, ralteDexAnalyticsLogger)
        // Question changes in the feedback sheet cross-fade with these enter and exit animations.
        binding.feedbackIncluded.questionSwitcher.inAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.screen_fade_enter
        )
        binding.feedbackIncluded.questionSwitcher.outAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.screen_fade_exit
        )

        Glide.with(requireContext()).load(com.calvavo.R.drawable.bg_peer_chat)
            .into(binding.backgroundImage)
        binding.chatAppBar.setSosOptionsMenu(SosAction(this))
        binding.chatAppBar.inflateMenu(R.menu.peer_chat_menu, ChatMenuItemClickListener(this))
        // Inside apply, this is the view model, so the fragment itself is passed as
        // this@RalteDexFragment.
        viewModel.apply {
            // The list callback depends on three inputs: the messages, the history fetch result
            // and the first message.
            observeThreeProperties(
                owner = viewLifecycleOwner,
                first = MessagesPropertyReference.INSTANCE,
                second = FetchMessageHistoryResultProperty.INSTANCE,
                third = FirstMessageAccessor.INSTANCE,
                callback = ChatListUpdateLambda(this@RalteDexFragment, binding)
            )

            observeProperty(viewLifecycleOwner, FetchMessageHistoryResultProperty.INSTANCE, ChatStateHandler(binding, this@RalteDexFragment))
            // Registers a renderer for the whole state, alongside the narrower property observers.
            observeState(
                viewLifecycleOwner,
                RalteDexStateRenderer(this@RalteDexFragment, binding)
            )
            observeTwoProperties(
                viewLifecycleOwner,
                ShouldShowExtensionNudgeRef.INSTANCE,
                ConversationDetailGetter.INSTANCE,
                ExtensionEnabledDialogHandler(this@RalteDexFragment)
            )

            // The app-bar subtitle depends on both the advisor-typing value and the conversation.
            observeTwoProperties(
                viewLifecycleOwner,
                AdvisorTypingAccessor.INSTANCE,
                ConversationProperty2.INSTANCE,
                SubtitleUpdateLambda(binding, this@RalteDexFragment)
            )
        }

        // Feedback sheet visibility depends on both show-feedback flags and on whether the chat is
        // with an advisor.
        viewModel.observeThreeProperties(
            viewLifecycleOwner,
            ShowFeedbackScreenProperty.INSTANCE,
            ShowFeedbackScreenProperty2.INSTANCE,
            IsChatByAdvisorProperty.INSTANCE,
            FeedbackSheetVisibilityHandler(this)
        )
        viewModel.observeProperty(
            viewLifecycleOwner,
            ConversationDetailProperty.INSTANCE,
            ConversationDetailsHandler(this)
        )
        // Extension results are handled together with the upcoming and total durations, so the
        // handler gets all three values.
        viewModel.observeThreeProperties(
            viewLifecycleOwner,
            ExtendChatResourcePropertyReference.INSTANCE,
            UpComingSessionDurationAccessor.INSTANCE,
            TotalDurationProperty.INSTANCE,
            ExtendChatResultHandler(this)
        )
        viewModel.observeProperty(
            viewLifecycleOwner,
            LastTypedMessagePropertyReference.INSTANCE,
            // A restored draft (never a sent message) goes back into the input; none leaves it.
            { draft: String? -> if (draft != null) TextUpdateAction(binding, this)(draft, false) }
        )
        // Checkout handling takes the order resource together with the user.
        viewModel.observeTwoProperties(
            viewLifecycleOwner,
            CreateOrderResourceProperty.INSTANCE,
            UserProperty.INSTANCE,
            CheckoutStateHandler(this)
        )
        viewModel.observeProperty(
            viewLifecycleOwner,
            UpdateStateAfterExtensionSuccessfulAccessor.INSTANCE,
            ExtensionSuccessLambda(this)
        )
        viewModel.observeProperty(
            viewLifecycleOwner,
            OrderCreatedForExtensionPaymentAccessor.INSTANCE,
            PaymentFailureHandler(this)
        )
        viewModel.observeTwoProperties(
            viewLifecycleOwner,
            UserProperty2.INSTANCE,
            ConversationProperty.INSTANCE,
            AppBarUpdater(binding)
        )
        viewModel.observeProperty(
            viewLifecycleOwner,
            BlockUserProperty.INSTANCE,
            BlockUserResultHandler(this)
        )
        viewModel.observeProperty(
            viewLifecycleOwner,
            PreferMwarriorResourceProperty.INSTANCE,
            ChatActionResultHandler(this)
        )
        viewModel.observeProperty(
            viewLifecycleOwner,
            BannerViewStateProperty.INSTANCE,
            BannerChangeHandler(this)
        )
        viewModel.observeProperty(
            viewLifecycleOwner,
            EndConversationDetailAccessor.INSTANCE,
            EndConversationFailureAction(this)
        )

        // Both values are read as longs from remote config; the key names mark them as
        // milliseconds.
        val delay = ralteDexRemoteConfig.configSource.remoteConfig.getLong("chat__message_inactivity_threshold_ms")
        val updateStatusDelay = ralteDexRemoteConfig.configSource.remoteConfig.getLong("chat__message_inactivity_update_delay_ms")
        // Stored so onStart can restart the coroutine with the same delays after onStop has
        // cancelled it.
        inactivityDelay = delay
        inactivityUpdateDelay = updateStatusDelay

        // Inactivity status updater, cancelled in onStop and relaunched in onStart
        job = CoroutineScope(Dispatchers.Default).launch(
            block = { IncomingMessageInactivityCoroutine(updateStatusDelay, this@RalteDexFragment, delay)(this) }
        )

        // The guidelines dialog depends on the conversation detail, the nudges-shown value and the
        // open-keyboard flag.
        viewModel.observeThreeProperties(
            viewLifecycleOwner,
            ConversationDetailGetter.INSTANCE,
            NudgesShownProperty.INSTANCE,
            ShouldOpenKeyboardProperty.INSTANCE,
            GuidelinesDialogAction(this, binding)
        )

        // Feedback questions and the feedback-sent result come from the separate feedback view
        // model.
        feedbackViewModel.apply {
            observeProperty(viewLifecycleOwner, FeedbackQuestionRef.INSTANCE, FeedbackQuestionsHandler(this@RalteDexFragment))
            observeProperty(viewLifecycleOwner, SendFeedbackGetter.INSTANCE, FeedbackSentHandler(this@RalteDexFragment))
        }
        // The bridge is set once the feedback observers exist, so sheet events are routed back
        // through the fragment.
        feedbackSheet.listener = FeedbackBridge(this)
        viewModel.observeProperty(
            owner = viewLifecycleOwner,
            property = UserProfileResultProperty.INSTANCE,
            callback = UserProfileResultHandler(this)
        )

        viewModel.observeProperty(
            viewLifecycleOwner,
            AdvisorAvailabilityRef.INSTANCE,
            AdvisorAvailableHandler(this)
        )

        viewModel.observeProperty(
            viewLifecycleOwner,
            ShouldDisableSwipeProperty.INSTANCE,
            SendButtonEnabledHandler(binding)
        )

        viewModel.observeProperty(
            viewLifecycleOwner,
            ReportUserProperty.INSTANCE,
            ReportStateCollector(binding)
        )

        // ChatExtensionBannerProperty is passed as is, not through an INSTANCE field like the
        // other properties.
        viewModel.observeProperty(
            owner = viewLifecycleOwner,
            property = ChatExtensionBannerProperty,
            callback = SourceBannerChangeLambda(this@RalteDexFragment)
        )

        viewModel.observeProperty(
            viewLifecycleOwner,
            DeleteConversationAccessor.INSTANCE,
            DeleteConversationResultHandler(this@RalteDexFragment)
        )

        viewModel.observeProperty(
            viewLifecycleOwner,
            ReportUserResultProperty.INSTANCE,
            ReportUserResultHandler(this@RalteDexFragment)
        )
        // launchWhenStarted runs PhoneNoValidationListener only while the view is at least
        // started: it suspends when the view stops and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { PhoneNoValidationListener(this@RalteDexFragment)() }
    }

    /**
     * Runs once per fragment instance, before any view exists, so the sections and listener are
     * set up once even when the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.viewModelScope.launch { initialiseBeldaZa(viewModel) }
        // Must be set before toAdapterItems runs, since every created row takes this lateinit
        // listener.
        messageListener = this@RalteDexFragment
        // Adding the sections in onBindingCreated instead would add them again on each view
        // recreation and duplicate the list.
        messagesAdapter.add(scrollObserver)
        messagesAdapter.add(typingObserver)
    }

    /**
     * Logs screen_view with this screen's route as source_screen on every resume, not only the
     * first one.
     */
    override fun onResume() {
        super.onResume()
        val state = viewModel.state
        val properties = HashMap<String, Any>()
        properties["source_screen"] = screen.route
        properties.putAll(ralteDexAnalyticsLogger.conversationProperties(state.conversation))
        ralteDexAnalyticsLogger.analytics.logEvent("screen_view", properties)
    }

    override fun onStart() {
        super.onStart()
        // Messages are refreshed on every start, so anything that arrived while stopped is loaded.
        viewModel.viewModelScope.launch { viewModel.refreshMessages() }
        // On the first start the job launched in onBindingCreated is still active and is kept;
        // only a job cancelled by onStop is replaced. The isInitialized check keeps this from
        // throwing when no view was created.
        if (::job.isInitialized && job.isCancelled) {
            job = CoroutineScope(Dispatchers.Default).launch(
                block = { IncomingMessageInactivityCoroutine(inactivityUpdateDelay, this@RalteDexFragment, inactivityDelay)(this) }
            )
        }
    }

    override fun onStop() {
        super.onStop()
        job.cancel()
        viewModel.setOnScreen(false)
        // The draft is trimmed, so input of only spaces is saved as an empty string; the
        // LastTypedMessage observer puts a non-null draft back into the input.
        val lastTypedMessage = chatBinding.messageView.text.toString().trim()
        // Saved in the view model's scope so the write can finish after the fragment has stopped.
        viewModel.viewModelScope.launch(
            block = SaveLastTypedMessageCoroutine(viewModel, lastTypedMessage)
        )
    }

    /**
     * A null title or message becomes an empty string; button text, close-button flag and click
     * handler go to the builder unchanged, nulls included.
     */
    fun showAlertDialog(
        title: String?,
        message: String?,
        buttonText: String?,
        showCloseButton: Boolean?,
        onButtonClick: ((View) -> Unit)?
    ) {
        val builder = SuccessDialog.SuccessDialogBuilder(requireContext())
        builder.title = title ?: ""
        builder.message = message ?: ""
        builder.buttonText = buttonText
        builder.showCloseButton = showCloseButton
        builder.onButtonClick = onButtonClick
        builder.build().show()
    }

    /**
     * Copies background, text and text colour from the view state onto the emptyText view.
     */
    fun styleBanner(bannerViewState: RalteDexBannerViewState) {
        chatBinding.emptyText.apply {
            background = bannerViewState.background
            text = bannerViewState.text
            setTextColor(bannerViewState.color)
        }
    }

    /**
     * True when the last fully visible row is at or past the adapter's last index. Example: with
     * 10 items, position 9 gives 9 >= 9, true, and position 8 gives false. With no items,
     * findLastCompletelyVisibleItemPosition returns NO_POSITION (-1) and -1 >= -1 is true. The
     * cast requires a LinearLayoutManager.
     */
    val isAtBottom: Boolean
        get() {
            val position =
                (chatBinding.recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

            return position >= (chatBinding.recyclerView.adapter?.itemCount?.minus(1))!!
        }

    /**
     * Does nothing when the app bar has no menu or no item with that id.
     */
    fun setMenuItemVisible(itemId: Int, visible: Boolean) {
        chatBinding.chatAppBar.menu?.findItem(itemId)?.isVisible = visible
    }

    /**
     * Navigates to a web view showing url under title and hands nextScreen to the destination;
     * null goes as navigateTo's second argument.
     */
    fun showInfo(
        url: String,
        title: String,
        nextScreen: Screen
    ) {
        navigateTo(
            WebViewDestination(url, title, nextScreen),
            null
        )
    }

    /**
     * Maps each message to its row type and keeps the order; a ChatMessage that is neither
     * received nor sent is dropped. Both row types share childFragmentManager and messageListener.
     */
    fun toAdapterItems(messages: List<ChatMessage>) =
        messages.mapNotNull { message ->
            when (message) {
                is ReceivedChatMessage -> ReceivedChatMessageItem(message, childFragmentManager, messageListener)
                is SentChatMessage -> SentChatMessageItem(message, childFragmentManager, messageListener)
                else -> null
            }
        }

    /**
     * Runs UpdateConversationCoroutine in the view model's scope with the conversation id and the
     * wallet-update flag, so it is not tied to the view.
     */
    fun updateConversation(
        conversationId: String,
        showWalletUpdate: Boolean
    ) {
        viewModel.viewModelScope.launch(
            block = UpdateConversationCoroutine(showWalletUpdate, viewModel, conversationId)
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0

        // The forms the screen's helpers call these members in.
        fun showInfo(fragment: RalteDexFragment, url: String, title: String, nextScreen: Screen) =
            fragment.showInfo(url, title, nextScreen)

        /**
         * Null handling is the instance method's: a null title or message shows as empty text.
         */
        fun showAlertDialog(
            fragment: RalteDexFragment,
            title: String?,
            message: String?,
            buttonText: String?,
            showCloseButton: Boolean?,
            onButtonClick: ((View) -> Unit)?
        ) = fragment.showAlertDialog(title, message, buttonText, showCloseButton, onButtonClick)

        /**
         * Same rule as the property: an empty list also counts as at the bottom.
         */
        fun isAtBottom(fragment: RalteDexFragment): Boolean = fragment.isAtBottom

        fun setMenuItemVisible(fragment: RalteDexFragment, itemId: Int, visible: Boolean) =
            fragment.setMenuItemVisible(itemId, visible)

        fun styleBanner(fragment: RalteDexFragment, bannerViewState: RalteDexBannerViewState) =
            fragment.styleBanner(bannerViewState)

    }

}
