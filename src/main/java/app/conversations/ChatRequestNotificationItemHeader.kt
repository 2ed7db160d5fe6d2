package app.conversations

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Holds the view attributes of a chat request notification item header. It is shared by the
 * reconnection request and the peer new to community variants, so both use one layout.
 * All members are nullable; a variant only sets the ones it needs.
 * @param title holds the title string resource of the notification item
 * @param backgroundRes holds the background drawable resource of the notification item header
 * @param textColour holds the text color resource of the notification item header
 * @param acceptCTATextColour holds the text color resource of the accept button text
 * @param acceptCTABackground holds the drawable resource for the accept button background
 * @param rejectCTATextColour holds the text color resource of the reject CTA button
 * @param rejectCTABackground holds the drawable resource for the reject CTA button
 */
data class ChatRequestNotificationItemHeader(
  @StringRes val title: Int? = null,
  @DrawableRes val backgroundRes: Int? = null,
  @ColorRes val textColour: Int? = null,
  @ColorRes val acceptCTATextColour: Int? = null,
  @DrawableRes val acceptCTABackground:Int? = null,
  @ColorRes val rejectCTATextColour: Int? = null,
  @DrawableRes val rejectCTABackground: Int? = null
)
