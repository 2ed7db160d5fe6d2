/*
 * Converts the PaymentStatus enum to and from its raw string for Apollo, and exposes two
 * attribute-id arrays as static fields. Reading uses a linear search over the constants. Any
 * unmatched string becomes UNKNOWN__ instead of throwing. Writing emits rawValue.
 */
package app.adapter

import com.calvavo.R
import app.api.types.PaymentStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EnumValueAdapter : Adapter<PaymentStatus> {
  // Styleable attribute sets of CoordinatorLayout and its layout params
  @JvmField
  val coordinatorLayoutAttrs = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)

  @JvmField
  val coordinatorLayoutParamsAttrs = intArrayOf(16842931, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior,
    R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline)

  /**
   * Example: a string that no constant's rawValue equals yields UNKNOWN__, so later code must
   * handle that constant.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentStatus {
    val rawValue = reader.nextString()
    return PaymentStatus.values().find { it.rawValue == rawValue } ?: PaymentStatus.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentStatus) {
    writer.value(value.rawValue)
  }
}
