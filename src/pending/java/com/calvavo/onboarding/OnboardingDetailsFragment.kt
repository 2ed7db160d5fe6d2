/*
 * Sets up the onboarding screen by observing view-model state, styling a three-page indicator,
 * starting automatic scrolling, wiring the pager, and sending the user to sign-in from the action
 * button. bindViews casts its binding to FragmentOnboardingDetailsBinding, and onResume needs
 * analyticsLogger to have been injected.
 */
package com.calvavo.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.calvavo.R
import databinding.FragmentOnboardingDetailsBinding
import javax.inject.Inject
import onboardingui.AnalyticsLogger
import onboardingui.AutoScroller
import onboardingui.BaseStateFragment
import onboardingui.OnboardingPagerAdapter
import onboardingui.PageChangeListener
import onboardingui.StateObserver
import tracking.ScreenConfig
import utils.DimenUtils

class OnboardingDetailsFragment :
        BaseStateFragment(R.layout.fragment_onboarding_details) {
    /**
     * Scoped to this fragment and created lazily on first access.
     */
    private val viewModel: OnboardingViewModel by viewModels()

    private val trackingScreen: ScreenConfig.Screen =
        ScreenConfig.Screen.ONBOARDING

    companion object {
        /**
         * Zero-based, so the pager opens on its first page.
         */
        const val DEFAULT_PAGE = 0
    }

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    override fun bindViews(binding: ViewDataBinding, bundle: Bundle?) {
        // Any other binding type throws ClassCastException here.
        binding as FragmentOnboardingDetailsBinding

        // Tying observation to the view lifecycle stops updates once the view is destroyed.
        viewModel.observeState(viewLifecycleOwner, StateObserver(binding))

        // Style the page indicator and show three pages
        with(binding.indicatorView) {
            setIndicatorStyle(4)
            setSliderGap(DimenUtils.dp(4f))
            setSlideMode(0)
            setSliderHeight(resources.getDimensionPixelOffset(R.dimen._6sdp).toFloat())
            setCheckedColor(R.color.colorBackground)
            setNormalColor(R.color.colorBackground)
            setSliderWidth(
                resources.getDimension(R.dimen._6sdp),
                resources.getDimension(R.dimen._20sdp)
            )
            setOrientation(0)
            setPageSize(3)
            notifyDataChanged()
        }

        // Create Autoscroller
        AutoScroller(binding).start()

        // Create the page change callback
        with(binding.viewPager) {
//            Register adapter
            adapter = this@OnboardingDetailsFragment.context?.let { OnboardingPagerAdapter(it) }
//            Set the current item to default position
            currentItem = DEFAULT_PAGE
//            register callback
            registerOnPageChangeCallback(PageChangeListener(this@OnboardingDetailsFragment, binding))
        }

        with(binding) {
            actionButton.setOnClickListener { v ->
                activity?.let { activity ->
                    Intent(activity, SignInActivity::class.java)
                        .also {
                            startActivity(it)
                            // Finishing the host activity keeps Back from returning to onboarding
                            // after sign-in opens.
                            activity.finish()
                        }
                }
            }
        }

    }

    /**
     * Always reports the onboarding screen, whatever page is shown.
     */
    override fun getTrackingScreen(): ScreenConfig? {
        return trackingScreen
    }

    override fun onResume() {
        super.onResume()
        // Throws UninitializedPropertyAccessException if injection has not yet set
        // analyticsLogger.
        analyticsLogger.tracker.logOnboardingResumed()
    }

}
