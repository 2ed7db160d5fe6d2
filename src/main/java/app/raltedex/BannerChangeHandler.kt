/*
 * Reacts to a banner view-state change by restyling the fragment's banner, recording the new
 * banner type on the fragment and logging an event with the old and new types; a null view state
 * does nothing.
 */
package app.raltedex

import app.chat3.BannerType
import com.calvavo.raltedex.RalteDexFragment

class BannerChangeHandler(private val fragment: RalteDexFragment) :
    (RalteDexBannerViewState?) -> Unit {
    override fun invoke(viewState: RalteDexBannerViewState?) {
        viewState?.let {
            fragment.styleBanner(viewState)
            // Read before the assignment below so the event reports the previous type.
            val sourceBannerType = fragment.bannerType
            // No banner, or a banner without a type, counts as COMMUNITY_GUIDELINES.
            val destinationBannerType = it.ralteDexBanner?.bannerType ?: BannerType.COMMUNITY_GUIDELINES
            fragment.bannerType = destinationBannerType
            fragment.analyticsLogger.analytics.logButtonClick(
                "raltedex_banner_change", hashMapOf<String, Any>(
                    "raltedex_source_banner_type" to sourceBannerType,
                    "raltedex_destination_banner_type" to destinationBannerType
                )
            )
        }
    }
}
