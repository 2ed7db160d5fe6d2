/*
 * Renders a received chat message row. bindItem folds the message into a ReceivedMessageViewState
 * that the layout reads through itemState, then loads any image with Glide into one of two image
 * views depending on whether the message is image-only, and sets a long-click listener. isSameAs
 * lets list diffing treat two of these items with the same messageId as one row.
 */
package app.chat.actions

import android.text.util.Linkify
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.chat3.ReceivedChatMessage
import app.databinding3.ImageTextItemBinding
import app.list.DiffItem
import app.time.formatTime
import app.ui.base.MessageListener
import app.view.BindingItem
import com.bumptech.glide.Glide
import com.calvavo.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

class ReceivedChatMessageItem(
    val message: ReceivedChatMessage,
    val fragmentManager: FragmentManager,
    val listener: MessageListener,
) : BindingItem<ViewDataBinding>(R.layout.list_item_chat_message_received) {

    /**
     * Items of any other class fall back to BindingItem's own comparison.
     */
    override fun isSameAs(other: DiffItem): Boolean {
        return when (other) {
            is ReceivedChatMessageItem -> message.messageId == other.message.messageId
            else -> super.isSameAs(other)
        }
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        binding as ImageTextItemBinding
        val viewState = ReceivedMessageViewState(
            message = message.message,
            formattedTime = message.createdAt.formatTime(),
            isImageOnly = message.isStickerMessage,
            hasImage = !message.imageUrl.isNullOrBlank(),
            isStar = message.isStar,
        )
        // The mask is set after itemState, on every bind, whatever the message's text.
        binding.itemState = viewState
        // Only Cytevia messages get clickable web links. The mask is reset to 0 otherwise because
        // a recycled view keeps its last value.
        binding.labelText.autoLinkMask = if (message.isCyteviaMessage) Linkify.WEB_URLS else 0
        val cornerRadius = context.resources.getDimension(R.dimen.chat_message_bg_corners)
        // Text with image: the image is centre-cropped into iconEnd with only the top-right corner
        // rounded, since GranularRoundedCorners takes top-left, top-right, bottom-right,
        // bottom-left.
        if (viewState.showImageWithText)
            Glide.with(context)
                .load(message.imageUrl)
                .transform(
                    CenterCrop(),
                    GranularRoundedCorners(0f, cornerRadius, 0f, 0f)
                )
                .into(binding.iconEnd)
        // Image only: no crop, and every corner is rounded except top-left.
        if (viewState.showImageOnly)
            Glide.with(context)
                .load(message.imageUrl)
                .transform(
                    GranularRoundedCorners(0f, cornerRadius, cornerRadius, cornerRadius)
                )
                .into(binding.iconStart)
        // A fresh MessageLongClickListener wrapping this item is set on each bind.
        binding.root.setOnLongClickListener(MessageLongClickListener(this))
    }

    data class ReceivedMessageViewState(
        val message: String,
        val formattedTime: String,
        val isImageOnly: Boolean,
        val hasImage: Boolean,
        val isStar: Boolean,
    ) {
        /**
         * With an image, exactly one of the first two flags is true. Without one, showText needs
         * non-empty text, so an empty message with a blank imageUrl sets all three to false.
         */
        val showImageWithText = hasImage && !isImageOnly
        val showImageOnly = hasImage && isImageOnly
        val showText = message.isNotEmpty() && !hasImage
    }
}
