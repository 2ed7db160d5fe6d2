/*
 * Shows the actions for one chat message in a fragment styled as a bottom sheet: a star toggle,
 * copy and resend. The view reflects the message's starred state and shows resend only for sent
 * messages that isResendable accepts. Each click is handed to a listener class built with this
 * fragment and an integer code.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat3.ChatMessage
import app.chat3.ReceivedChatMessage
import app.chat3.SentChatMessage
import app.databinding3.MessageActionsBinding
import app.message.isResendable
import app.player.controls.ActionClickListener
import app.player.controls.ClickDispatcher
import app.player.controls.ClickListener
import ui.ChatUtils
import app.view.hideKeyboardFor
import com.calvavo.R
import java.time.Instant

/**
 * The no-argument defaults let the system rebuild the fragment; the placeholder is an empty
 * received message at epoch time with no listener.
 */
class ResendCopyDialog(val message: ChatMessage = ReceivedChatMessage("", "", "", "", "", "", Instant.EPOCH, null, beldaZaId = 0, connectionId = null), val listener: MessageActionListener? = null) : HiltFragment() {

  private lateinit var binding: MessageActionsBinding

  companion object {
    const val INITIAL_STYLE = 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    hideKeyboardFor()
    setStyle(INITIAL_STYLE, R.style.BottomSheetStyles)
    // The message and listener are not saved: a sheet the system recreates (with the defaults) closes.
    if (savedInstanceState != null) dismiss()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = MessageActionsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.setStarred(message.isStar)

    // The label offers the opposite of the current state: a starred message offers removal, an
    // unstarred one offers adding.
    when (message.isStar) {
      true -> binding.replyText.text = getString(R.string.remove_from_favourite)
      else -> binding.replyText.text = getString(R.string.add_to_favourites)
    }

    // Received messages always hide resend; sent ones show it only when isResendable returns true.
    when (message) {
      is SentChatMessage -> when (isResendable(message)) {
        true -> ChatUtils.show(binding.llResend)
        else -> ChatUtils.hide(binding.llResend)
      }

      is ReceivedChatMessage -> ChatUtils.hide(binding.llResend)
    }

    binding.llResend.setOnClickListener(ActionClickListener(this, 3))
    binding.copyLayout.setOnClickListener(ClickDispatcher(this, 7))
    binding.starredLayout.setOnClickListener(ClickListener(this, 5))
  }

}
