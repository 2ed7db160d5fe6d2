/*
 * Maps a coupon object from the CreateOrderMutation response to the Coupon model and back.
 * fromJson collects the thirteen keys of RESPONSE_NAMES into locals and converts the three enum
 * keys from their raw strings by hand. It then builds Coupon, where only maxDiscountValue and
 * minDiscountValue may be absent or null. toJson writes the same thirteen keys in list order and
 * emits enums through their value property. Neither method opens or closes the object, so the
 * caller must already have entered it.
 */
package app.graphql.adapter

import app.api.types.Country2
import app.api.types.CouponCurrency
import app.api.types.DiscountType
import app.graphql.CreateOrderMutation.Coupon
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CouponAdapter: Adapter<Coupon> {
    /**
     * Positions in this list are the branch numbers in fromJson, so inserting a name shifts every
     * later branch. For example, country is 9 and byAdmin is 10.
     */
    val RESPONSE_NAMES = listOf("id", "couponCode", "description", "currency", "couponType", "couponValue", "maxDiscountValue", "minDiscountValue", "maxUsage", "country", "byAdmin", "activationDate", "expiryDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Coupon {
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

        // Each pass consumes one key and its value. Any selectName result outside 0 to 12 breaks
        // out, and the collected locals are used as they stand.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> couponCode = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> {
                    // currency must be a string, so a JSON null fails at !!. An unlisted code maps
                    // to CouponCurrency.UNKNOWN__.
                    val rawValue = reader.nextString()!!
                    currency = CouponCurrency.values().firstOrNull { it.rawValue == rawValue } ?: CouponCurrency.UNKNOWN__
                }
                4 -> {
                    // The discount type uses the same fallback: a raw string matching no
                    // DiscountType rawValue becomes DiscountType.UNKNOWN__.
                    val rawValue = reader.nextString()!!
                    couponType = DiscountType.values().firstOrNull { it.rawValue == rawValue } ?: DiscountType.UNKNOWN__
                }
                // couponValue and maxUsage use the non-null IntAdapter. The two discount bounds
                // below use NullableIntAdapter and may hold null.
                5 -> couponValue = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> maxDiscountValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                7 -> minDiscountValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> maxUsage = IntAdapter.fromJson(reader, customScalarAdapters)
                9 -> {
                    // A country code outside Country2 maps to Country2.UNKNOWN__, so an unexpected
                    // code still parses.
                    val rawValue = reader.nextString()!!
                    country = Country2.values().firstOrNull { it.rawValue == rawValue } ?: Country2.UNKNOWN__
                }
                10 -> byAdmin = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Both dates are read with AnyAdapter and kept untyped, in whatever JSON form
                // arrived, such as a string or a number.
                11 -> activationDate = AnyAdapter.fromJson(reader, customScalarAdapters)
                12 -> expiryDate = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each !! throws if its key was missing. For example, a response without byAdmin fails
        // here even though every other key parsed. The two discount bounds pass through and may be
        // null.
        return Coupon(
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Coupon) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("couponCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.couponCode)

        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("currency")
        // Enum fields are written from their value property rather than through an adapter.
        writer.value(value.currency.value)

        writer.name("couponType")
        writer.value(value.couponType.value)

        writer.name("couponValue")
        IntAdapter.toJson(writer, customScalarAdapters, value.couponValue)

        writer.name("maxDiscountValue")
        // NullableIntAdapter writes JSON null when a bound is absent, so both bound keys are
        // always present in the output.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxDiscountValue)

        writer.name("minDiscountValue")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minDiscountValue)

        writer.name("maxUsage")
        IntAdapter.toJson(writer, customScalarAdapters, value.maxUsage)

        writer.name("country")
        writer.value(value.country.value)

        writer.name("byAdmin")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.byAdmin)

        writer.name("activationDate")
        AnyAdapter.toJson(writer, customScalarAdapters, value.activationDate)

        writer.name("expiryDate")
        AnyAdapter.toJson(writer, customScalarAdapters, value.expiryDate)
    }
}
