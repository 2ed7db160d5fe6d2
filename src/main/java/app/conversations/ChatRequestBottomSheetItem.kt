/*
 * Binds one chat request into a bottom sheet row and wires its two buttons to the callback.
 * bindItem first picks an optional header style from the request type and whether the peer is new
 * to the community. If a request is present, it then fills the styled "@name is looking for chat"
 * line, subtitle, description, match score, avatar and relative creation time. The buttons are
 * wired even when the request is null; they then report an empty id.
 */
package app.conversations

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.core.content.res.ResourcesCompat
import app.binding.ProfileSummaryBinding
import app.chat3.ChatRequest
import app.chat3.ChatRequestType
import app.ui.base.CustomTypefaceSpan
import app.util.convertToRelativeTimeSpanString
import app.view.BindingItem
import app.view.loadImage
import com.calvavo.R
import java.time.Instant

/**
 * Chat request bottom sheet item: shows a chat request and reports the accept or reject action
 * through the callback with the request id and the chosen response.
 * @see ChatRequest
 */
class ChatRequestBottomSheetItem(@JvmField val chatRequest: ChatRequest?, @JvmField val onActionClick: (String, Boolean) -> Unit) :
        BindingItem<ProfileSummaryBinding>(R.layout.item_bottomsheet_chat_request) {

    companion object {
        const val viewType = 0
    }

    /**
     * Every call overwrites viewModel, so a recycled binding never keeps the previous row's
     * header. With a null request, only the null header and the click listeners are set.
     */
    override fun bindItem(viewBinding: ProfileSummaryBinding, position: Int): Unit = with(viewBinding) {
        viewModel =
                // no header is shown for other chat requests
                when {
                    // Reconnect is checked first, so a reconnect request from a peer new to the
                    // community still gets the reconnection header with its styled accept and
                    // reject buttons.
                    chatRequest?.chatRequestType == ChatRequestType.RECONNECT -> ChatRequestNotificationItemHeader(title = R.string.title_reconnection_request_notification, backgroundRes = R.drawable.bg_reconnection_request_notification_banner, textColour = R.color.color_reconnect_request_title, acceptCTATextColour = R.color.textColorPrimaryInverse, acceptCTABackground = R.drawable.bg_btn_purple_gradient, rejectCTATextColour = R.color.text_colour_gray, rejectCTABackground = R.drawable.bg_rect_rounded_gray_10_outline)
                    // The new-user header sets only the title, background and text colour; its
                    // button fields stay null.
                    chatRequest?.isPeerNewToCommunity==true -> ChatRequestNotificationItemHeader(title = R.string.new_user_banner_title_notification, backgroundRes = R.drawable.bg_new_user_notification_banner, textColour = R.color.colorPrimary)
                    else->null
                }
        chatRequest?.let {
            val userName = it.user.username ?: ""
            // Resources.getFont exists from API 26 (O); older devices load the same font through
            // ResourcesCompat.
            val semiBoldFont = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.resources.getFont(R.font.font_semi_bold)
            } else {
                ResourcesCompat.getFont(context, R.font.font_semi_bold)
            }
            val regularFont = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.resources.getFont(R.font.font_regular)
            } else {
                ResourcesCompat.getFont(context, R.font.font_regular)
            }
            // length of the "@" prefix together with the username
            val nameLength = userName.length + 1
            // Example: username "ab" gives "@ab is looking for chat" with nameLength 3, so 0 to 3
            // covers "@ab", index 3 is the space and the regular style starts at 4.
            tvStat3.text = SpannableStringBuilder("@$userName is looking for chat").apply {
                // username in semi-bold, the rest of the text in the regular font
                setSpan(
                        semiBoldFont?.let { font -> CustomTypefaceSpan("", font) },
                        0, nameLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                setSpan(
                        regularFont?.let { font -> CustomTypefaceSpan("", font) }, nameLength + 1,
                        length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                setSpan(StyleSpan(Typeface.BOLD), 0, nameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.NORMAL), nameLength + 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without the dip flag, AbsoluteSizeSpan sizes in pixels, and only after the name.
                setSpan(AbsoluteSizeSpan(28), nameLength + 1, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            tvSubtitle.text = it.subtitle
            tvStat1.text = it.description
            tvName.text = "${it.match?.score}%"
            ivUserProfile.loadImage(
                    url = it.user.displayPic,
            )
            val createdAt = it.createdAt
            // The first 19 characters are read as a seconds-precision date-time and ".0Z" makes
            // them parse as UTC. A null value becomes "null.0Z" and a shorter value makes
            // substring throw; both are caught and leave the time text null.
            val instant = try {
                Instant.parse("${createdAt?.substring(0, 19)}.0Z")
            } catch (e: Exception) {
                null
            }
            tvStat2.text = instant?.convertToRelativeTimeSpanString(isShortFormat = true)
        }
        // The secondary button reports false (reject) and the primary reports true (accept).
        secondaryButton.setOnClickListener {
            onActionClick(chatRequest?.id ?: "", false)
        }
        primaryButton.setOnClickListener {
            onActionClick(chatRequest?.id ?: "", true)
        }
    }
}
