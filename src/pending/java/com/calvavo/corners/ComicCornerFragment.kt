/*
 * Shows the comic corner screen: it feeds a list adapter, connects a view model to binding and
 * field observers, and sends the user back one screen either on a system back press or through the
 * dashboard bar listener. onBind casts the binding and attaches the adapter before any observer is
 * registered, so the first items update finds the list ready. onDestroyView undoes what onBind
 * registered outside the view lifecycle, namely the bar listener and the back callback, so each
 * new view registers them again from scratch.
 */
package com.calvavo.corners

import adapters.ItemAdapter
import adapters.ItemData
import adapters.ItemGroup
import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calvavo.R
import corner.ComicBinder
import corner.ComicExitListener
import corner.ComicItemsObserver
import corner.ComicStateKeys
import corner.ComicStatusObserver
import corner.CornerBaseFragment
import databinding.ComicCornerBinding
import javax.inject.Inject
import screens.ScreenConfig

/**
 * The layout resource passed to the base fragment must inflate to ComicCornerBinding, because
 * onBind casts to that type.
 */
class ComicCornerFragment : CornerBaseFragment(R.layout.fragment_comic_corner) {

    /***************************************************************************************************
     ***************                          FIELDS                                **********************
     **************************************************************************************************/
    private val viewModel : ComicCornerViewModel by viewModels()

    private var items: MutableList<ItemData> = mutableListOf()

    private lateinit var binding : ComicCornerBinding
    private lateinit var adapter: ItemAdapter<ItemGroup>

    override val screen = ScreenConfig.Comic

    /**
     * Field injection must complete before the first back press or onResume, since both read this
     * logger.
     */
    @Inject lateinit var cornerAnalyticsLogger : AnalyticsLogger

    // Add back button functionality
    private val backCallback = object : OnBackPressedCallback(true) {
        // The callback is created enabled, so the dispatcher calls this on back press while it is
        // registered.
        override fun handleOnBackPressed() {
            // Go back to previous screen
            cornerAnalyticsLogger.logExit("corners__comic__exited", null)
            // The exit event is logged before navigating up, so it is recorded before the screen
            // is popped.
            findNavController().navigateUp()
        }
    }

    /***************************************************************************************************
     ***************                          BINDING                               **********************
     **************************************************************************************************/
    override fun onBind(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the base fragment supplies any other binding type; the
        // field keeps the binding for onDestroyView.
        this.binding = binding as ComicCornerBinding
        // Registered with the fragment as lifecycle owner, so the dispatcher also drops it once
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this,backCallback)

        adapter = ItemAdapter()
        binding.entityList.adapter = adapter

        // The base fragment receives the view model together with a ComicBinder that wraps this
        // binding.
        bindViewModel(viewModel, ComicBinder(binding))

        // Observers are tied to the view lifecycle, so they stop with the view and are added again
        // when the view is recreated.
        viewModel.observeField(viewLifecycleOwner, ComicStateKeys.items, ComicItemsObserver(this))
        viewModel.observeField(viewLifecycleOwner, ComicStateKeys.status, ComicStatusObserver(this))

        binding.comicCornerDashboardBar.setListener(ComicExitListener(this))
    }

    /***************************************************************************************************
     ***************                          LIFECYCLE                             **********************
     **************************************************************************************************/
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the bar's reference to the listener that points back at this fragment.
        binding.comicCornerDashboardBar.setListener(null)
        // Removing the callback here keeps registrations from piling up when onBind adds it again
        // for a recreated view.
        backCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the analytics session every time the screen returns to the foreground.
        cornerAnalyticsLogger.session.resume()
    }

    companion object {
        private const val defaultId = 0
    }
}
