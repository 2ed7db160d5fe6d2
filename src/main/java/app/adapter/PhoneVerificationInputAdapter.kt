/*
 * Writes a verify-OTP-and-create-user mutation input as JSON fields for Apollo. It also acts as a
 * Gson ObjectConstructor that supplies empty TreeMaps. phoneNumber, sentOtp and deviceId are
 * always written. username, registrationToken and clientMutationId are written only when
 * Optional.Present. fromJson always throws. The companion delegates Adapter to its own fresh
 * instance, separate from INSTANCE.
 */
package app.adapter

import app.api.types.VerifyOTPAndCreateUserMutationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import java.util.TreeMap
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

open class PhoneVerificationInputAdapter() : Adapter<VerifyOTPAndCreateUserMutationInput>, ObjectConstructor<Map<Any?, Any?>> {

    companion object : Adapter<VerifyOTPAndCreateUserMutationInput> by PhoneVerificationInputAdapter() {
        val INSTANCE = PhoneVerificationInputAdapter()
    }

    /**
     * The ConstructorConstructor argument is accepted and ignored.
     */
    constructor(constructorConstructor: ConstructorConstructor) : this()

    /**
     * A new empty TreeMap is returned on each call. It sorts keys by natural ordering, so keys
     * must be mutually Comparable, and a null key throws NullPointerException.
     */
    override fun construct(): Map<Any?, Any?> {
        return TreeMap<Any?,Any?>()
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyOTPAndCreateUserMutationInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * The caller must already have begun the JSON object. sentOtp goes through IntAdapter and so
     * is written as a JSON number, not a string.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyOTPAndCreateUserMutationInput) {
        writer.name("phoneNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
        writer.name("sentOtp")
        IntAdapter.toJson(writer, customScalarAdapters, value.sentOtp)
        // Absent leaves the key out, while Present(null) writes "username": null. The same holds
        // for the two optional fields below.
        if (value.username is Optional.Present) {
            writer.name("username")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.username)
        }
        writer.name("deviceId")
        StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
        if (value.registrationToken is Optional.Present) {
            writer.name("registrationToken")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.registrationToken)
        }
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
