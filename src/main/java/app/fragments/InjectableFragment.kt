/*
 * Shows the positive-feedback and NPS rating dialog and relays the user's choices to
 * PositiveFeedbackDialogViewModel. onCreate starts sending the pending feedback and binds a
 * ProfileAdapter2 to the view model. onCreateView then inflates the binding that every later
 * callback writes to, and onViewCreated subscribes to slices of PostFeedbackDialogViewState and
 * wires the buttons. The share and submit buttons call viewModel.submitNps and disable the close
 * icon. The submitNps observer then either logs the response and switches groups on success, or
 * re-enables the close icon.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import analytics.logClick
import app.databinding3.QuoteCardBaseBinding
import app.ui.base.PaymentAnalytics
import app.ui.route.Result
import com.calvavo.R
import com.calvavo.commonui.dialog.PositiveFeedbackDialogViewModel
import app.user.FeedbackData
import app.user.NpsData
import app.user.SubmitNpsResponse
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Holds the feedback list and NPS data given at construction; onCreate hands both to the view
 * model. They are not saved: a dialog the system recreates (with the defaults) closes.
 */
class InjectableFragment(feedbackData : List<FeedbackData> = emptyList(), val npsData: NpsData = NpsData("", null, "", null, null, 0)): HiltInjectedFragment() {
    val viewModel: PositiveFeedbackDialogViewModel by viewModels()
    private val feedbackItems : List<FeedbackData> = feedbackData
    /**
     * listener is the same NpsData object as npsData and is used for both calls in onCreate.
     */
    private val listener : NpsData = npsData
    private lateinit var binding: QuoteCardBaseBinding

    @Inject
    lateinit var commonAnalyticsLogger: PaymentAnalytics

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreate(s: Bundle?) {
        super.onCreate(s)
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogFragmentStyles)
        if (s != null) dismiss()

