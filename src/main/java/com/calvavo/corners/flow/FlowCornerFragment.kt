/*
 * Runs the screen where a corner plays out. It takes its state from a view model scoped to the
 * activity, which it shares with the mood step, hands that state to renderers and listeners, and
 * keeps an optional media player in step with pause and resume. It plays the text animations
 * between screens. When the corner is exited or completed, it logs analytics and navigates to the
 * feedback screen. onBindingCreated must run first, because the animation, navigation and dialog
 * code read the lateinit binding it stores.
 */
package com.calvavo.corners.flow

import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding2.FlowCornerBinding
import com.calvavo.R
import com.calvavo.jumpingmindsdata.corners.TextAnimation
import app.player.controls.ActionClickListener
import app.player.controls.ClickDispatcher
import app.player.controls.ClickListener
import corners.CornerAnalytics
import dagger.hilt.android.AndroidEntryPoint
import dialog.CustomAlertDialog
import feedback.CornersFeedbackFragmentArgs
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import mood.BaseFlowCornerFragment
import mood.ErrorAction
import app.corners.mood.FlowCornerDataNoUpdater
import app.corners.mood.FlowCornerFragmentArgs
import app.corners.mood.FlowCornerViewDataProperty
import app.corners.mood.NextButtonHandler
import app.corners.mood.PeaceMusicAndTimerListener
import app.corners.mood.ResetStateReducer
import app.corners.mood.ViewStateRenderer
import app.navigation.Screen
import app.sound.CornerType

