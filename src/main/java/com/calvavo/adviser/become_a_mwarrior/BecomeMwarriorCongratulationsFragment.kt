/*
 * Shows the final congratulations screen of the become_mwarrior flow. The pledges from remote
 * config appear as a two-column grid of option items, and the title comes from remote config. Both
 * the action button and system back pop the whole become_mwarrior_nav_graph, and the help icon
 * opens a help screen. Analytics are flushed each time the screen resumes.
 */
package com.calvavo.adviser.become_a_mwarrior

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.setAnimationsEnabled
import app.advisor.progress.HiltCongratulationsBindingFragment
import app.home.HomeRemoteConfig
import app.navigation.AppEventsHandlerChannels
import app.navigation.Screen
import app.analytics.AnalyticsTracker
import app.ui.binding.StepsListBinding
import selbetia.SelbeTiaOptionItem
import com.calvavo.R
import com.calvavo.core.remoteconfig.models.MwarriorPledges
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

class BecomeMwarriorCongratulationsFragment : HiltCongratulationsBindingFragment<ViewDataBinding>(R.layout.fragment_bamw_congratulations) {

    @Inject
    lateinit var homeRemoteConfig: HomeRemoteConfig

    private lateinit var pledgesList: List<MwarriorPledges>

    @Inject
    lateinit var adviserAnalyticsLogger: AnalyticsTracker
    var stateHolder:AppEventsHandlerChannels? = null

    /**
     * Enabled from creation. popBackStack with inclusive true removes the graph itself, so the
     * user leaves the whole flow instead of going back to earlier steps. Any view model scoped to
     * that graph is cleared as well.
     */
    private val backPressedCallback = object :OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            NavHostFragment.findNavController(this@BecomeMwarriorCongratulationsFragment).popBackStack(R.id.become_mwarrior_nav_graph, true)
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast assumes the layout inflates to StepsListBinding. Any other binding type throws
        // ClassCastException here.
        val b = binding as StepsListBinding
        // Registered with this fragment as lifecycle owner. The callback only intercepts back
        // while the fragment is at least started, and it is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this,backPressedCallback)
        pledgesList = homeRemoteConfig.getPledges()
        val adapter = GroupAdapter<GroupieViewHolder>()
        b.recyclerView.setAnimationsEnabled(false)
        // Two columns laid out vertically. With six pledges, for example, the grid shows three
        // rows of two.
        val layoutManager = GridLayoutManager(context, 2,
            RecyclerView.VERTICAL, false)
        b.recyclerView.layoutManager = layoutManager
        b.recyclerView.adapter = adapter
        // Each pledge maps one-to-one to an option item built from its id, image and title. The
        // list is diffed asynchronously with move detection and no completion callback.
        adapter.updateAsync((pledgesList.map {
            SelbeTiaOptionItem(it.id, it.imageRes, it.title)
        }), true, null)
        val config = homeRemoteConfig
        b.setTitle(config.remoteConfig.getString(REMOTE_CONFIG_MWARRIOR_CONGRATS_TITLE))
        b.actionButton.setOnClickListener {
            NavHostFragment.findNavController(this@BecomeMwarriorCongratulationsFragment).popBackStack(R.id.become_mwarrior_nav_graph, true)
        }
        b.iconView.setOnClickListener {
            // Ignores taps that arrive after the fragment is detached, where requireContext and
            // getString would throw.
            if (!this.isAdded){
                return@setOnClickListener
            }
            if (context != null)
                // The invite link is passed as a lambda, so remote config is read when the lambda
                // is invoked, not when the icon is clicked.
                NavigatorUtils.openHelpScreen(
                    context = requireContext(),
                    screen = screen,
                    name = getString(R.string.mwarrior_name),
                    inviteLink = {
                        homeRemoteConfig.remoteConfig.getString(REMOTE_CONFIG_MWARRIOR_LINK)
                    }
                )
        }
    }

    companion object{
        private const val REMOTE_CONFIG_MWARRIOR_LINK: String = "mwarrior_link"
        private const val REMOTE_CONFIG_MWARRIOR_CONGRATS_TITLE: String = "congrats_mwarrior_cta"
    }

    override fun getScreen(): Screen = Screen.BecomeMWarriorOptions

    override fun onResume() {
        super.onResume()
        // Flushes on every resume, including returns from the help screen.
        adviserAnalyticsLogger.flush()
    }
}
