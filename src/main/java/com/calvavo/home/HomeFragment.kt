/*
 * Hosts the home screen's bottom tabs and its chat-request button, and ties the view model's state
 * and properties to observer objects that are each built with this fragment. Flow collectors
 * started in onBindingCreated end with the view, while the one started in onCreate runs for the
 * fragment's whole life. Beyond that wiring, it handles back presses across tabs, notification and
 * deep-link intents, a one-time opening of the chat request, a new-feature sheet shown at most
 * once per launch count, and the status bar colour, which goes light on pause and dark on resume
 * only when the dashboard fills the container.
 */
package com.calvavo.home

import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.navigation.AppEventsHandlerChannels
import com.google.gson.Gson
import com.calvavo.R
import com.calvavo.home.dashboard.DashboardFragment
import app.binding.NavTabsBindingBase
import app.home.AnalyticsEvents
import app.view.BaseBindingFragment
import app.home.HiltBindingFragment
import app.home.NewFeatureBottomSheet
import app.home.BenefitUnlockedEventListener
import app.home.BlacklistedProperty
import app.home.CancelChatRequestObserver
import app.home.CancelChatRequestResourceProperty
import app.home.CancelChatRequestStateProperty
import app.home.CancelRequestResourceObserver
import app.home.ChatDisabledClickBinder
import app.home.ChatRequestVisibilityHandler
import app.home.ChatRequestVisibleProperty
import app.home.CohortDataResourceProperty
import app.home.CohortResourceHandler
import app.home.ConversationDetailsResourceProperty
import app.home.ConversationResourceObserver
import app.home.HomeFragmentArgs
import app.home.HomeNavigationObserver
import app.home.HomeRemoteConfig
import app.home.HomeStateObserver
import app.home.ProfileImageLoader
import app.home.HomeViewState
import app.home.NavigateToScreenProperty
import app.home.OpenChatRequestFlowListener
import app.home.OpenConversationListFlowCollector
import app.home.PaymentSuccessCollector
import app.home.RalteDexReconnectionCollector
import app.home.PremiumMinutesNavigator
import app.home.ShouldNavigateToPaymentProperty
import app.home.CyteviaEventsCollector
import app.home.UpdateCohortResourceProperty
import app.home.UpdateCohortTypeObserver
import app.home.UserProperty
import app.home.UserPropertyReference
import javax.inject.Inject
import navigation.NavItemSelectedListener
import feature.prefs.AllFeatureDetailItem
import feature.prefs.IntListPreferences
import app.prefs.PreferencesHolder
import cytevia.CyteviaEventSource
import app.home.bottomNavigationView
import kotlinx.coroutines.launch

class HomeFragment : HiltBindingFragment<NavTabsBindingBase>(R.layout.fragment_home) {
    companion object {
        val DEFAULT_INDEX = 0

        /** The launch counts at which the home's new-feature sheet was shown. */
        const val NEW_FEATURE_LAUNCH_COUNTS = "new_feature__app.home"
    }

    /**
     * Scoped to this fragment, so the state survives view re-creation, and flags such as
     * isDeepLinkProcessed persist between views.
     */
    val viewModel: HomeViewModel by viewModels()

    private val args: HomeFragmentArgs by navArgs()

    private val homeFragmentManager by lazy { childFragmentManager }

    @Inject
    lateinit var userPreferenceUtils: PreferencesHolder
    @Inject
    lateinit var reviewPreferenceUtils: CyteviaEventSource

    @Inject
    lateinit var analyticsLogger: AnalyticsEvents

    @Inject
    lateinit var appEventsHandler: AppEventsHandlerChannels

    @Inject
    lateinit var homeRemoteConfig: HomeRemoteConfig
    @Inject
    lateinit var newFeaturePreferenceUtils: IntListPreferences

    @Inject
    lateinit var appPreferences: SharedPreferences

    /**
     * Stored app launch count, or 0 if never written; it is the key the new-feature sheet uses to
     * tell launches apart.
     */
    fun getAppLaunchCount() = appPreferences.getInt("state__app_launched_count", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bot talks on its own screen, above home: its events are collected while home lives, not only its view.
        lifecycleScope.launch { CyteviaEventsCollector(this@HomeFragment)() }
    }

