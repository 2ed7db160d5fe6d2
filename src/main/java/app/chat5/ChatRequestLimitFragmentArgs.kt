/*
 * Holds the optional title and description passed to the limit screen and rebuilds them from a
 * navigation argument bundle.
 */
package app.chat5

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatRequestLimitFragmentArgs(
  val title: String? = null,
  val description: String? = null
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatRequestLimitFragmentArgs {
      // Set before any read so that values in the bundle are unparceled with this class's class
      // loader.
      bundle.classLoader = ChatRequestLimitFragmentArgs::class.java.classLoader 
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      val __description : String?
      if (bundle.containsKey("description")) {
        __description = bundle.getString("description")
      } else {
        __description = null
      }
      return ChatRequestLimitFragmentArgs(__title, __description)
    }
  }
}
