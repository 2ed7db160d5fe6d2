/*
 * Runs the comic corner's story pager, fed by a fragment-scoped ComicCornerViewModel.
 * onBindingCreated sets up the list adapter, the pager and three observers: progress state,
 * stories and reaction responses. Each handler is given the binding or this fragment. The progress
 * view's listener and the back callback are registered there and undone in onDestroyView.
 */
package com.calvavo.corners.comic

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import corners.CornerAnalytics
import app.ui.binding2.StoriesBinding
import com.calvavo.R
import app.comic.hilt.ComicCornerCallbacks
import app.comic.hilt.HiltViewBindingFragment
import app.comic.hilt.ProgressStateBinder
import app.comic.hilt.ReactionProperty
import app.comic.hilt.ReactionResponseHandler
import app.comic.hilt.StoriesProperty
import app.comic.hilt.StoriesResourceHandler
import items.GroupItem
import items.ItemAdapterState
import items.ItemListAdapter
import app.navigation.Screen
import app.sound.CornerType
import javax.inject.Inject

class ComicCornerFragment : HiltViewBindingFragment<StoriesBinding>(R.layout.fragment_comic_corner) {
  /**
   * viewModels() scopes the instance to this fragment, so it survives view recreation but not the
   * fragment.
   */
  val viewModel: ComicCornerViewModel by viewModels()
  @Inject
  lateinit var cornerAnalyticsLogger: CornerAnalytics
  override fun getScreen() = Screen.Comic

  // The binding is the base's (set in onBindingCreated).
  /**
   * Created enabled, so it handles back presses while registered. It logs the exit event and then
   * navigates up.
   */
  private val backCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      cornerAnalyticsLogger.trackCornerExited(CornerType.COMIC_CORNER.key, null)
      findNavController().navigateUp()
    }
  }

  override fun onBindingCreated(binding: StoriesBinding, savedInstanceState: Bundle?) {
    binding as StoriesBinding
    this.binding = binding
    // The owner is the fragment, not its view, so the callback would stay registered after the
    // view is gone. The explicit remove in onDestroyView detaches it.
    requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    // Must be assigned here, before the pager and the handlers read the lateinit adapter.
    adapter = ItemListAdapter()

    binding.viewPager.apply {
      // The qualifier is needed because inside apply a bare adapter names the pager's own
      // property.
      adapter = this@ComicCornerFragment.adapter
    }
    // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
    viewModel.observe(viewLifecycleOwner, ProgressStateBinder(binding))
    viewModel.observe(
      viewLifecycleOwner, StoriesProperty,
      StoriesResourceHandler(this)
    )
    viewModel.observe(
      viewLifecycleOwner, ReactionProperty,
      ReactionResponseHandler(this)
    )
    binding.storiesProgressView.setListener(
      ComicCornerCallbacks(this)
    )
  }

  lateinit var adapter: ItemListAdapter<ItemAdapterState>
  var items: MutableList<GroupItem> = mutableListOf()

  override fun onDestroyView() {
    // The listener is cleared before super.onDestroyView, and the safe calls skip it when no
    // binding is held.
    binding?.storiesProgressView?.setListener(null)
    super.onDestroyView()
    backCallback.remove()
  }

  override fun onResume() {
    super.onResume()
    // Repeated on every resume.
    cornerAnalyticsLogger.identifyUser(null)
  }

  /** A reaction's answer ("liked", or the server's message) shown to the user. */
  fun onReactionResponse(message: String) = showToast(message)

  private companion object{
    const val DEFAULT_INT=0
  }
}
