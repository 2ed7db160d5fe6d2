/*
 * Navigation arguments for the flow corner screen: a selected feeling and a corner type, both
 * strings. fromBundle rebuilds them from a Bundle that NavigateToFlowCornerAction fills under the
 * same two keys.
 */
package app.corners.mood

import android.os.Bundle
import androidx.navigation.NavArgs

data class FlowCornerFragmentArgs
constructor(
        val feelingSelected: String = "",
        val cornerType: String = ""
) : NavArgs {
    companion object {
  @JvmStatic
  fun fromBundle(bundle: Bundle): FlowCornerFragmentArgs {
    // The class loader is set before any value is read from the bundle.
    bundle.classLoader = FlowCornerFragmentArgs::class.java.classLoader
    val __feelingSelected : String
    // A missing key gives an empty string, but a key that is present with a null value throws
    // IllegalArgumentException.
    if (bundle.containsKey("feelingSelected")) {
      __feelingSelected = bundle.getString("feelingSelected") ?:
          throw IllegalArgumentException("Argument \"feelingSelected\" is marked as non-null but was passed a null value.")
    } else {
      __feelingSelected = ""
    }
    val __cornerType : String
    // Same rule as for feelingSelected: an absent key gives "" and a present but null value
    // throws.
    if (bundle.containsKey("cornerType")) {
      __cornerType = bundle.getString("cornerType") ?:
          throw IllegalArgumentException("Argument \"cornerType\" is marked as non-null but was passed a null value.")
    } else {
      __cornerType = ""
    }
    return FlowCornerFragmentArgs(__feelingSelected, __cornerType)
  }
    }
}
