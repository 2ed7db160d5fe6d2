/*
 * Shows a non-cancelable guidelines dialog whose texts, optional header image and items all come
 * from constructor values. onCreateView fills the binding, onViewCreated fills the list and starts
 * a progress animation plus a delayed StartAnimationRunnable, and onDestroyView cancels both. The
 * continue button starts disabled and is enabled only through binding.setContinueEnabled.
 */
package app.raltedex

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder as ViewHolder
import app.binding2.RalteDexGuidelinesBindingBase
import app.coroutines.StartAnimationRunnable
import app.guidelines.GuidelineItem
import app.player.controls.ContinueClickListener
import app.player.controls.ActionClickListener
import app.player.controls.ProgressAndFadeUpdateListener
import app.view.clearImage
import app.view.loadImage
import com.calvavo.R
import javax.inject.Inject

class RalteDexGuidelinesDialog(
    val title: String = "",
    val items: List<GuidelineItem> = emptyList(),
    val description: String = "",
    val subtitle: String = "",
    val ctaLabel: String = "",
    val headerImageUrl: String? = null,
    @JvmField val onContinueListener: (String) -> Unit = {}
) : BaseHiltFragment() {

    companion object {
        /**
         * Passed as setStyle's style argument, where 0 is DialogFragment.STYLE_NORMAL; the look
         * comes from the theme passed with it.
         */
        const val DEFAULT_STYLE_INDEX = 0
    }

    @Inject
    lateinit var ralteDexAnalyticsLogger: AnalyticsTracker

    // Set in onCreateView; reading it earlier, as ProgressAnimatorListener would, throws
    // UninitializedPropertyAccessException.
    lateinit var binding: RalteDexGuidelinesBindingBase

    // Bound to the main looper, so the delayed runnable runs on the UI thread.
    private val continueHandler = Handler(Looper.getMainLooper())
    private var continueAnimation: ObjectAnimator? = null
    private var startAnimationRunnable: StartAnimationRunnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE_INDEX, R.style.CustomDialogFragmentStyles)
        // Its texts and listener are not saved: a dialog the system recreates (with the defaults) closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RalteDexGuidelinesBindingBase.inflate(inflater, container, false)
        // Back presses and outside taps do not close the dialog.
        isCancelable = false
        binding.setContinueEnabled(false)
        binding.setTitle(title)
        binding.setDescription(description)
        binding.setCtaLabel(ctaLabel)

        // A blank URL hides the header but is still passed to loadImage; null hides it and clears
        // any earlier image.
        if (headerImageUrl != null) {
            binding.setShowHeaderImage(!headerImageUrl.isBlank())
            binding.headerImage.loadImage(headerImageUrl)
        } else {
            binding.setShowHeaderImage(false)
            binding.headerImage.clearImage()
        }
        // requestFeature has to come before the window's content is set, which is why it runs
        // here.
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ralteDexAnalyticsLogger.analytics.logEvent(
            "screen_view",
            hashMapOf("screen_name" to "app.home.chats.raltedex.guidelines.dialog")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val groupAdapter = GroupAdapter<ViewHolder>()
        binding.recyclerView.adapter = groupAdapter
        // Each item is prepared before submission; true asks the diff to detect moves, and null
        // means no completion callback.
        groupAdapter.updateAsync(items.map { item -> GuidelineItem.prepare(item); item }, true, null)

        val progressBar = binding.continueProgressBar
        // Runs from the bar's current progress to 100 over 4300 ms, e.g. 0 to 100 in 4.3 s.
        val animation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, 100).setDuration(4300)
        animation.addUpdateListener(ProgressAndFadeUpdateListener(progressBar))
        animation.start()
        continueAnimation = animation
        val runnable = StartAnimationRunnable(animation, this, progressBar)
        startAnimationRunnable = runnable
        // Posted 2.9 s in, before the 4.3 s fill ends, with the same animator and bar.
        continueHandler.postDelayed(runnable, 2900L)

        binding.continueButton.setOnClickListener(ContinueClickListener(this))
        binding.descriptionView.setOnClickListener(ActionClickListener(this, 22))
    }

    override fun onDestroyView() {
        // Drops the pending runnable and stops the animator so neither touches the view after
        // teardown.
        startAnimationRunnable?.let { continueHandler.removeCallbacks(it) }
        startAnimationRunnable = null
        continueAnimation?.cancel()
        continueAnimation = null
        super.onDestroyView()
    }
}
