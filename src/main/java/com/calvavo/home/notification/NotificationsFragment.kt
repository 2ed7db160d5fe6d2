/*
 * Shows the notifications list screen by setting up a Groupie list on the layout's binding and
 * passing the view model's state and chosen properties to binder, handler and action objects. Each
 * of these objects is observed with the view's lifecycle owner, so it only receives updates while
 * this view exists. Pull-to-refresh and stopping the screen start jobs in the view model's scope.
 * Each resume logs two analytics events.
 */
package com.calvavo.home.notification

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder as ItemAdapterState
import app.binding.ListScreenBindingBase
import app.fragment.HiltBindingFragment
import app.fragment.INSTANCE
import app.fragment.IsAdvisorProperty
import app.fragment.IsExpandedProperty
import app.fragment.NotificationTimeSlotsProperty
import app.fragment.NotificationsBackPressListener
import app.fragment.NotificationsLoadHandler
import app.fragment.NotificationsProperty
import app.fragment.NotificationsStateBinder
import app.fragment.RefreshNotificationsJob
import app.fragment.RespondToRequestErrorHandler
import app.fragment.RespondToRequestStateProperty
import app.fragment.SavePreferencesAction
import app.fragment.SelectedNotificationPrefsProperty
import app.fragment.UpdateNotificationsJob
import app.home.AnalyticsEvents
import app.navigation.Screen
import com.calvavo.R
import decoration.BottomSpaceDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotificationsFragment : HiltBindingFragment<ViewDataBinding>(R.layout.fragment_notifications) {

    @Inject
    lateinit var homeAnalyticsLogger: AnalyticsEvents
    override fun getScreen(): Screen = Screen.Notifications
    /**
     * viewModels() scopes this to the fragment, so the same instance, and the jobs its init
     * starts, survive view re-creation. It is created on first access.
     */
    val viewModel: NotificationsViewModel by viewModels()

    override fun onBindingCreated(binding: ViewDataBinding, args: Bundle?) {
        // The cast throws ClassCastException if the inflated layout's binding is not a
        // ListScreenBindingBase.
        val binding = binding as ListScreenBindingBase

        // A new, empty adapter is made on each view creation and handed to
        // NotificationsLoadHandler below. No adapter outlives the view it was attached to.
        val adapter = GroupAdapter<ItemAdapterState>()
        binding.itemList.adapter = adapter
        binding.itemList.addItemDecoration(
            BottomSpaceDecoration(
                requireContext().resources.getDimensionPixelSize(R.dimen.notifications_spacing)
            )
        )
        binding.refreshLayout.setOnRefreshListener {
            // The job is launched in the view model's scope rather than the view's, so it keeps
            // running if the view is destroyed mid-refresh.
            viewModel.viewModelScope.launch { RefreshNotificationsJob(viewModel).run() }
        }

        viewModel.observeState(viewLifecycleOwner, NotificationsStateBinder(binding))

        binding.appBar.setOnBackPressListener(NotificationsBackPressListener(this))
        binding.appBar.setPrimaryButton(true)

        viewModel.observePropertyPair(
            lifecycleOwner = viewLifecycleOwner,
            property1 = NotificationsProperty.INSTANCE,
            property2 = IsAdvisorProperty.INSTANCE,
            handler = NotificationsLoadHandler(binding, this, adapter)
        )

        viewModel.observeProperty(
            viewLifecycleOwner, RespondToRequestStateProperty.INSTANCE, RespondToRequestErrorHandler(this)
        )

        viewModel.observePropertyTriple(
            lifecycleOwner = viewLifecycleOwner,
            property1 = NotificationTimeSlotsProperty.INSTANCE,
            property2 = SelectedNotificationPrefsProperty.INSTANCE,
            property3 = IsExpandedProperty.INSTANCE,
            action = SavePreferencesAction(this@NotificationsFragment)
        )
    }

    override fun onResume() {
        super.onResume()
        // Both events fire on every resume, so coming back to this screen from another one logs
        // them again.
        homeAnalyticsLogger.trackAppOpened()
        homeAnalyticsLogger.trackNamedEvent("notifications__launched")
    }

    override fun onStop() {
        // This is launched before super.onStop() in the view model's scope, so the job outlives
        // this stop and any later destruction of the view. It runs on every stop, including when
        // the screen only goes to the background.
        viewModel.viewModelScope.launch { UpdateNotificationsJob(viewModel).run() }
        super.onStop()
    }

    companion object {
        const val ZERO_INT: Int = 0
    }
}
