/*
 * Builds a fixed list of five guideline items from string resources, shows them through a
 * GuidelineAdapter, and wires the skip button, continue button and toolbar back press to listener
 * objects. Each listener is built from the binding, the fragment, or both. Observer objects for
 * GuidelinesLoaded, NavigationEvent and BackPressEvent are passed to the shared view model along
 * with the view lifecycle owner. adviserAnalyticsLogger has to be assigned before the first
 * onResume, which logs a screen view on every resume.
 */
package com.calvavo.adviser

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.navigation.navGraphViewModels
import com.calvavo.R
import gd.GuidelineAdapter
import s9.ScreenConfig
import v8.ActionClickListener
import v8.AdviserAnalyticsLogger
import v8.BackPressEvent
import v8.BackPressObserver
import v8.BaseGuidelineFragment
import v8.GuidelineBackPressListener
import v8.GuidelinesLoaded
import v8.GuidelinesObserver
import v8.NavigationEvent
import v8.NavigationObserver
import w8.FragmentGuidelineBinding
import x8.GuidelineItem

class AdviserGuideLineFragment: BaseGuidelineFragment(R.layout.fragment_guideline) {

    companion object {
        const val DEFAULT_INDEX = 0
    }
    override val screen = ScreenConfig.Guidelines

    /**
     * Scoped to the advisor_nav_graph back stack entry and built with the default factory. The
     * LinkedIn and tags fragments name the same graph, so all three get one shared instance while
     * that graph stays on the back stack.
     */
    val viewModel by navGraphViewModels<AdviserViewModel>(R.id.advisor_nav_graph) { defaultViewModelProviderFactory }

    /**
     * Read in onResume, so if it is still unassigned there Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adviserAnalyticsLogger: AdviserAnalyticsLogger


    override fun onBindingReady(binding: ViewDataBinding, savedState: Bundle?) {
        (binding as FragmentGuidelineBinding).apply {
            val guidelineAdapter = GuidelineAdapter()
            guidelinesList.adapter = guidelineAdapter
            guidelineAdapter.setItems(getGuidelines())
            bottomBar.skipButton.setOnClickListener(ActionClickListener(this, this@AdviserGuideLineFragment))

            // viewLifecycleOwner is only available between onCreateView and onDestroyView, so
            // onBindingReady must run inside that window or this access throws
            // IllegalStateException.
            this@AdviserGuideLineFragment.viewModel.r(this@AdviserGuideLineFragment.viewLifecycleOwner, GuidelinesLoaded, GuidelinesObserver(this, guidelineAdapter, this@AdviserGuideLineFragment))
            this@AdviserGuideLineFragment.viewModel.r(this@AdviserGuideLineFragment.viewLifecycleOwner, NavigationEvent, NavigationObserver(binding))

            continueButton.setOnClickListener( ActionClickListener(this@AdviserGuideLineFragment, this))
            this@AdviserGuideLineFragment.viewModel.r(this@AdviserGuideLineFragment.viewLifecycleOwner, BackPressEvent, BackPressObserver(this@AdviserGuideLineFragment))
            toolbar.setOnBackPressListener(GuidelineBackPressListener(this@AdviserGuideLineFragment))
        }
    }

    /**
     * Always returns the same five non-null items, even though the type allows nulls. Each item
     * pairs a title resource with its matching description. getString needs the fragment to be
     * attached.
     */
    fun getGuidelines(): List<GuidelineItem?> {
        return listOf(
            GuidelineItem(getString(R.string.guildeline_self_care), getString(R.string.guildeline_self_care_desc)),
            GuidelineItem(getString(R.string.guildeline_boundaries), getString(R.string.guildeline_boundaries_desc)),
            GuidelineItem(getString(R.string.guildeline_take_action), getString(R.string.guildeline_take_action_desc)),
            GuidelineItem(getString(R.string.guildeline_honesty), getString(R.string.guildeline_honesty_desc)),
            GuidelineItem(getString(R.string.guildeline_sos), getString(R.string.guildeline_sos_desc))
        )
    }

    override fun onResume() {
        super.onResume()
        adviserAnalyticsLogger.screenTracker.logScreenView()
    }
}
