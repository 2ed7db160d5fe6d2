/*
 * Renders a sent chat message row. bindItem maps the status ordinal to an icon drawable and builds
 * a SentMessageViewState for the layout. It then tints the bubble by network failure or status,
 * loads any image with Glide and sets a long-click listener. isSameAs matches sent items by
 * messageId for list diffing.
 */
package app.chat.actions

import android.graphics.drawable.Drawable
import android.text.util.Linkify
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.chat3.SentChatMessage
import app.databinding3.MediaItemBinding
import app.list.DiffItem
import app.message.isNetworkFailed
import app.time.formatTime
import app.ui.base.MessageListener
import app.view.BindingItem
import com.bumptech.glide.Glide
import com.calvavo.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

class SentChatMessageItem(
    val message: SentChatMessage,
    val fragmentManager: FragmentManager,
    val listener: MessageListener
) :
    BindingItem<ViewDataBinding>(R.layout.list_item_chat_message_sent) {

    /**
     * Items of any other class use BindingItem's comparison.
     */
    override fun isSameAs(other: DiffItem): Boolean {
        return when (other) {
            is SentChatMessageItem -> message.messageId == other.message.messageId
            else -> super.isSameAs(other)
        }
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        binding as MediaItemBinding
        val viewState = SentMessageViewState(
            message = message.message,
            formattedTime = message.createdAt.formatTime(),
            isImageOnly = message.isSticker,
            hasImage = !message.imageUrl.isNullOrBlank(),
            // Status icon picked by the position of the status constant
            statusDrawable =
            when (message.status.ordinal) {
                // Icons depend on enum order, so reordering the status constants changes them.
                // Ordinals 2 and 5 reach the else branch: Cytevia messages get no icon, others
                // the not-sent icon.
                0 ->
                    R.drawable.ic_processing_message

                // Ordinal 6 below shares the processing icon with ordinal 0.
                1 ->
                    R.drawable.ic_message_sent

                // Both of these show the error icon, but only ordinal 3 also gets the error tint
                // further down.
                3, 4 ->
                    R.drawable.ic_message_sent_error

                6 ->
                    R.drawable.ic_processing_message

                7 ->
                    R.drawable.ic_message_delivered

                8 ->
                    R.drawable.ic_message_read

                else ->
                    if (message.isCyteviaMessage) null else R.drawable.ic_message_notsent
            }?.let { ContextCompat.getDrawable(context, it) },
            hideImage = message.isCyteviaMessage,
            isStar = message.isStar,
        )
        // hideImage is true for every Cytevia message, whether or not imageUrl is set.
        binding.viewState = viewState
        // Reset to 0 for non-Cytevia messages so a recycled view does not keep clickable links.
        binding.titleView.autoLinkMask = if (message.isCyteviaMessage) Linkify.WEB_URLS else 0
        // The order of checks decides the colour. A network-failed message gets the failed-network
        // colour even when its ordinal is 3. Ordinal 3 without a network failure gets colorError.
        // Ordinal 4 gets the normal sent colour.
        val bg = when {
            message.isNetworkFailed() -> R.color.color_failed_network
            message.status.ordinal == 3 -> R.color.colorError
            else -> R.color.bg_chat_message_sent
        }
        // The tint is set on every bind, so a recycled view does not keep the previous message's
        // colour.
        binding.contentLayout.backgroundTintList = ContextCompat.getColorStateList(context, bg)

        val cornerRadius = context.resources.getDimension(R.dimen.chat_message_bg_corners)
        if (viewState.showImageWithText)
            Glide.with(context)
                .load(message.imageUrl)
                .transform(
                    CenterCrop(),
                    GranularRoundedCorners(0f, cornerRadius, 0f, 0f)
                )
                .into(binding.secondaryImage)
        // This reads the same dimension as cornerRadius, so stickers and text images share one
        // radius.
        val cornerRadiusSticker = context.resources.getDimension(R.dimen.chat_message_bg_corners)
        if (viewState.showImageOnly)
            // The sticker is not cropped and has every corner rounded except top-left, and it goes
            // into primaryImage rather than secondaryImage.
            Glide.with(context)
                .load(message.imageUrl)
                .transform(
                    GranularRoundedCorners(0f, cornerRadiusSticker, cornerRadiusSticker, cornerRadiusSticker)
                )
                .into(binding.primaryImage)
        // Sent rows take AltMessageLongClickListener, built fresh with this item on each bind.
        binding.root.setOnLongClickListener(AltMessageLongClickListener(this))
    }

    data class SentMessageViewState(
        val message: String,
        val formattedTime: String,
        val isImageOnly: Boolean,
        val hasImage: Boolean,
        val statusDrawable: Drawable?,
        val hideImage: Boolean,
        val isStar: Boolean,
    ) {
        /**
         * The derivation matches the received view state: when hasImage is true, showText is false
         * even if the message has text.
         */
        val showImageWithText = hasImage && !isImageOnly
        val showImageOnly = hasImage && isImageOnly
        val showText = message.isNotEmpty() && !hasImage
    }
}
