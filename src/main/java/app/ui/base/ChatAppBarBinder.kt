/*
 * Inflates the chat toolbar layout into the given chat app bar, attaching it there, and returns
 * its binding when invoked.
 */
package app.ui.base

import android.content.Context
import android.view.LayoutInflater
import app.databinding3.ToolbarBinding
import com.calvavo.commonui.JMChatAppBar

class ChatAppBarBinder(
  private val context: Context,
  private val bar: JMChatAppBar,
) : () -> Any {

  override fun invoke(): ToolbarBinding {
    return ToolbarBinding.inflate(
        LayoutInflater.from(context),
        bar,
        true,
    )
  }

}
