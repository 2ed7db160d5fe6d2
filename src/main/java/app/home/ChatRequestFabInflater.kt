package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ViewPairBinding
import app.binding.ViewPairBindingBase
import com.calvavo.R

/**
 * Inflates the chat-request button's spacer and icon (a merge layout) into the button itself and
 * binds the two added views, as the home module's mapper does for chat_request_fab.
 */
class ChatRequestFabInflater(
    private val context: Context,
    private val parent: ViewGroup,
) : () -> ViewPairBindingBase {
    override fun invoke(): ViewPairBindingBase {
        val start = parent.childCount
        LayoutInflater.from(context).inflate(R.layout.chat_request_fab, parent, true)
        val views = Array(parent.childCount - start) { parent.getChildAt(start + it) }
        return ViewPairBinding(DataBindingUtil.getDefaultComponent(), views)
    }
}
