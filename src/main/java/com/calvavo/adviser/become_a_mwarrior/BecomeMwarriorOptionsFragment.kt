/*
 * Shows the opening screen of the become_mwarrior flow. The pledges from remote config appear as a
 * two-column grid, with a header and body text also taken from remote config. The back icon
 * navigates to the dashboard, and the action button moves forward to the pledges step. Analytics
 * are flushed on each resume.
 */
package com.calvavo.adviser.become_a_mwarrior

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.setAnimationsEnabled
import app.advisor.progress.HiltOptionsBindingFragment
import app.home.HomeRemoteConfig
import app.analytics.AnalyticsTracker
import app.navigation.Screen
import app.ui.binding.OptionListBinding
import selbetia.SelbeTiaOptionItem
import com.calvavo.R
import com.calvavo.core.remoteconfig.models.MwarriorPledges
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

class BecomeMwarriorOptionsFragment: HiltOptionsBindingFragment<ViewDataBinding>(R.layout.fragment_become_mwarrior_options) {

    private lateinit var pledgesList: List<MwarriorPledges>
    @Inject
    lateinit var homeRemoteConfig: HomeRemoteConfig
    @Inject
    lateinit var adviserAnalyticsLogger: AnalyticsTracker

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Assumes the layout binds to OptionListBinding; any other binding type throws
        // ClassCastException.
        val b = binding as OptionListBinding
        // Read again each time the view binding is created, so a recreated view picks up the
        // current remote config pledges.
        pledgesList = homeRemoteConfig.getPledges()
        val adapter = GroupAdapter<GroupieViewHolder>()
        b.recyclerView.setAnimationsEnabled(false)
        val layoutManager = GridLayoutManager(
            context,
            2, RecyclerView.VERTICAL,
            false
        )
        b.recyclerView.layoutManager = layoutManager
        b.recyclerView.adapter = adapter
        // One option item per pledge, in the order remote config returns them. The update is
        // diffed asynchronously with move detection enabled.
        adapter.updateAsync(
            pledgesList.map {
                SelbeTiaOptionItem(it.id, it.imageRes, it.title)
            }, true, null
        )
        b.setHeader(homeRemoteConfig.remoteConfig.getString(REMOTE_CONFIG_MWARRIOR_TITLE))
        b.setBody(homeRemoteConfig.remoteConfig.getString(REMOTE_CONFIG_MWARRIOR_DESC))
        b.backIcon.setOnClickListener {
            // Navigates to the dashboard destination instead of popping the back stack.
            NavHostFragment.findNavController(this).navigate(R.id.navigation_dashboard)
        }
        b.actionButton.setOnClickListener {
            // The action must be defined from the current destination. Otherwise
            // NavController.navigate throws IllegalArgumentException.
            NavHostFragment.findNavController(this).navigate(R.id.actionBecomeMwarriorOptionsFragmentToBecomeMwarriorPledgesFragment)
        }
    }

    companion object{
        private const val REMOTE_CONFIG_MWARRIOR_TITLE: String = "pledges_mwarrior_title"
        private const val REMOTE_CONFIG_MWARRIOR_DESC: String = "pledges_mwarrior_desc"
    }

    override fun getScreen(): Screen = Screen.BecomeMWarriorOptions

    override fun onResume() {
        super.onResume()
        // Flushes pending analytics each time the screen comes to the foreground.
        adviserAnalyticsLogger.flush()
    }
}
