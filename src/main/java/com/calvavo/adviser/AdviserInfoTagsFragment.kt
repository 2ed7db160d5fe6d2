/*
 * Sets up the tags screen. Observer objects are registered on the shared view model for the
 * TagsLoaded/TagsError pair, the TagsSaved/TagsSaveError pair, and tag selection. The add,
 * continue and toolbar back actions are wired to listener objects. A screen view is logged on
 * every resume through adviserAnalyticsLogger.
 */
package com.calvavo.adviser

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.navigation.navGraphViewModels
import com.calvavo.R
import s9.ScreenConfig
import v8.AdviserAnalyticsLogger
import v8.BaseTagsFragment
import v8.IndexedBindingClickListener
import v8.IndexedClickListener
import v8.TagsBackPressListener
import v8.TagsError
import v8.TagsLoaded
import v8.TagsObserver
import v8.TagsSaveError
import v8.TagsSaveObserver
import v8.TagsSaved
import v8.TagsSelectionObserver
import v9.TagRepository
import w8.FragmentInfoTagsBinding

class AdviserInfoTagsFragment : BaseTagsFragment(R.layout.fragment_info_tags) {
    companion object { const val DEFAULT_INDEX = 0 }

    override val screen = ScreenConfig.Tags
    lateinit var tagRepository: TagRepository

    /**
     * This is the same advisor_nav_graph-scoped instance that the guideline and LinkedIn fragments
     * use.
     */
    val viewModel by navGraphViewModels<AdviserViewModel>(R.id.advisor_nav_graph) { defaultViewModelProviderFactory }

    lateinit var adviserAnalyticsLogger: AdviserAnalyticsLogger

    override fun onBindingReady(binding: ViewDataBinding, savedState: Bundle?) {
        (binding as FragmentInfoTagsBinding).apply {
            // The binding is passed to both observers. The loaded/error observer also gets the
            // fragment.
            this@AdviserInfoTagsFragment.viewModel.q(viewLifecycleOwner, TagsLoaded, TagsError, TagsObserver(this, this@AdviserInfoTagsFragment))
            this@AdviserInfoTagsFragment.viewModel.q(viewLifecycleOwner, TagsSaved, TagsSaveError, TagsSaveObserver(this))
            // DEFAULT_INDEX.plus(1) evaluates to 1, so the add and continue listeners here receive
            // index 1, while the LinkedIn screen passes 0.
            addButton.setOnClickListener(IndexedClickListener(this@AdviserInfoTagsFragment, DEFAULT_INDEX.plus(1)))
            this@AdviserInfoTagsFragment.viewModel.o(viewLifecycleOwner, TagsSelectionObserver(this))
            continueButton.setOnClickListener(IndexedBindingClickListener(this@AdviserInfoTagsFragment, this, DEFAULT_INDEX.plus(1)))
            toolbar.setOnBackPressListener(TagsBackPressListener(this@AdviserInfoTagsFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        // Throws UninitializedPropertyAccessException if adviserAnalyticsLogger was never
        // assigned.
        adviserAnalyticsLogger.screenTracker.logScreenView()
    }
}
