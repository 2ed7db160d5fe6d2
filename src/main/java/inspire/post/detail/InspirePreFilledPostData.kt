/*
 * A Parcelable holder for a prefilled post's uri, channel id and content, each of which may be
 * null.
 */
package inspire.post.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InspirePreFilledPostData(val uri: String?, val channelId:String?, val content: String?): Parcelable
