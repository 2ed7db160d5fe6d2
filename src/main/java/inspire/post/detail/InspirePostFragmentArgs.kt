/*
 * Carries the post screen's three navigation arguments and converts them to and from a Bundle
 * under the keys imgUri, channelId and content.
 */
package inspire.post.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class InspirePostFragmentArgs(
    val imgUri: String? = null,
    val channelId: String = "",
    val content:String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Every key is written, even a null imgUri, so passing this bundle to fromBundle gives
        // back an equal object.
        val result = Bundle()
        result.putString("imgUri", this.imgUri)
        result.putString("channelId", this.channelId)
        result.putString("content", this.content)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InspirePostFragmentArgs {
            bundle.setClassLoader(InspirePostFragmentArgs::class.java.classLoader)
            // A missing imgUri key becomes null, and a present key may also hold null.
            val __imgUri: String? = if (bundle.containsKey("imgUri")) {
                bundle.getString("imgUri")
            } else {
                null
            }
            val __channelId : String
            // A missing channelId falls back to an empty string, but a key that is present with a
            // null value throws IllegalArgumentException. Content follows the same rule.
            if (bundle.containsKey("channelId")) {
                __channelId = bundle.getString("channelId")
                    ?: throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.")
            } else {
                __channelId = ""
            }
            val __content : String
            if (bundle.containsKey("content")) {
                __content = bundle.getString("content")
                    ?: throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
            } else {
                __content = ""
            }
            return InspirePostFragmentArgs(__imgUri, __channelId, __content)
        }
    }
}
