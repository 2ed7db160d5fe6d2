/*
 * Copies a non-null error state's title, description, call-to-action text and call-to-action
 * description into the binding's title, subtitle, button label and summary. A null state leaves
 * the binding unchanged.
 */
package app.chat5

import app.binding.CreateChatRequestBaseBinding
import com.calvavo.home.chatrequests.ChatRequestAvailableErrorState

class ErrorStateBinder constructor(
    private val binder: CreateChatRequestBaseBinding,
) : (ChatRequestAvailableErrorState?) -> Unit {
    override fun invoke(p1: ChatRequestAvailableErrorState?) {
        p1?.let {
            binder.setTitle(it.title)
            binder.setSubtitle(it.description)
            binder.setButtonLabel(it.ctaText)
            binder.setSummary(it.ctaDescription)
        }
    }
}
