/*
 * Maps a CreateOrderMutation.ExtraDiscount coupon between JSON and Kotlin. fromJson reads its
 * thirteen fields in any order by their index in RESPONSE_NAMES, and toJson writes them back in
 * that list's order. Strings, integers and the boolean go through Apollo's scalar adapters and the
 * two dates through AnyAdapter, while the three enum fields are matched against their rawValue by
 * hand. Only maxDiscountValue and minDiscountValue may be missing or null; every other field is
 * required when the object is built.
 */
package app.graphql.adapter

import app.api.types.Country2
import app.api.types.CouponCurrency
import app.api.types.DiscountType
import app.graphql.CreateOrderMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CouponAdapter2 : Adapter<CreateOrderMutation.ExtraDiscount> {
  /**
   * Positions in this list are the indexes that fromJson's when branches handle. Reordering the
   * list or inserting a name shifts every branch after that point.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "couponCode", "description", "currency",
      "couponType", "couponValue", "maxDiscountValue", "minDiscountValue", "maxUsage", "country",
      "byAdmin", "activationDate", "expiryDate")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateOrderMutation.ExtraDiscount {
    var id: String? = null
    var couponCode: String? = null
    var description: String? = null
    var currency: CouponCurrency? = null
    var couponType: DiscountType? = null
    var couponValue: Int? = null
    var maxDiscountValue: Int? = null
    var minDiscountValue: Int? = null
    var maxUsage: Int? = null
    var country: Country2? = null
    var byAdmin: Boolean? = null
    var activationDate: Any? = null
    var expiryDate: Any? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> couponCode = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> {
              // nextString()!! fails when it gets no string for currency. An unrecognised string,
              // for example "NEW_CODE", falls back to CouponCurrency.UNKNOWN__ instead of failing.
              val __currency = reader.nextString()!!
              currency = CouponCurrency.values().find { it.rawValue == __currency } ?:
                  CouponCurrency.UNKNOWN__
            }
        4 -> {
              // The discount type uses the same lookup: values() is scanned in order, and the
              // first enum whose rawValue equals the text wins. DiscountType.UNKNOWN__ is the
              // fallback when nothing matches.
              val __couponType = reader.nextString()!!
              couponType = DiscountType.values().find { it.rawValue == __couponType } ?:
                  DiscountType.UNKNOWN__
            }
        // couponValue and maxUsage use the non-null IntAdapter. The two limits below use
        // NullableIntAdapter, so a JSON null there is stored as null.
        5 -> couponValue = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> maxDiscountValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        7 -> minDiscountValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        8 -> maxUsage = IntAdapter.fromJson(reader, customScalarAdapters)
        9 -> {
              val __country = reader.nextString()!!
              country = Country2.values().find { it.rawValue == __country } ?: Country2.UNKNOWN__
            }
        10 -> byAdmin = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // activationDate and expiryDate stay untyped, because AnyAdapter returns whatever JSON
        // value is present. No date parsing happens here.
        11 -> activationDate = AnyAdapter.fromJson(reader, customScalarAdapters)
        12 -> expiryDate = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field except the two discount limits is asserted with !!. A coupon whose JSON lacks,
    // say, expiryDate throws NullPointerException here, after the whole object has been read.
    return CreateOrderMutation.ExtraDiscount(
      id = id!!,
      couponCode = couponCode!!,
      description = description!!,
      currency = currency!!,
      couponType = couponType!!,
      couponValue = couponValue!!,
      maxDiscountValue = maxDiscountValue,
      minDiscountValue = minDiscountValue,
      maxUsage = maxUsage!!,
      country = country!!,
      byAdmin = byAdmin!!,
      activationDate = activationDate!!,
      expiryDate = expiryDate!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateOrderMutation.ExtraDiscount,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("couponCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.couponCode)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("currency")
    // Enums are written as their rawValue string, the inverse of the lookups in fromJson, so a
    // known value round-trips unchanged.
    writer.value(value.currency.rawValue)
    writer.name("couponType")
    writer.value(value.couponType.rawValue)
    writer.name("couponValue")
    IntAdapter.toJson(writer, customScalarAdapters, value.couponValue)
    writer.name("maxDiscountValue")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxDiscountValue)
    writer.name("minDiscountValue")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.minDiscountValue)
    writer.name("maxUsage")
    IntAdapter.toJson(writer, customScalarAdapters, value.maxUsage)
    writer.name("country")
    writer.value(value.country.rawValue)
    writer.name("byAdmin")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.byAdmin)
    writer.name("activationDate")
    AnyAdapter.toJson(writer, customScalarAdapters, value.activationDate)
    writer.name("expiryDate")
    AnyAdapter.toJson(writer, customScalarAdapters, value.expiryDate)
  }
}
