/*
 * Shows the profile screen by filling the form binding with remote config texts and flags and
 * attaching click and touch listeners. It then passes slices of the view model's state to handler
 * objects that are observed with the view's lifecycle owner. A three-column grid shows three
 * ProfileAdapter groups, which are built once per fragment instance rather than once per view.
 * Each fragment start launches a wallet job, and each view start runs a user-state check. The
 * companion routes wallet tabs to their destinations and logs a CTA event first.
 */
package com.calvavo.home.profile

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder as ItemAdapterState
import adapters.ProfileAdapter
import app.advisor.progress.ScreenClickListener
import app.advisor.progress.TaggedClickListener
import app.advisor.progress.TouchConsumingListener
import app.binding.ProfileFormBinding
import app.fragments.ViewClickListener
import app.home.AnalyticsEvents
import app.home.HomeRemoteConfig
import app.home.profile.CheckUserStateCoroutine
import app.home.profile.EnsureWalletsLoadedHandler
import app.home.profile.HiltBindingFragment
import app.home.profile.HomeProfileAnalytics
import app.home.profile.JmCashWalletAccessor
import app.home.profile.OrgIdKnowMoreHandler
import app.home.profile.OrgIdPropertyRef
import app.home.profile.PremMinsWalletAccessor
import app.home.profile.ProfileIdPropertyRef
import app.home.profile.ProfileIdSelectionHandler
import app.home.profile.ProfileSectionBinder
import app.home.profile.ProfileStateRenderer
import app.home.profile.UserAvatarsRequestProperty
import app.home.profile.UserAvatarsResultHandler
import app.home.profile.UserDetailsPropertyRef
import app.home.profile.UserFieldReader
import app.home.profile.UserPropertyRef
import app.home.profile.UserStateAccessor
import app.home.profile.WalletBalanceCoroutine
import app.home.profile.WalletsErrorHandler
import app.home.profile.WalletsObserver
import app.home.profile.WalletsResourceProperty
import app.home.profile.ProfileViewState
import app.home.profile.description
import app.home.profile.enabled
import app.home.profile.placeholder
import app.navigation.Screen
import app.navigation.destinations.WalletRedeemDestination
import app.navigation.destinations.WalletTransactionsDestination
import app.player.controls.ClickListener
import app.profile.model.CurrencyType
import app.view.navigateWithAction
import com.calvavo.R
import com.calvavo.core.remoteconfig.models.MwarriorStatusStr
import decoration.RightSpaceDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProfileFragment : HiltBindingFragment<ViewDataBinding>(R.layout.fragment_profile) {

    @Inject
    lateinit var homeAnalyticsLogger: AnalyticsEvents

    @Inject
    lateinit var homeProfileAnalyticsLogger: HomeProfileAnalytics

    @Inject
    lateinit var homeRemoteConfig: HomeRemoteConfig
    override fun getScreen(): Screen = Screen.Profile
    val viewModel: ProfileViewModel by viewModels()

    /**
     * This is created with the fragment, not per view, so the groups added in onCreate stay
     * attached across view re-creation. Each new view binds this same adapter.
     */
    private var adapter: GroupAdapter<ItemAdapterState> = GroupAdapter()
    /**
     * The three groups are internal so that other code in the module can reach them. The fragment
     * itself only adds them to adapter.
     */
    internal val headerAdapter = ProfileAdapter()
    internal val footerAdapter = ProfileAdapter()
    internal val emptyAdapter = ProfileAdapter()

    /** The remote config the profile's items read their texts from. */
    internal val remoteConfig: HomeRemoteConfig
        get() = homeRemoteConfig

    override fun onBindingCreated(binding: ViewDataBinding, args: Bundle?) {
        // The cast throws ClassCastException if the inflated layout's binding is not a
        // ProfileFormBinding.
        val binding = binding as ProfileFormBinding
        // These remote config values are read once per view creation and are not read again while
        // the view lives.
        binding.description = homeRemoteConfig.remoteConfigManager.getString("referral_description")
        binding.title = homeRemoteConfig.remoteConfigManager.getString("referral_title")
        binding.website = homeRemoteConfig.remoteConfigManager.getString("referral_cta")
        binding.actionButton.setOnClickListener(ClickListener(this, 24))
        binding.contentLayout.setOnClickListener(ViewClickListener(binding, this, 9))
        binding.avatarImage.setOnClickListener(TaggedClickListener(this, binding, 7))
        binding.footerText.setOnClickListener(ScreenClickListener(this, binding, 9))

        // Three columns per row.
        binding.itemList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.itemList.adapter = adapter
        binding.itemList.addItemDecoration(RightSpaceDecoration(resources.getDimensionPixelSize(R.dimen.margin_xxs)))
        // The !! makes a null result from getJsonConfig throw NullPointerException, which stops
        // the rest of this view setup.
        val mwarriorStatusRcStrings = homeRemoteConfig.remoteConfigManager.getJsonConfig(
            "mwarrior_status_profile_screen_strings",
            MwarriorStatusStr::class.java
        )!!
        binding.bio = mwarriorStatusRcStrings.pendingTitle
        binding.address = mwarriorStatusRcStrings.pendingDescription
        binding.placeholder = mwarriorStatusRcStrings.acceptedTitle
        binding.email =
            homeRemoteConfig.remoteConfigManager.getString("mwarrior_approval__google_form_title")
        // The flag is read only here, at view creation, so a later change to it is not shown until
        // the view is rebuilt.
        binding.enabled = homeRemoteConfig.remoteConfigManager.getBoolean("referral_feature_flag")
        binding.volumeSlider.setOnTouchListener(TouchConsumingListener.PROFILE)

        // launchWhenStarted runs the block only while the view lifecycle is at least STARTED and
        // suspends it below that. The block is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { CheckUserStateCoroutine(viewModel)() }

        viewModel.observeProperty(viewLifecycleOwner, ProfileViewState::user, ProfileSectionBinder(
            binding,
            this
        )
        )
        viewModel.observePropertyPair(
            viewLifecycleOwner,
            ProfileViewState::user,
            ProfileViewState::userAvatarsRequest,
            UserAvatarsResultHandler(this, binding)
        )
        viewModel.observeState(viewLifecycleOwner, ProfileStateRenderer(
            binding,
            this
        )
        )
        viewModel.observeProperty(viewLifecycleOwner, ProfileViewState::walletsResource, WalletsErrorHandler(this)
        )
        viewModel.observeProperty(viewLifecycleOwner, UserStateAccessor, EnsureWalletsLoadedHandler(this)
        )
        viewModel.observePropertyTriple(
            lifecycleOwner = viewLifecycleOwner,
            property1 = PremMinsWalletAccessor,
            property2 = JmCashWalletAccessor,
            property3 = UserFieldReader,
            action = WalletsObserver(this)
        )
        viewModel.observeProperty(viewLifecycleOwner, ProfileIdPropertyRef, ProfileIdSelectionHandler(this))
        viewModel.observeProperty(
            viewLifecycleOwner, ProfileViewState::orgId, OrgIdKnowMoreHandler(this, binding)
        )
    }

    /**
     * The groups are added here, before any view exists and only once per fragment instance.
     * Groupie shows them in the order added: footerAdapter first, then headerAdapter, then
     * emptyAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.add(footerAdapter)
        adapter.add(headerAdapter)
        adapter.add(emptyAdapter)
    }

    override fun onResume() {
        super.onResume()
        homeAnalyticsLogger.trackAppOpened()
        homeAnalyticsLogger.trackNamedEvent("profile__launched")
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start of the fragment in the view model's scope. Each return to the
        // screen therefore launches the wallet job again, and onStop does not cancel it.
        viewModel.viewModelScope.launch { WalletBalanceCoroutine(viewModel)() }
    }

    /**
     * Logs a non-primary CTA click from this screen's route with apiExecuted false. The currency
     * argument becomes the CTA text, and event becomes the destination screen.
     */
    private fun logNavigation(currency: String, event: String) {
        homeAnalyticsLogger.trackCtaClicked(
            isPrimary = false,
            text = currency,
            sourceScreen = getScreen().route,
            destinationScreen = event,
            apiExecuted = false
        )
    }

    companion object {
        const val ZERO_INT: Int = 0

        /** Opens the wallet screen of [tab] from [fragment]. */
        @JvmName("navigateFromTabOf")
        fun navigateFromTab(fragment: ProfileFragment, tab: CurrencyType) = fragment.navigateFromTab(tab)

        /**
         * Each known tab logs its CTA before navigating, so the event is sent before
         * navigateWithAction is called. UNKNOWN neither logs nor navigates.
         */
        fun ProfileFragment.navigateFromTab(tab: CurrencyType) {
            when (tab) {
                CurrencyType.JM_CASH -> {
                    logNavigation(
                        currency = "JMCASH",
                        event = "app.home.profile.redeem"
                    )
                    navigateWithAction(WalletRedeemDestination)
                }
                // For example, PREMIUM_MINUTES logs text MINUTES with destination
                // app.home.profile.transactions and then opens WalletTransactionsDestination.
                CurrencyType.PREMIUM_MINUTES -> {
                    logNavigation(
                        currency = "MINUTES",
                        event = "app.home.profile.transactions"
                    )
                    navigateWithAction(WalletTransactionsDestination)
                }
                CurrencyType.UNKNOWN -> Unit
            }
        }
    }
}
