/*
 * Shows the peace corner screen: it renders state through observers, plays title and message text
 * animations, manages a media player across pause and resume, and guards leaving the screen with a
 * confirmation dialog. State flows from the view model into a whole-state observer and two field
 * observers. Those observers and three click listeners call back into this fragment. When an exit
 * animation ends, the fragment writes the result back to the view model through setState. The
 * player position is saved in onPause and restored in onResume, and the player is released when
 * the view or the fragment is destroyed.
 */
package com.calvavo.corners

import analytics.AnalyticsLogger
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calvavo.R
import com.calvavo.jumpingmindsdata.corners.TextAnimation
import corner.PeaceAnimationEndHandler
import corner.PeaceAnimationObserver
import corner.PeaceBaseFragment
import corner.PeaceBindingObserver
import corner.PeaceClickListener
import corner.PeaceStateKeys
import corner.PeacePlaybackObserver
import databinding.PeaceCornerBinding
import dialog.ExitDialog
import javax.inject.Inject
import screens.ScreenConfig

class PeaceCornerFragment : PeaceBaseFragment(R.layout.fragment_peace_corner) {

    /***************************************************************************************************
     ***************                          FIELDS                                **********************
     **************************************************************************************************/
    private val viewModel: PeaceCornerViewModel by viewModels()

    @Inject
    lateinit var cornerAnalyticsLogger: AnalyticsLogger
    private lateinit var binding: PeaceCornerBinding
    /**
     * While this stays null, onPause and onResume skip all playback handling.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Playback position in milliseconds, saved when playback is paused and used to seek back on
     * resume.
     */
    private var playbackPosition = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * Public flag that this fragment never reads; code elsewhere can read or change it.
     */
    var shouldPlay: Boolean = true
    override val screen = ScreenConfig.Peace

    // Add back button functionality
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The click is logged on every back press, even if the dialog is then cancelled; the
            // exit event is logged only after confirmation.
            cornerAnalyticsLogger.logClick("corners__peace__exit_clicked", 0)
            showExitDialog(
                getString(R.string.exit_dialog_peace_corner_title),
                getString(R.string.exit_dialog_peace_corner_message),
                getString(R.string.exit_text),
                getString(android.R.string.cancel)
            ) {
                // Cancels the timer before leaving so it cannot fire after navigation.
                countDownTimer?.cancel()
                // Go back to previous screen
                findNavController().navigateUp()
                cornerAnalyticsLogger.logExit("corners__peace__exited", getPosition())
            }
        }
    }

    /***************************************************************************************************
     ***************                          BINDING                               **********************
     **************************************************************************************************/
    override fun onBind(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        this.binding = binding as PeaceCornerBinding
        // Owned by the fragment rather than its view; created enabled, so back presses reach it
        // from the start.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)

        // The background drawable is set again on every bind.
        this.binding.peaceCornerLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_peace)

        viewModel.observeState(viewLifecycleOwner, PeaceBindingObserver(this.binding, this))
        viewModel.observeField(viewLifecycleOwner, PeaceStateKeys.animation, PeaceAnimationObserver(this))
        viewModel.observeField(viewLifecycleOwner, PeaceStateKeys.playback, PeacePlaybackObserver(this))

        // Each click target gets its own code: 0 for the root view, 1 for the left arrow and 2 for
        // the right arrow. The safe call skips the root listener when the fragment has no view
        // yet.
        view?.setOnClickListener(PeaceClickListener(this, 0))
        this.binding.peaceCornerLeftArrow.setOnClickListener(PeaceClickListener(this, 1))
        this.binding.peaceCornerRightArrow.setOnClickListener(PeaceClickListener(this, 2))
    }


    /***************************************************************************************************
     ***************                          LIFECYCLE                             **********************
     **************************************************************************************************/
    override fun onDestroy() {
        super.onDestroy()
        // Destroying the fragment also releases the player.
        mediaPlayer?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player's resources as soon as the view is torn down.
        mediaPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        // The position is saved only when the player was actually playing, and it is read after
        // pausing so that resume continues from the same point.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
            playbackPosition = mediaPlayer?.currentPosition!!
        }
    }
    override fun onResume() {
        super.onResume()
        cornerAnalyticsLogger.session.resume()
        if (mediaPlayer != null) {
            try {
                // Seeks only when playback is stopped. For example, if the player was paused at
                // 42000 ms, it seeks to 42000 and then starts.
                if (!mediaPlayer?.isPlaying!!) {
                    mediaPlayer?.seekTo(playbackPosition)
                }
                // Any exception from the player, such as one raised in the wrong state, is
                // swallowed so resuming the screen still succeeds.
                mediaPlayer?.start()
            } catch (_: Exception) {
                // Playback errors are ignored
            }
        }
    }

    /***************************************************************************************************
     ***************                          GETTERS                               **********************
     **************************************************************************************************/
    fun getPosition(): Int {
        // Registers a state observer and returns whatever it has written into this local by the
        // time of return, which is 0 if it has not run.
        var position = 0
        viewModel.observeState(viewLifecycleOwner, { state ->
            position = state.position
        })
        return position
    }


    /***************************************************************************************************
     ***************                          ANIMATOR                              **********************
     **************************************************************************************************/
    fun playTextAnimation(textAnimation: TextAnimation, hasPosition: Boolean) {
        // There are three cases. Slide-in with a position uses the slow fade enter, and slide-out
        // with a position uses the close slide exit. Any other combination, including either
        // animation without a position, uses the slow fade exit, and only that case reports back
        // to the view model when it finishes.
        if(textAnimation == TextAnimation.ANIM_SLIDE_IN && hasPosition) {
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.screen_slow_fade_enter)
            binding.peaceCornerTitle.startAnimation(animation)
            binding.peaceCornerMessage.startAnimation(animation)
        } else if(textAnimation == TextAnimation.ANIM_SLIDE_OUT && hasPosition){
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.screen_close_slide_exit)
            binding.peaceCornerTitle.startAnimation(animation)
            binding.peaceCornerMessage.startAnimation(animation)
        } else {
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.screen_slow_fade_exit)
            binding.peaceCornerTitle.startAnimation(animation)
            binding.peaceCornerMessage.startAnimation(animation)

            // The listener is attached right after starting, before any frame runs, so the end
            // callback still fires.
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) { }
                override fun onAnimationEnd(animation: Animation) {
                    // When the exit animation finishes, state is updated through
                    // PeaceAnimationEndHandler.
                    viewModel.setState(PeaceAnimationEndHandler(viewModel))
                }

                override fun onAnimationRepeat(animation: Animation) { }
            })
        }
    }

    /**
     * Builds and shows an ExitDialog; only the title is required. onPositive receives the clicked
     * view and runs only on the positive choice.
     */
    fun showExitDialog(
        title: CharSequence,
        message: CharSequence?,
        positiveText: CharSequence?,
        negativeText: CharSequence?,
        onPositive: (View) -> Unit
    ) {
        // The builder is configured inside apply and then built and shown immediately.
        ExitDialog.Builder(requireContext()).apply {
            this.title = title
            this.message = message
            this.positiveText = positiveText
            this.negativeText = negativeText
            this.onPositive = onPositive
        }.build().show()
    }

    companion object {
        private const val defaultId = 0
    }
}
