/*
 * Logs a banner change event with the chosen banner type's name, the current state's is_adviser
 * flag and the conversation's params.
 */
package app.raltedex

import com.calvavo.raltedex.RalteDexFragment

class SourceBannerChangeLambda(
    private val fragment: RalteDexFragment
) : Function1<FeelingOption?, Unit> {
    override fun invoke(it: FeelingOption?) {
        val state = fragment.viewModel.currentState()
        val analyticsLogger = fragment.analyticsLogger
        val params = HashMap<String, Any>()
        // A null option or bannerType is logged as "".
        params["raltedex_source_banner_type"] = it?.bannerType?.name ?: ""
        params["is_adviser"] = state.isChatByAdvisor
        // Conversation params are added last, so a key they share with the two above replaces it.
        params.putAll(analyticsLogger.conversationParams(state.conversation))
        analyticsLogger.analyticsRepository.logEvent("raltedex_extension_banner_change", params)
    }
}
