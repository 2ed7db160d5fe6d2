/*
 * Builds the home dashboard screen from a data-binding layout that must be a
 * DashboardHeaderBinding. When the binding is created, it makes one widget adapter, hooks
 * dashboard and parent view-model state to small binder and handler objects, sets a time-of-day
 * greeting and attaches the adapter to the recycler. Every observer uses viewLifecycleOwner, so
 * the observers stop when the view is destroyed, not when the fragment is. onStart starts a
 * notification refresh each time the fragment starts, and onResume logs analytics events.
 */
package com.calvavo.home.dashboard

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DashboardHeaderBinding
import app.home.AnalyticsEvents
import app.navigation.Screen
import app.player.controls.ClickListener
import app.profile.model.UserInfo
import com.calvavo.R
import com.calvavo.home.HomeViewModel
import dashboard.DashboardHiltFragment
import dashboard.DashboardViewState
import dashboard.IntroAnimationProperty
import dashboard.IntroCompletionHandler
import dashboard.MantraStrProperty
import dashboard.DashboardMotionListener
import dashboard.DashboardRefreshAction
import dashboard.DashboardWidgetAdapter
import dashboard.NotificationBinder
import dashboard.ProfileImageLoader
import dashboard.ThemePropertyReference
import dashboard.TitleBinder
import dashboard.updateNotification
import kotlinx.coroutines.launch
import dashboard.UserProperty
import dashboard.UserPropertyReference
import dashboard.WidgetClickHandler
import dashboard.WidgetListHandler
import dashboard.WidgetsProperty
import dashboard.WidgetsPropertyReference
import java.util.Calendar
import javax.inject.Inject

class DashboardFragment : DashboardHiltFragment<ViewDataBinding>(R.layout.fragment_dashboard) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getScreen() = Screen.Home

    /**
     * The owner producer scopes this view model to the parent fragment, so its state is shared
     * with that parent; requireParentFragment throws IllegalStateException if this fragment is not
     * nested.
     */
    val homeViewModel: HomeViewModel by viewModels({ requireParentFragment() })

    val dashboardViewModel: DashboardViewModel by viewModels()

    @Inject
    lateinit var userCredentialsProvider: UserInfo

    @Inject
    lateinit var homeAnalyticsLogger: AnalyticsEvents


    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // This cast throws ClassCastException if fragment_dashboard does not inflate to
        // DashboardHeaderBinding.
        val dashboardHeaderBinding = (binding as DashboardHeaderBinding)
        // The user is read once here. The same adapter instance feeds WidgetListHandler below and
        // the recycler, so both work on one list.
        val dashboardWidgetAdapter = DashboardWidgetAdapter(requireContext(), userCredentialsProvider.getUser(), WidgetClickHandler(this))

        // Data bindings
        with(dashboardViewModel) {
            observe(viewLifecycleOwner, NotificationBinder(dashboardHeaderBinding))
            observeProperty(viewLifecycleOwner, DashboardViewState::user, DashboardRefreshAction(this@DashboardFragment))
            dashboardHeaderBinding.motionLayout.setTransitionListener(DashboardMotionListener(this@DashboardFragment))
            // One handler reacts to both the intro-completion flag and the widget list, so it can
            // act on them together.
            observeProperties(viewLifecycleOwner, DashboardViewState::isIntroAnimationCompleted, DashboardViewState::widgets, IntroCompletionHandler(this@DashboardFragment, dashboardHeaderBinding))
            observeProperty(viewLifecycleOwner, DashboardViewState::mantraText, TitleBinder(dashboardHeaderBinding))
        }
        // The hour comes from the device clock and default time zone, read once per binding, so
        // the greeting does not change while the view stays open. Branches are tested in order, so
        // hour 20 matches 16..20 first and shows the evening greeting.
        dashboardHeaderBinding.greetingText.text = Calendar.getInstance().run {
            when {
                this[Calendar.HOUR_OF_DAY] in 0..5 -> resources.getString(R.string.greeting_good_night)
                this[Calendar.HOUR_OF_DAY] in 6..11 -> resources.getString(R.string.greeting_good_morning)
                this[Calendar.HOUR_OF_DAY] in 12..15 -> resources.getString(R.string.greeting_good_afternoon)
                this[Calendar.HOUR_OF_DAY] in 16..20 -> resources.getString(R.string.greeting_good_evening)
                this[Calendar.HOUR_OF_DAY] in 20..23 -> resources.getString(R.string.greeting_good_night)
                else -> resources.getString(R.string.greeting_hello)
            }
        }


        dashboardHeaderBinding.notificationsButton.setOnClickListener(
            ClickListener(this@DashboardFragment, 22)
        )
        with(homeViewModel) {

            // The theme property comes from the parent-scoped homeViewModel rather than the
            // dashboard model, and it drives the profile image.
            observeProperty(viewLifecycleOwner, ThemePropertyReference, ProfileImageLoader(this@DashboardFragment, dashboardHeaderBinding))
        }

        with(dashboardViewModel) {
            // Widgets and user are observed together, so the list handler can refill the adapter
            // whenever either one changes.
            observeProperties(viewLifecycleOwner, WidgetsPropertyReference, UserPropertyReference, WidgetListHandler(dashboardWidgetAdapter, this@DashboardFragment))
        }
        with(dashboardHeaderBinding.recyclerView) {
            // Layout managers
            layoutManager = LinearLayoutManager(context)
            // Adapters
            adapter = dashboardWidgetAdapter
        }

    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen logs both events again.
        homeAnalyticsLogger.trackAppOpened()
        homeAnalyticsLogger.trackNamedEvent("home__launched")
    }

    override fun onStart() {
        super.onStart()
        with (dashboardViewModel) {
            // The coroutine is tied to the view lifecycle and is cancelled when the view is
            // destroyed; the with block supplies the view model as the receiver of
            // updateNotification.
            viewLifecycleOwner.lifecycleScope.launch {
                updateNotification()
            }
        }
    }

}
