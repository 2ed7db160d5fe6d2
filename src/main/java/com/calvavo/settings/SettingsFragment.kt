/*
 * Runs the settings screen. When the binding is created, it puts a fresh Groupie adapter on the
 * recycler view, sets the back action and subscribes observers to the view model's state and
 * chosen properties. A click on a settings item is matched by its title string resource and sent
 * to the analytics logger with the screen route. A loading flag drives both the binding's loader
 * and the fullscreen mode.
 */
package com.calvavo.settings

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.binding4.ProgressBinding
import com.calvavo.R
import dagger.hilt.android.AndroidEntryPoint
import app.view.setAnimationsEnabled
import app.view.setFullscreen
import javax.inject.Inject
import app.navigation.Screen
import app.analytics2.DismissClick
import app.analytics2.HiltBindingSettingsFragment
import settingsui.NotificationPrefSelector
import settingsui.NotificationPrefUpdater
import settingsui.PhoneSheetToggle
import app.analytics2.SettingsAnalytics
import settingsui.SettingsDialogListener
import app.analytics2.SettingsListObserver
import app.analytics2.SettingsStateObserver
import settingsui.TimeSlotSelector
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class SettingsFragment : HiltBindingSettingsFragment<ProgressBinding>(R.layout.fragment_settings) {
    @JvmField
    val screen = Screen.Settings2

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    val viewModel: SettingsViewModel by viewModels()

    /**
     * Hilt injects this field. Reading it before injection throws, because it is lateinit.
     */
    @Inject
    lateinit var settingsAnalyticsLogger: SettingsAnalytics

    override fun onBindingCreated(
        dataBinding: ProgressBinding,
        savedInstanceState: Bundle?
    ) {
        // Each binding gets its own adapter, and the list observer below receives it.
        val groupAdapter = GroupAdapter<GroupieViewHolder>()
        dataBinding.recyclerView.setAnimationsEnabled(false)
        dataBinding.recyclerView.adapter = groupAdapter
        dataBinding.appBar.setOnBackPressListener(DismissClick(this))
        // Each subscription gets viewLifecycleOwner, whose lifetime matches this binding rather
        // than the fragment's.
        viewModel.observeState(
            viewLifecycleOwner,
            SettingsListObserver(this, groupAdapter)
        )
        viewModel.observeProperty(
            viewLifecycleOwner,
            PhoneSheetToggle,
            SettingsStateObserver(this)
        )
        // The three properties share one SettingsDialogListener.
        viewModel.observeProperties(
            viewLifecycleOwner,
            TimeSlotSelector,
            NotificationPrefSelector,
            NotificationPrefUpdater,
            SettingsDialogListener(this)
        )
    }

    override fun getScreen(): Screen {
        return screen
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so it also runs when the user comes back from another screen.
        settingsAnalyticsLogger.analyticsRepository.updateScreen(null)
    }

    /** Logs the click on the settings item [itemId]. */
    fun handleItemClick(itemId: Int) = handleItemClick(this, itemId)

    /** Shows or hides the loader over the whole screen. */
    fun applyToggle(isShowing: Boolean) = applyToggle(this, isShowing)

    companion object {
        // Android resource IDs are never 0, so passing this ID to handleItemClick matches no
        // branch and logs nothing.
        const val DEFAULT_ITEM_ID = 0

        /** Logs the click on a settings entry, identified by its title string resource. */
        fun handleItemClick(fragment: SettingsFragment, itemId: Int) {
            // There is no else branch, so an unlisted ID is ignored. The first six items call
            // trackItemClick with the title text, the route and a destination string. The last two
            // call trackHyperlinkClick instead.
            when (itemId) {
                R.string.item_edit_login_title -> {
                    fragment.settingsAnalyticsLogger.trackItemClick(fragment.getString(R.string.item_edit_login_title),
                        fragment.screen.route, "app.onboarding.contact")
                }

                R.string.item_edit_profile_title -> {
                    fragment.settingsAnalyticsLogger.trackItemClick(fragment.getString(R.string.item_edit_profile_title),
                        fragment.screen.route, "app.onboarding.personalinfo.issuetag")
                }

                R.string.item_personalize_app_title -> {
                    fragment.settingsAnalyticsLogger.trackItemClick(fragment.getString(R.string.item_personalize_app_title),
                        fragment.screen.route, "app.onboarding.personalise.mantra")
                }

                R.string.item_give_feedback_title -> {
                    fragment.settingsAnalyticsLogger.trackItemClick(fragment.getString(R.string.item_give_feedback_title),
                        fragment.screen.route, "app.home.profile.settings.feedback")
                }

                R.string.item_help_title -> {
                    fragment.settingsAnalyticsLogger.trackItemClick(fragment.getString(R.string.item_help_title),
                        fragment.screen.route, "app.helpandresources")
                }

                // Deleting the account has no destination, so null goes in the third argument.
                R.string.item_delete_account_title -> {
                    fragment.settingsAnalyticsLogger.trackItemClick(fragment.getString(R.string.item_delete_account_title),
                        fragment.screen.route, null)
                }

                R.string.term_condition -> {
                    // The argument order differs from trackItemClick: the link comes first, then
                    // the title, then the route.
                    fragment.settingsAnalyticsLogger.trackHyperlinkClick(
                        "https://vendor.example/tnc",
                        fragment.getString(R.string.term_condition),
                        fragment.screen.route
                    )
                }

                R.string.privacy_policy -> {
                    fragment.settingsAnalyticsLogger.trackHyperlinkClick(
                        "https://vendor.example/privacypolicy",
                        fragment.getString(R.string.privacy_policy),
                        fragment.screen.route
                    )

                }
            }
        }

        /** Shows or hides the loading state on the binding and the fragment. */
        fun applyToggle(fragment: SettingsFragment, isShowing: Boolean) {
            // binding may be null. In that case setLoading is skipped, but setFullscreen still
            // runs.
            fragment.binding?.setLoading(isShowing)
            fragment.setFullscreen(isShowing)
        }
    }
}