@AndroidEntryPoint
class FlowCornerFragment :
    BaseFlowCornerFragment<FlowCornerBinding>(R.layout.fragment_flow_corner) {

    @Inject
    lateinit var cornerAnalyticsLogger: CornerAnalytics

    override val screen: Screen = Screen.Peace

    /**
     * Scoped to the activity, so FlowCornerMoodFragment and this fragment read and write the same
     * state, and that state outlives this fragment.
     */
    val viewModel: FlowCornerViewModel by activityViewModels()
    val navArgs: FlowCornerFragmentArgs by navArgs()

    /**
     * Position in milliseconds, taken from MediaPlayer.currentPosition in onPause and used again
     * by seekTo in onResume.
     */
    var playbackPosition = 0
    @JvmField var autoStart = true

    /**
     * Every lifecycle use goes through null-safe calls, so the fragment still runs when no player
     * has been set.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null

    /**
     * Cancelled only on the exit path of navigateToFeedback.
     */
    var countDownTimer: CountDownTimer? = null
    lateinit var binding: FlowCornerBinding

    /**
     * Created disabled, so a back press gets the default handling until the callback is enabled;
     * once enabled, back opens the exit dialog instead of leaving the screen.
     */
    private val backPressCallback =
        object :
            OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                showExitDialog()
            }
        }

    /** The back-press callback under the name the renderer uses. */
    val bPressedCallback: OnBackPressedCallback
        get() = backPressCallback

    override fun FlowCornerBinding.onBindingCreated(
        savedInstanceState: Bundle?
    ) {
        // Stored so that code outside this binding scope can reach the views: animations, the
        // dialog action and the background image used for feedback.
        this@FlowCornerFragment.binding = this
        // Registered with the fragment as the lifecycle owner, so the dispatcher drops the
        // callback when the fragment is destroyed.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                this@FlowCornerFragment,
                backPressCallback
            )

        // Both observers are tied to viewLifecycleOwner, so they stop receiving state once the
        // view is destroyed, even though the view model lives on.
        viewModel.observe(
            viewLifecycleOwner,
            ViewStateRenderer(this, this@FlowCornerFragment)
        )
        viewModel.observeProperty(
            viewLifecycleOwner,
            FlowCornerViewDataProperty,
            PeaceMusicAndTimerListener(this@FlowCornerFragment)
        )
        view?.setOnClickListener(ClickDispatcher(this@FlowCornerFragment, 13))
        binding.iconView.setOnClickListener(ClickListener(this@FlowCornerFragment, 12))
        binding.badgeIcon.setOnClickListener(ActionClickListener(this@FlowCornerFragment, 10))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the fragment itself is destroyed; onDestroyView also releases
        // it when only the view goes away.
        mediaPlayer?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        // The position is saved only while the player is playing. MediaPlayer throws
        // IllegalStateException when called in a state that does not allow it, and that is caught
        // here so pausing cannot crash.
        try {
            if (mediaPlayer != null && mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
                playbackPosition = mediaPlayer?.currentPosition!!
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        cornerAnalyticsLogger.identifyUser(null)
        if (mediaPlayer != null) {
            try {
                // If the player is stopped at a saved position of 42000, it seeks to 42000 and
                // then starts. Any exception is swallowed, so a player in a bad state just stays
                // silent.
                if (mediaPlayer?.isPlaying == false) mediaPlayer?.seekTo(playbackPosition)
                mediaPlayer?.start()
            } catch (_: Exception) {
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // A key that matches no CornerType falls back to PEACE_CORNER, so the screen is tracked as
        // Peace. Matched types other than peace and morning track nothing.
        val corner = CornerType.values().find { it.key == navArgs.cornerType }
            ?: CornerType.PEACE_CORNER

        when (corner) {
            CornerType.PEACE_CORNER -> screenTracker().trackScreen(
                Screen.Peace
            )

            CornerType.MORNING_CORNER -> screenTracker().trackScreen(
                Screen.Morning
            )

            else -> {}
        }

        // The view model outlives the fragment, so its state is reset each time the fragment
        // starts.
        viewModel.setState(
            ResetStateReducer
        )
    }

    /**
     * Chooses one animation from the type and the flag, and runs the same Animation instance on
     * both text views. Only the fallback fade-exit branch advances the flow: it is reached for any
     * other type, or whenever shouldAnimate is false. For example, (ANIM_SLIDE_IN, false) plays
     * the fade exit and then calls NextButtonHandler when the animation ends.
     */
    fun playCornerAnimation(
        animation: TextAnimation?,
        shouldAnimate: Boolean
    ) {
        if (animation == TextAnimation.ANIM_SLIDE_IN && shouldAnimate) {
            val animationSet = AnimationUtils
                .loadAnimation(
                    requireContext(),
                    R.anim.screen_slow_fade_enter
                )
            binding.subtitleText.startAnimation(animationSet)
            binding.text3.startAnimation(animationSet)

        } else if (animation == TextAnimation.ANIM_SLIDE_OUT && shouldAnimate) {
            val animationSet = AnimationUtils
                .loadAnimation(
                    requireContext(),
                    R.anim.screen_close_slide_exit
                )
            binding.subtitleText.startAnimation(animationSet)
            binding.text3.startAnimation(animationSet)
        } else {
            val animationSet = AnimationUtils
                .loadAnimation(
                    requireContext(),
                    R.anim.screen_slow_fade_exit
                )
            binding.subtitleText.startAnimation(animationSet)
            binding.text3.startAnimation(animationSet)
            animationSet.setAnimationListener(
                object :
                    Animation.AnimationListener {
                    override fun onAnimationStart(anim: Animation?) {}
                    override fun onAnimationEnd(anim: Animation?) {
                        viewModel.withState(
                            NextButtonHandler(
                                viewModel
                            )
                        )
                    }

                    override fun onAnimationRepeat(anim: Animation?) {}
                }
            )
        }
    }

    fun navigateToFeedback(
        isExit: Boolean,
        backgroundImageUrl: String?
    ) {
        // Turned off before leaving, so a back press during navigation does not open the exit
        // dialog again.
        backPressCallback.isEnabled = false
        viewModel.setState(
            ErrorAction
        )
        if (isExit) {
            countDownTimer?.cancel()
            // Starts at 0. If the view is already gone, nothing observes and 0 is logged.
            // Otherwise the exit is logged with whatever screen number FlowCornerDataNoUpdater has
            // written by then.
            val screenNo = Ref.IntRef()
            this.view?.let {
                viewModel.observe(
                    viewLifecycleOwner,
                    FlowCornerDataNoUpdater(
                        screenNo
                    )
                )
            }
            cornerAnalyticsLogger.trackCornerExited(
                navArgs.cornerType,
                screenNo.element
            )
        } else {
            cornerAnalyticsLogger.trackCornerCompleted(
                navArgs.cornerType
            )
        }
        val navController =
            findNavController()
        // Built only to carry the two values. The bundle keys below must match the argument names
        // the feedback destination reads.
        val directions = CornersFeedbackFragmentArgs(
            navArgs.cornerType,
            backgroundImageUrl
        )
        val bundle = Bundle()
        bundle.putString("cornerType", directions.cornerType)
        bundle.putString("backgroundImageUrl", directions.backgroundImageUrl)
        navController.navigate(
            R.id.cornersFeedbackFragment,
            bundle
        )

    }

    fun showExitDialog() {
        // The screen number is read the same way as in navigateToFeedback, starting at 0 when the
        // view is gone.
        val screenNoRef = Ref.IntRef()
        this.view?.let {
            viewModel.observe(
                viewLifecycleOwner,
                FlowCornerDataNoUpdater(
                    screenNoRef
                )
            )
        }
        val screenNo: Int? = screenNoRef.element

        // The event name is chosen by corner type, and an unknown key counts as peace. The
        // screen_no parameter is one-based: a stored 2 is sent as "3".
        cornerAnalyticsLogger.repository.logEvent(
            when(
                CornerType.values().find { it.key == navArgs.cornerType } ?: CornerType.PEACE_CORNER) {
                CornerType.PEACE_CORNER -> "corners__peace__exit_clicked"
                CornerType.MORNING_CORNER -> "corners__morning__exit_clicked"
                CornerType.COMIC_CORNER -> "corners__comic__exit_clicked"
                else -> ""
            },
            hashMapOf("cornerType" to navArgs.cornerType, "screen_no" to (screenNo?.plus(1)).toString())
        )

        // The corner's display name fills the placeholder in both the title and the message.
        val string = CornerType
            .run { getCornerName(fromKey(navArgs.cornerType)) }

        val dialogTitle = getString(R.string.exit_dialog_peace_corner_title, string)
        val dialogSubtitle = getString(R.string.exit_dialog_peace_corner_message, string)

        CustomAlertDialog.AlertDialogPresenter(requireContext()).apply {
            this.title = dialogTitle
            this.mainText = dialogSubtitle
            this.primaryCta = getString(R.string.exit_text)
            this.secondaryCta = getString(android.R.string.cancel)
            // Only the exit button has an action: it runs the exit path of navigateToFeedback with
            // the current corner's background image.
            this.primaryAction = {
                navigateToFeedback(isExit = true, backgroundImageUrl = binding.mCorner?.backgroundImageUrl)
            }
        }
            .build().show()
    }

    companion object {
        /** The screen number an exit is tracked with before any screen was counted. */
        const val defaultScreenNo = 0
    }
}
