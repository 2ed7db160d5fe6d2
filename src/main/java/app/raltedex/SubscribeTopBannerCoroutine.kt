/*
 * Subscribes the view model to the advisor profile stream of its conversation and turns each
 * emitted banner into a top-banner view state. The coroutine looks up the conversation once,
 * builds the stream from the conversation ID and the connection ID, and collects it. Each value
 * goes to TopBannerDataCollector, which posts a TopBannerStateUpdate reducer through setState. The
 * reducer maps the banner type to a background, a text and a text color, and replaces only the
 * banner part of the previous state.
 */
package app.raltedex

import android.os.Build
import androidx.core.content.res.ResourcesCompat
import app.chat3.BannerType
import app.chat3.RalteDexBanner
import app.util.collectFlow
import app.util.wrapFlow
import com.calvavo.R
import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.CoroutineScope

internal class SubscribeTopBannerCoroutine(
    private val viewModel: RalteDexViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing conversation gives an empty connection id.
        val conversation = viewModel.chatRepository.getConversation(viewModel.conversationId)
        // The connection ID is read once here, so it stays fixed for this subscription.
        val bannerFlow = wrapFlow(
            viewModel.chatRepository.getAdvisorProfile(
                viewModel.conversationId,
                conversation?.connectionId.orEmpty()
            )
        )
        collectFlow(bannerFlow, TopBannerDataCollector(viewModel))
    }

    class TopBannerDataCollector(
        private val viewModel: RalteDexViewModel
    ) : suspend (RalteDexBanner?) -> Unit {
        override suspend fun invoke(bannerData: RalteDexBanner?) {
            // The banner is wrapped in a reducer, so the result is built from the previous state
            // that setState hands to it.
            viewModel.setState(
                TopBannerStateUpdate(bannerData, viewModel)
            )
        }

        class TopBannerStateUpdate(
            private val bannerData: RalteDexBanner?,
            private val viewModel: RalteDexViewModel
        ) : Function1<RalteDexViewState, RalteDexViewState> {

            override fun invoke(prevState: RalteDexViewState): RalteDexViewState {
                val config = prevState.ralteDexRemoteConfig
                val resources = viewModel.resources
                val defaultText = config.remoteConfig.getString("peer_chat_top_horizontal_bar_text")
                // These defaults are kept only for POSITIVE_FEEDBACK_RECEIVED, for
                // CHAT_EXTENSION_SUCCESS, and for TIME_DURATION_ALERT with content, which keeps
                // the secondary text color but changes the background.
                var bgDrawableRes = R.drawable.bg_banner_feedback
                var textColorId = R.color.textColorSecondary
                val text = when (bannerData?.bannerType) {
                    // All six delete, report and block cases share the critical background and
                    // white text, and differ only in the remote config key for their text.
                    BannerType.DELETE_RECEIVED -> {
                        bgDrawableRes = R.drawable.bg_banner_critical
                        textColorId = R.color.textColorBannerWhite
                        config.remoteConfig.getString("banner_delete_received")
                    }
                    BannerType.ENDED -> {
                        bgDrawableRes = R.drawable.bg_banner_ended
                        textColorId = R.color.textColorBannerWhite
                        // ENDED is the only case that takes its text from app resources rather
                        // than remote config.
                        resources.getString(R.string.conversation_ended)
                    }
                    BannerType.DELETED -> {
                        bgDrawableRes = R.drawable.bg_banner_critical
                        textColorId = R.color.textColorBannerWhite
                        config.remoteConfig.getString("banner_delete_sent")
                    }
                    BannerType.REPORT_SENT -> {
                        bgDrawableRes = R.drawable.bg_banner_critical
                        textColorId = R.color.textColorBannerWhite
                        config.remoteConfig.getString("banner_report_sent")
                    }
                    BannerType.REPORT_RECEIVED -> {
                        bgDrawableRes = R.drawable.bg_banner_critical
                        textColorId = R.color.textColorBannerWhite
                        config.remoteConfig.getString("banner_report_received")
                    }
                    BannerType.BLOCK_SENT -> {
                        bgDrawableRes = R.drawable.bg_banner_critical
                        textColorId = R.color.textColorBannerWhite
                        config.remoteConfig.getString("banner_block_sent")
                    }
                    BannerType.BLOCK_RECEIVED -> {
                        bgDrawableRes = R.drawable.bg_banner_critical
                        textColorId = R.color.textColorBannerWhite
                        config.remoteConfig.getString("banner_block_received")
                    }
                    BannerType.POSITIVE_FEEDBACK_RECEIVED ->
                        config.remoteConfig.getString("banner_positive_feedback_received")
                    BannerType.CHAT_EXTENSION_SUCCESS ->
                        bannerData?.content ?: config.remoteConfig.getString("banner_extended_received")
                    // Example: content C gives the time-alert background, the secondary text color
                    // and text C, while no content gives the same result as the fallback branch
                    // below.
                    BannerType.TIME_DURATION_ALERT -> {
                        val content = bannerData?.content
                        if (content != null) {
                            bgDrawableRes = R.drawable.bg_banner_time_alert
                            content
                        } else {
                            bgDrawableRes = R.drawable.bg_light_blue
                            textColorId = R.color.textColorHighlight
                            config.remoteConfig.getString("peer_chat_top_horizontal_bar_text")
                        }
                    }
                    else -> {
                        bgDrawableRes = R.drawable.bg_light_blue
                        textColorId = R.color.textColorHighlight
                        defaultText
                    }
                }

                // No theme is passed, and the !! makes a null drawable throw instead of reaching
                // the state.
                val bgDrawable = ResourcesCompat.getDrawable(
                    resources,
                    bgDrawableRes,
                    null
                )!!
                // API 23 and above use the theme-aware getColor with no theme; older versions use
                // the deprecated form.
                val textColor = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                        resources.getColor(textColorId, null)
                    else ->
                        @Suppress("DEPRECATION")
                        resources.getColor(textColorId)
                }
                // Only ralteDexBannerViewState changes, and it keeps the raw banner data, possibly
                // null, next to the chosen drawable, text and color.
                return prevState.copy(
                    ralteDexBannerViewState = RalteDexBannerViewState(
                        bannerData,
                        bgDrawable,
                        text,
                        textColor,
                    )
                )
            }
        }
    }
}
