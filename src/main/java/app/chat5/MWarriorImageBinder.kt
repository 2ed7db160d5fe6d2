/*
 * Loads the accepted profile picture only once processing has succeeded. Otherwise the image view
 * is left as it was.
 */
package app.chat5

import app.binding.ChatRequestActionBindingBase
import app.view.loadImage

class MWarriorImageBinder(private val binding: ChatRequestActionBindingBase
) : (Boolean, String?) -> Unit {
    override fun invoke(isProcessingSuccess: Boolean, picUrl: String?) {
        if (isProcessingSuccess){
            binding.chatAcceptedContainer.mwarriorProfileImg.loadImage(picUrl)
        }
    }
}
