/*
 * Maps each RalteDexState onto the chat screen binding, the fragment's feedback sheet, scroll
 * header and options menu. A render runs top to bottom: header data and flags first, then an
 * animated show or hide of the bottom timer layout, then the conversation-dependent listeners,
 * icons and reconnect nudge, and last the menu items. When state.conversation is null, the
 * conversation-dependent steps are skipped, so views they touched keep what an earlier state set.
 * Each render with a conversation also passes ConversationStateUpdate to viewModel.setState, so
 * rendering writes back into the view model.
 */
package app.raltedex

import android.view.View
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.binding2.ChatScreenBinding
import app.chat.actions.AddToFavNudgeItem
import app.chat3.ConversationDetail
import com.calvavo.R
import com.calvavo.raltedex.RalteDexFragment

/**
 * Renders one RalteDexState onto the chat screen. Every call re-applies the bindings, listeners
 * and menu visibility, so it can run again on each new state.
 */
class RalteDexStateRenderer(
    private val fragment: RalteDexFragment,
    private val binding: ChatScreenBinding
) : (RalteDexState) -> Unit {
    override fun invoke(state: RalteDexState) {

        fragment.feedbackSheet.binding.setFooter(state.extensionLabel)
        binding!!.setViewData(state.bannerViewState)
        val conversation: ConversationDetail? = state.conversation
        // The fab flag is null when there is no conversation, otherwise the conversation's
        // isClosed value.
        binding!!.setShowFab(conversation?.isClosed)
        // The refresh flag comes from showPrimaryBanner, the same flag that gates the timer layout
        // below.
        binding!!.setRefreshing(state.showPrimaryBanner)

        fun handleConversationBottomBar(
            viewBinding: ChatScreenBinding,
            shouldShowTimerLayout: Boolean
        ) {
            // Slides the timer layout in from the bottom edge (80 = Gravity.BOTTOM)
            val delayedTransition = Slide(80)

            // The animation length is read from remote config on each call, so a changed value
            // applies on the next render.
            delayedTransition.setDuration(
                fragment.remoteConfig
                    .config
                    .getLong("peer_chat__timer_animation_duration")
            )
            val constraintLayout = viewBinding.contentLayout
            delayedTransition.addTarget(constraintLayout)
            // The delayed transition must begin before the visibility change below so that the
            // change is captured and animated; after it, the layout would appear or vanish without
            // the slide.
            TransitionManager.beginDelayedTransition(
                viewBinding.bottomLayout,
                delayedTransition
            )
            viewBinding.contentLayout
                .setVisibility(if (shouldShowTimerLayout) View.VISIBLE else View.GONE)
        }

    val primaryBanner = state.showPrimaryBanner
    val isCloseChat = false

        // The timer layout shows only when the primary banner is on and the conversation exists
        // and is open. For example, showPrimaryBanner true with a closed conversation gives false,
        // so the layout becomes GONE.
        handleConversationBottomBar(
            binding,
            if ((if (primaryBanner) conversation != null && !conversation.isClosed else false)) true else false
    )
        val timeLeftForChatEnd = state.timeLeftForChatEnd
        // A null time leaves the previous subtitle in place; a value of 5 formats time_left with
        // the text "5".
        if (timeLeftForChatEnd != null) {
            val timeLeft: Int = timeLeftForChatEnd
            val string = fragment.getResources()
                .getString(R.string.time_left, timeLeft.toString())
            binding!!.setSubtitle(string)
        }
        binding!!.setTitle(state.loadingMessage)
        if (conversation != null) {
            binding!!.chatAppBar.setOnTitleClickListener(
                TitleClickHandler(fragment, conversation, state)
            )
            binding!!.chatAppBar.setOnAvatarClickListener(
                AvatarClickHandler(fragment, conversation, state)
            )
            fragment.viewModel.setState(ConversationStateUpdate(conversation))

            // The icon needs all three: the conversation is not blocked, the current user is not
            // its advisor, and the feature flag is on.
            binding!!.chatAppBar
                .setAddToPreferIconVisibility(
                    !conversation.isBlocked &&
                        !conversation.isAdvisorId(state.user?.userId) &&
                        state.isAddToPreferFeatureEnabled
                )

            binding!!.chatAppBar.setMenuVisible(conversation.advisorAddedToPreferList)
            // A null flag leaves the scroll header untouched, true installs the reconnect nudge
            // and false removes it.
            when (state.isExtensionPromptAllowed) {
                null -> {}
                true -> {
                    val scrollObserver =
                        fragment.scrollObserver

                    fun buildNudge(): AddToFavNudgeItem {

                        // This event is logged each time the nudge is built, which is every render
                        // while isExtensionPromptAllowed is true.
                        fragment.analyticsLogger.analyticsRepository
                            .logEvent("reconnect_card_after_chat_viewed")

                        // Title and description take the remote config text with "%1" replaced by
                        // the advisor's username.
                        return AddToFavNudgeItem(
                            conversation.chatWithAdvisor?.displayPic.toString(),
                            conversation.baseUser?.displayPic.toString(),
                            fragment.remoteConfig.config
                                .getString("fav_mwarrior_modal_title")
                                .replace("%1", conversation.chatWithAdvisor?.username.toString()),
                            fragment.remoteConfig.config
                                .getString("fav_mwarrior_modal_desc")
                                .replace("%1", conversation.chatWithAdvisor?.username.toString()),
                            fragment.remoteConfig.config
                                .getString("fav_mwarrior_modal_cta"),
                            CornerViewState(fragment)
                        )
                    }

                    scrollObserver.setHeader(buildNudge())
                }
                false -> {

                    val scrollObserver =
                        fragment.scrollObserver
                    scrollObserver.removeHeader()
                }
            }
            binding!!.headerLayout.setOnClickListener(
                RalteDexClickListener(
                    fragment,
                    2
                )
            )

            binding!!.contentLayout.setOnClickListener(
                FavoriteMessagesClickListener(
                    fragment,
                    2
                )
            )
        }
        // The banner is styled only when its view state is present; a null one leaves the earlier
        // styling.
        if (state.ralteDexBannerViewState != null) {
            RalteDexFragment.Companion.styleBanner(fragment, state.ralteDexBannerViewState)
        }
        // Unlike the listeners above, this one is set on every render, with or without a
        // conversation.
        binding!!.chatAppBar.setOnAddMwarriorClickListener(
            AddFavouriteClickHandler(
                fragment,
                state
            )
        )

        // With no conversation isCloseChat is false, so End chat stays visible; a closed
        // conversation hides it.
        val isMenuVisible = !(if (conversation != null) conversation.isClosed else isCloseChat)
        RalteDexFragment.Companion.setMenuItemVisible(
            fragment,
            R.id.chat_action_end_chat,
            isMenuVisible
        )

        // The report, block and delete items follow their state flags directly.
        RalteDexFragment.Companion.setMenuItemVisible(
            fragment,
            R.id.chat_action_report_user,
            state.reportChatOptionVisible
        )
        RalteDexFragment.Companion.setMenuItemVisible(
            fragment,
            R.id.chat_action_block_user,
            state.blockChatOptionVisible
        )
        RalteDexFragment.Companion.setMenuItemVisible(
            fragment,
            R.id.chat_action_delete_chat,
            state.deleteChatOptionVisible
        )
        binding!!.setEmpty(state.isOrderOrExtendLoading)
    }
}