        // Runs in the view model's scope rather than the view's, so it is cancelled only when the
        // view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.sendPendingFeedback(feedbackItems, listener)
        }
        viewModel.bind(listener = ProfileAdapter2(viewModel, listener, feedbackItems))
    }

    /**
     * Assigns the lateinit binding; the observers and updateNpsVisibility read it and would throw
     * if it were not set first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuoteCardBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Logs a screen_view event on every resume, not just the first.
        commonAnalyticsLogger.analytics.logEvent("screen_view",
            java.util.Collections.singletonMap(
                "screen_name",
                "app.home.positivefeedback.dialog"
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // On success, logs the response when one is present and calls updateNpsVisibility(false),
        // which hides the share/inspire group and shows the NPS group. Any other result re-enables
        // the close icon that the share and submit taps disabled.
        viewModel.observe(viewLifecycleOwner, PostFeedbackDialogViewState::submitNps, onSuccess = { data ->
            if (data is Result.Success) {
                val npsData: SubmitNpsResponse? = data.data
                npsData?.let {
                    commonAnalyticsLogger.analytics.logClick("nps_submit_event", hashMapOf("param_nps_data" to it))
                }
                updateNpsVisibility(false)
            } else binding.btnCloseIcon.isEnabled = true
        })

        // The fields cross over: title fills emotionText, emotion fills titleText, and titleText
        // is hidden when emotion is null or empty.
        viewModel.observeTriple(viewLifecycleOwner,
            PostFeedbackDialogViewState::title,
            PostFeedbackDialogViewState::subtitle,
            PostFeedbackDialogViewState::emotion,
            onSuccess = { title: String?, desc: String?, emotion: String? ->
                binding.emotionText.text = title
                binding.subtitleText.text = desc
                binding.titleText.text = emotion
                binding.titleText.isVisible = !emotion.isNullOrEmpty()
            }
        )

        // The scale labels are filled as mapped here, with the low text going to maxLabel and the
        // high text to minLabel; a null ratingData clears all four.
        viewModel.observePair(viewLifecycleOwner,
            PostFeedbackDialogViewState::npsData,
            PostFeedbackDialogViewState::shouldShowNps,
        onSuccess = { ratingData, showNps ->
            binding.ratingBinding.extraLabel.text = ratingData?.npsTitle
            binding.ratingBinding.midLabel.text = ratingData?.npsQuestion
            binding.ratingBinding.maxLabel.text = ratingData?.npsRatingScaleLow
            binding.ratingBinding.minLabel.text = ratingData?.npsRatingScaleHigh
            updateNpsVisibility(showNps)
        })


        // Each emission builds a new LabelFormatter and clears the tab listeners first, so
        // listeners do not pile up. A one-item list selects position 0 through submitUpdate and
        // hides the tabs; any other size, or a null list, adds a QuoteTabSelectedListener. A null
        // or false show hides the whole quote section.
        viewModel.observePair(viewLifecycleOwner,
            PostFeedbackDialogViewState::quoteList,
            PostFeedbackDialogViewState::shouldShowFeedbackView,
            onSuccess = { list, show ->
                val quoteBinding = binding.quoteTabsBinding
                if (show == true) quoteBinding.root.visibility = View.VISIBLE
                else quoteBinding.root.visibility = View.GONE

                val pagerAdapter = LabelFormatter(requireContext())
                quoteBinding.quotePager.adapter = pagerAdapter
                quoteBinding.tabLayout.clearOnTabSelectedListeners()
                quoteBinding.tabLayout.setupWithViewPager(quoteBinding.quotePager)
                if (list?.size == 1) {
                    viewModel.submitUpdate(MatchAdapter(selectedPosition = 0))
                    quoteBinding.tabLayout.visibility = View.GONE
                } else {
                    quoteBinding.tabLayout.addOnTabSelectedListener(QuoteTabSelectedListener(this))
                }
                list?.let {
                    // notifyDataSetChanged also makes the TabLayout rebuild its tabs, since
                    // setupWithViewPager registers it with the adapter.
                    pagerAdapter.items.clear()
                    pagerAdapter.items.addAll(it)
                    pagerAdapter.notifyDataSetChanged()
                }
            }
        )


        // Any rating, whatever its value, restyles btnInspire and enables it.
        binding.ratingBinding.ratingScale.setOnRatingListener { _ ->
            binding.btnInspire.background =
                AppCompatResources.getDrawable(requireContext(), R.drawable.bg_rect_rounded_gradient_blue_10)
            binding.btnInspire.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColorPrimaryInverse
                )
            )

            binding.btnInspire.isEnabled = true
        }

        binding.btnCloseIcon.setOnClickListener {
            dismiss()
        }

        binding.btnInspire.setOnClickListener {
            if (binding.btnInspire.isEnabled) dismiss()
        }

        // Tags come from the pager items equal to the selected feedback. For example, with items A
        // [x, y] and B [z] and B selected, tags is [z]; no match gives an empty list, and no
        // adapter gives null. This tap does not dismiss the dialog.
        binding.btnShare.setOnClickListener { _ ->
            viewModel.submitNps(npsData = NpsData(npsRating = binding.ratingBinding.ratingScale.rating),
                tags = binding.quoteTabsBinding.quotePager.adapter?.let {
                    it as LabelFormatter
                    it.items.filter { it == viewModel.currentState().selectedFeedback }.map {
                        it.tags
                    }.flatMap { it }.toList()
                })
            binding.btnCloseIcon.isEnabled = false
        }

        // Sends a zero rating with no tags and closes at once, without waiting for the result.
        binding.btnSubmit.setOnClickListener {_ ->
            viewModel.submitNps(npsData = NpsData(npsRating = 0.0F), tags = emptyList())
            binding.btnCloseIcon.isEnabled = false
            dismiss()
        }
    }

    /**
     * true shows the share/inspire group, hides the NPS group and logs a view event each time.
     * false or null does the reverse without logging.
     */
    private fun updateNpsVisibility(showNps: Boolean?) {
        if (showNps == true) {
            binding.shareAndInspireGroup.visibility = View.VISIBLE
            binding.npsGroup.visibility = View.GONE
            commonAnalyticsLogger.analytics.logClick("nps_scale_viewed_event")
        } else {
            binding.shareAndInspireGroup.visibility = View.GONE
            binding.npsGroup.visibility = View.VISIBLE
        }
    }
}
