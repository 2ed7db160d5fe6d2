/*
 * Handles the outcome of a chat extension request. A success carrying data, p2 and p3 adds a
 * CHAT_EXTENDED system message, shows a dialog and an auto-hiding banner, resets state, then
 * applies the returned chat duration; a failure dispatches its error and resets state.
 */
package app.raltedex

import app.chat3.BannerType
import app.chat3.ConversationDetail
import app.chat3.SystemMessageCategory
import app.raltedex.RalteDexActionHandler as ActionHandler
import app.ui.route.Result
import com.calvavo.R
import com.calvavo.raltedex.RalteDexFragment

class ExtendChatResultHandler(private val fragment: RalteDexFragment) :
    Function3<Result<ConversationDetail?>, Float?, Int?, Unit> {
  override fun invoke(extendChatRes: Result<ConversationDetail?>, p2: Float?, p3: Int?) {
    // A success lacking data, p2 or p3 matches neither branch and changes nothing.
    if (extendChatRes is Result.Success && extendChatRes.data != null && p2 != null && p3 != null) {
      fragment.viewModel.addSystemMessage(extendChatRes.data, SystemMessageCategory.CHAT_EXTENDED)
      // Dialog errors are only printed, so the banner and state updates still run.
      try {
        // p2 is truncated into the message, so 2.9 shows as 2.
        fragment.showAlertDialog(
            fragment.remoteConfig.remoteConfig.getString("peer_chat__extend_chat_success_title"),
            fragment.context?.getString(R.string.extend_chat_success_message, p2.toInt(), p3),
            fragment.remoteConfig.remoteConfig.getString("peer_chat__extend_chat_success_btn_text"),
            showCloseButton = true) {}
      } catch (e: Exception) {
        e.printStackTrace()
      }
      fragment.viewModel.showBanner(
          BannerType.CHAT_EXTENSION_SUCCESS,
          context = fragment.context?.getString(R.string.peer_chat_extension_successful),
          shouldAutoHide = true)
      fragment.viewModel.setState(ResetStateAction)
      val viewModel = fragment.viewModel
      val chatDuration = extendChatRes.data?.chatDuration
      viewModel.withState(SetDurationAction(viewModel, chatDuration))
    } else if (extendChatRes is Result.Failure) {
      ActionHandler.dispatch(
          extendChatRes.errorResponse,
          fragment.requireActivity()
      )
      fragment.viewModel.setState(ResetStateAction)
    }
  }
}
