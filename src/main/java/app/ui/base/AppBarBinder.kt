/*
 * Inflates the base toolbar layout into the given app bar, attaching it there, and returns its
 * binding on each invocation.
 */
package app.ui.base

import android.content.Context
import android.view.LayoutInflater
import app.databinding3.ToolbarBaseBinding
import com.calvavo.commonui.JMAppBar

class AppBarBinder(
  private val context: Context,
  private val bar: JMAppBar,
) : () -> Any {

  override fun invoke(): ToolbarBaseBinding {
    return ToolbarBaseBinding.inflate(
        LayoutInflater.from(context),
        bar,
        true,
    )
  }

}
