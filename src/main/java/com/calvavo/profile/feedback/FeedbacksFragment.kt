/*
 * Shows the feedback screen as a RecyclerView list plus a state-driven view, both fed by
 * FeedbackShareViewModel. onBindingCreated builds the adapter and spacing and wires the app bar
 * back action. It then registers two view-lifecycle observers: one for the whole state, and one
 * for the selected item list, which fills the adapter. Each resume flushes the analytics tracker.
 */
package com.calvavo.profile.feedback

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.calvavo.R
import dagger.hilt.android.AndroidEntryPoint
import wallet.AnalyticsTracker
import app.remoteconfig.RemoteConfigHolder as ProfileConfigHolder
import app.binding3.AbstractFeedbackBinding
import he.AnalyticsLogger
import he.HiltFeedbacksFragment
import he.FeedbackItemsObserver
import he.FeedbackItemsSelector
import he.FeedbackStateObserver
import app.navigation.Screen
import javax.inject.Inject
import decoration.BottomSpaceDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Group as GroupItem

class FeedbacksFragment : HiltFeedbacksFragment<ViewDataBinding>(R.layout.fragment_feedbacks) {

    @Inject
    lateinit var profileRepository: ProfileConfigHolder

    @Inject
    lateinit var feedbackLogger: AnalyticsLogger

    /**
     * Scoped to this fragment and created on first access, which happens when the observers are
     * registered.
     */
    val viewModel: FeedbackShareViewModel by viewModels()
    private val screenName: Screen.ProfileFeedback = Screen.ProfileFeedback

    private var feedbackItems: MutableList<GroupItem> = mutableListOf()


    @Inject
    lateinit var profileAnalyticsLogger: AnalyticsTracker


    override fun onBindingCreated(binding: ViewDataBinding, arguments: Bundle?) {

        // The cast throws ClassCastException if the layout's binding is not an
        // AbstractFeedbackBinding.
        val binding = binding as AbstractFeedbackBinding

        val decoration = BottomSpaceDecoration(
            requireContext().resources.getDimensionPixelSize(R.dimen.feedback_spacing)
        )
        val adapter  = GroupAdapter<GroupieViewHolder>()

        // The adapter is attached before the observers are registered, so items the list observer
        // puts into it can be shown.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(decoration)

        // Finishes the whole activity, not just this fragment, and does nothing if the fragment is
        // already detached.
        binding.appBar.setOnBackPressListener({
            activity?.finish()
        })

        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed and the old
        // binding is not updated afterwards.
        viewModel.observe(viewLifecycleOwner, FeedbackStateObserver(binding))

        viewModel.observe(viewLifecycleOwner, FeedbackItemsSelector, FeedbackItemsObserver(this, adapter))


    }

    override fun getScreen(): Screen {
        return screenName
    }

    override fun onResume() {
        super.onResume()
        // profileAnalyticsLogger is lateinit, so this throws if injection has not run before the
        // first resume.
        profileAnalyticsLogger.flush()
    }
}
