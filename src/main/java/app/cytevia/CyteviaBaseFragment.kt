package app.cytevia

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.corners.injection.HiltScreenFragment
import app.cytevia.binding.CyteviaBinding
import com.calvavo.snuggle.CyteviaFragment
import com.xwray.groupie.OnAsyncUpdateListener
import cytevia.CyteviaRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import android.view.View

/** Hilt base of the bot screen: the binding reaches the screen through [onBindingCreated]. */
abstract class CyteviaBaseFragment(@LayoutRes layoutRes: Int) : HiltScreenFragment(layoutRes) {

    override fun inject(component: Any) = (component as CyteviaFragmentInjector).inject(this as CyteviaFragment)

    final override fun onViewBinding(binding: ViewDataBinding, savedInstanceState: Bundle?) =
        onBindingCreated(binding, savedInstanceState)

    open fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {}
}

@EntryPoint
@InstallIn(FragmentComponent::class)
interface CyteviaFragmentInjector {
    fun inject(fragment: CyteviaFragment)
}

/** Keeps the chat scrolled to its last message when the list's height changes (keyboard, chips). */
class CyteviaLayoutChangeListener(private val binding: CyteviaBinding) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (bottom < oldBottom) {
            val count = binding.messageList.adapter?.itemCount ?: 0
            if (count > 0) binding.messageList.post { binding.messageList.scrollToPosition(count - 1) }
        }
    }
}

/** Scrolls the chat to its last message once the new list is in. */
class ScrollToBottomCallback(private val fragment: CyteviaFragment, private val binding: CyteviaBinding) : OnAsyncUpdateListener {
    override fun onUpdateComplete() {
        val count = fragment.contentAdapter.itemCount
        if (count > 0) binding.messageList.scrollToPosition(count - 1)
    }
}

/** The bot's next messages: the repository gets [timeMillis] to answer before the next round. */
suspend fun CyteviaRepository.receiveMessages(timeMillis: Long) = waitFor(timeMillis)

/** The bot's messages offer no message actions. */
object NoMessageActions : app.ui.base.MessageActionListener {
    override fun onPrimaryAction(message: app.chat3.ChatMessage) {}
    override fun onSecondaryAction(message: app.chat3.ChatMessage) {}
}