    override fun onBindingCreated(binding: NavTabsBindingBase, savedInstanceState: Bundle?) {
        // Tied to this fragment's lifecycle and created disabled; only onTabSelected turns it on.
        requireActivity().onBackPressedDispatcher.addCallback(this@HomeFragment, backPressedCallback)
        // A null tint list lets each tab icon draw with its own colours.
        binding.bottomNavigationView.itemIconTintList = null
        setupMonetization()
        viewModel.observeState(viewLifecycleOwner, ProfileImageLoader(binding, this@HomeFragment))
        viewModel.observeState(viewLifecycleOwner, HomeStateObserver(binding, this@HomeFragment))
        viewModel.observeProperty(viewLifecycleOwner, CancelChatRequestStateProperty, CancelChatRequestObserver(this@HomeFragment))
        viewModel.observeProperty(viewLifecycleOwner, CancelChatRequestResourceProperty, CancelRequestResourceObserver(this@HomeFragment))

        viewModel.observeProperty(viewLifecycleOwner, CohortDataResourceProperty, CohortResourceHandler(this@HomeFragment))
        viewModel.observeProperty(viewLifecycleOwner, UpdateCohortResourceProperty, UpdateCohortTypeObserver(this@HomeFragment))
        // One observer receives both the navigation target and the user property together.
        viewModel.observeProperties(viewLifecycleOwner, NavigateToScreenProperty, UserPropertyReference, HomeNavigationObserver(this@HomeFragment))
        viewModel.observeProperty(viewLifecycleOwner, ConversationDetailsResourceProperty, ConversationResourceObserver(this@HomeFragment))
        viewModel.observeProperty(viewLifecycleOwner, ChatRequestVisibleProperty, ChatRequestVisibilityHandler(this@HomeFragment))
        viewModel.observeProperties(viewLifecycleOwner, UserProperty, BlacklistedProperty, ChatDisabledClickBinder(this@HomeFragment, binding))

        binding.chatRequestFab.setOnClickListener {
            viewModel.toggleChatRequest()
        }

        viewModel.observeProperty(viewLifecycleOwner, ShouldNavigateToPaymentProperty, PremiumMinutesNavigator(this@HomeFragment))
        if (requireActivity().intent.dataString?.startsWith("jm://") == true) {
            val logger = analyticsLogger
            val dataString = requireActivity().intent.dataString
            val params = HashMap<String, String>()
            params["uri"] = dataString.toString()
            logger.analyticsRepository.logEvent("app__notification_clicked", params)
        }
        // Only this exact data string opens the chat request, by simulating a button click.
        // Because the activity's intent stays the same across view re-creations, the processed
        // flag, set by the dispatch that follows, is what keeps it from reopening.
        if (!viewModel.currentState().isDeepLinkProcessed && requireActivity().intent.dataString == "jm://home?show=1") {
            binding.chatRequestFab.callOnClick()
            viewModel.dispatch(HomeViewState.Action.UpdateDeepLinkStatus)
        }

        // These collectors are cancelled when the view is destroyed; the reconnection collector
        // below also pauses while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launch { OpenChatRequestFlowListener(this@HomeFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { OpenConversationListFlowCollector(this@HomeFragment)() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { RalteDexReconnectionCollector(this@HomeFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { PaymentSuccessCollector(this@HomeFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { BenefitUnlockedEventListener(this@HomeFragment)() }
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(NavItemSelectedListener(this@HomeFragment))
        // The home tab shows first: on the first view the dashboard fills the empty container.
        if (homeFragmentManager.findFragmentById(R.id.home_container) == null) {
            binding.bottomNav.selectedItemId = R.id.menu_bottom_nav_home
        }

        val remoteConfig = homeRemoteConfig
        try {
            val pinfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            val version = pinfo.versionName
            version.replace("[a-zA-Z]|-".toRegex(), "")
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        checkForNewFeaturesForTab(remoteConfig)
    }

    private fun checkForNewFeaturesForTab(remoteConfig: HomeRemoteConfig) {
        val allFeatureDetails = remoteConfig.remoteConfigManager.get("new_feature__all_feature_detail", Array<AllFeatureDetailItem>::class.java)
        val allFeatures = allFeatureDetails?.asList() ?: emptyList()
        // Keeps only enabled items for this screen; a null isEnabled counts as disabled, and a
        // missing config array yields an empty list.
        val features = allFeatures.filter { it.screenName == "app.home" && it.isEnabled == true }
        features.firstOrNull() ?: return
        val appLaunchCount = getAppLaunchCount()
        if (appLaunchCount in -1..Int.MAX_VALUE) {
            val preferenceUtils = newFeaturePreferenceUtils
            val launchCount = getAppLaunchCount()
            // Example: launch count 5 with stored counts [2, 3] gives no match, so 5 is appended,
            // [2, 3, 5] is saved as JSON and the sheet shows the first feature. A later view
            // creation during the same launch finds 5 and shows nothing.
            val shownLaunchCounts = preferenceUtils.getIntList(NEW_FEATURE_LAUNCH_COUNTS)
            if (shownLaunchCounts.none { it == launchCount }) {
                val featurePreferences = newFeaturePreferenceUtils
                val currentLaunchCount = getAppLaunchCount()
                val savedLaunchCounts = featurePreferences.getIntList(NEW_FEATURE_LAUNCH_COUNTS)
                if (!savedLaunchCounts.contains(currentLaunchCount)) {
                    savedLaunchCounts.add(currentLaunchCount)
                }
                // The count is saved before the sheet is shown, so re-creating the view during
                // that launch cannot show the sheet again.
                featurePreferences.preferences.edit().putString(NEW_FEATURE_LAUNCH_COUNTS, Gson().toJson(savedLaunchCounts)).apply()
                NewFeatureBottomSheet().apply { campaign = features.first(); this.launchCount = currentLaunchCount }.show(childFragmentManager, "NewFeatureBottomSheet")
            }
        }
    }

    /**
     * When enabled, one back press dispatches GoHomeTab and then disables the callback, so the
     * next back press falls through to the activity's default handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            DEFAULT_INDEX
            viewModel.dispatch(HomeViewState.Action.GoHomeTab)
            isEnabled = false
        }
    }


    /**
     * Runs at most once per stored preferences: the flag is written before toggling the chat
     * request. While chat requests are under maintenance, nothing is written, so the check repeats
     * on later view creations.
     */
    private fun setupMonetization() {
        val pref = userPreferenceUtils.preferences
        val isOnboarded = pref.getBoolean("user_onboarding__raltedex_popup", false)
        if (isOnboarded.not() && homeRemoteConfig.isChatRequestUnderMaintenance().not()) {
            userPreferenceUtils.preferences.edit()
                .putBoolean("user_onboarding__raltedex_popup", true)
                .apply()
            analyticsLogger.trackNamedEvent("raltedex__launched")
            viewModel.toggleChatRequest()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen always restores dark status bar content.
        setLightStatusBar()
    }

    override fun onResume() {
        super.onResume()
        // Dark status bar only when the container currently holds the dashboard; home data is
        // reloaded on every resume.
        updateStatusBar(homeFragmentManager.findFragmentById(R.id.home_container) is DashboardFragment)
        viewModel.refreshHomeData()
    }

    fun setLightStatusBar() {
        var flags = requireActivity().window.decorView.systemUiVisibility
        // OR sets only the light-status-bar bit and keeps the other UI visibility flags.
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        requireActivity().window.decorView.systemUiVisibility = flags
    }

    fun updateStatusBar(shouldDarkenStatusBar: Boolean) {
        // AND with the inverted bit clears only the light flag and leaves the other flags
        // unchanged.
        if (shouldDarkenStatusBar) {
            //To reset status bar content color to white
            requireActivity().window.decorView.systemUiVisibility = requireActivity().window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            setLightStatusBar()
        }
    }

    /** The bot's event source under the name the event collector reads. */
    val cyteviaEventHandler get() = reviewPreferenceUtils

    val childFragmentManagerLazy = lazy { childFragmentManager }

    fun showSnackbar(message: CharSequence) = message.showSnackbar()

    /**
     * False when the container is empty or holds any other fragment.
     */
    fun isDashboardShown() = homeFragmentManager.findFragmentById(R.id.home_container) is DashboardFragment

    /**
     * Called by the tab listener: on any tab but home, back first returns to the home tab; the
     * status bar follows the dashboard's dark header.
     */
    fun onTabSelected(isHomeTab: Boolean) {
        backPressedCallback.isEnabled = !isHomeTab
        updateStatusBar(isHomeTab)
    }
}
