/*
 * Runs the sound corner screen, where sound cards are shown in a RecyclerView that snaps to one
 * card at a time. Each adapter callback, the scroll listener and the state handlers receive this
 * fragment, so they can reach its members. Those state handlers get updates from the view model
 * through observe and observeBoth. Both the back button and a card's close action open the same
 * exit dialog. Lifecycle methods log the open event, pause the shared PlayerHolder on pause and
 * release its players when the view is destroyed.
 */
package com.calvavo.corners.sound

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import com.calvavo.R
import corners.CornerAnalytics
import app.ui.binding2.RecyclerBinding
import dialog.AppDialog
import javax.inject.Inject
import app.media.PlayerHolder
import app.navigation.Screen
import app.paging.PageIndicatorDecoration
import app.sound.ui.BaseBindingFragment
import app.sound.ui.CloseSoundCornerReference
import app.sound.ui.ComingSoonLambda
import app.sound.ui.ExitClickLambda
import app.sound.ui.OnItemClickReference
import app.sound.ui.OnStartPlayingReference
import app.sound.ui.OnStopPlayingReference
import app.sound.ui.ReactionSelectedLambda
import app.sound.ui.ReactionSubmittedAccessor
import app.sound.ui.SoundCornerResourceHandler
import app.sound.ui.SoundCornerResourceReference
import app.sound.ui.SoundListAdapter
import app.sound.ui.SoundSwipeCallback
import app.sound.ui.SubmitReactionAccessor
import app.sound.ui.SubmitReactionHandler

class SoundCornerFragment : BaseBindingFragment(R.layout.fragment_sound_corner) {
    @Inject
    lateinit var cornerAnalyticsLogger: CornerAnalytics

    /**
     * The screen is fixed as Music, and getScreenDefinition returns this same value.
     */
    override val screen: Screen = Screen.Music
    override fun getScreenDefinition(): Screen = screen

    val viewModel by viewModels<SoundCornerViewModel>()

    /**
     * The callback is created enabled, so back presses are taken from the default handling and
     * open the exit dialog instead.
     */
    private val exitCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showExitDialog()
        }
    }

    private lateinit var binding: RecyclerBinding
    lateinit var soundAdapter: SoundListAdapter

    /**
     * Only the positive button gets a handler here, ExitClickLambda; cancel just uses the dialog's
     * own default behaviour.
     */
    private fun showExitDialog() {
        val title = getString(R.string.exit_dialog_sound_corner_title)
        val message = getString(R.string.exit_dialog_sound_corner_message)
        val exitText = getString(R.string.exit_text)
        val cancelText = getString(android.R.string.cancel)
        val onExit = ExitClickLambda(this)
        val builder = AppDialog.Builder(requireContext())
        builder.title = title
        builder.message = message
        builder.positiveText = exitText
        builder.negativeText = cancelText
        builder.onPositiveClick = onExit
        builder.build().show()
    }

    override fun onBindingReady(binder: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the layout's binding is not a RecyclerBinding.
        binding = binder as RecyclerBinding

        // The callback is tied to the fragment's lifecycle and is also removed in onDestroyView,
        // so it does not stay active without a view.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            exitCallback,
        )

        soundAdapter = SoundListAdapter(
            onPlayClicked = OnItemClickReference(this),
            onItemClose = CloseSoundCornerReference(this),
            onStopPlaying = OnStopPlayingReference(this),
            onStartPlaying = OnStartPlayingReference(this),
            onReactionClick = ReactionSelectedLambda(this),
            onPauseClicked = ComingSoonLambda(this),
        )
        binding.recyclerView.apply {
            // This tells the RecyclerView that item changes never alter its own size.
            setHasFixedSize(true)
            addItemDecoration(PageIndicatorDecoration())
            adapter = soundAdapter
            addOnScrollListener(SoundSwipeCallback(this@SoundCornerFragment))
        }
        // The snap helper settles each scroll on a single card, which fits the page indicator
        // decoration.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)

        // Updates are bound to viewLifecycleOwner, so they stop when the view is destroyed even if
        // the fragment lives on.
        viewModel.observe(
            viewLifecycleOwner,
            SoundCornerResourceReference,
            SoundCornerResourceHandler(this),
        )

        // Two state accessors feed one handler here, so the reaction flow can use both the submit
        // request and its result.
        viewModel.observeBoth(
            viewLifecycleOwner,
            SubmitReactionAccessor,
            ReactionSubmittedAccessor,
            SubmitReactionHandler(this),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reads the injected field, so injection must have run before this point; otherwise
        // the lateinit access throws. The event is sent with an empty parameter map.
        cornerAnalyticsLogger.analytics.logEvent("corners__sound__open", HashMap())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        exitCallback.remove()
        // Release every player that was created for the sound cards
        PlayerHolder.playersById.map { it.value?.release() }
    }

    override fun onPause() {
        super.onPause()
        // Any playback is paused when the screen leaves the foreground.
        PlayerHolder.pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        // The analytics identity is reset to null on every resume.
        cornerAnalyticsLogger.resetIdentity(null)
    }

    /** The corner's analytics under the name its callbacks use. */
    val analyticsLogger: CornerAnalytics
        get() = cornerAnalyticsLogger

    /** A card's close asks before leaving the corner, as back does. */
    fun closeSoundCorner() = showExitDialog()

    companion object {
        internal const val INITIAL_INDEX = 0
    }
}
