package app.adapter

import app.api.types.VerifyOTPAndCreateUserMutationInput
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import q2.Optional
import u2.JsonReader
import u2.JsonWriter
import z9.ConstructorConstructor
import z9.ObjectConstructor
import java.util.TreeMap

/**
 * Adds an ObjectConstructor role on top of the input adapter. That role yields sorted maps.
 */
open class PhoneVerificationInputAdapter() : Adapter<VerifyOTPAndCreateUserMutationInput>, ObjectConstructor<Map<Any?, Any?>> {

    companion object {
        val INSTANCE = PhoneVerificationInputAdapter()
    }

    constructor(constructorConstructor: ConstructorConstructor) : this()

    /**
     * Each call returns a new empty TreeMap. Its keys stay in natural order, so they must be
     * mutually comparable, and inserting a null key throws NullPointerException.
     */
    override fun construct(): Map<Any?, Any?> {
        return TreeMap<Any?,Any?>()
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyOTPAndCreateUserMutationInput {
        // This is an input type only, so decoding always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyOTPAndCreateUserMutationInput) {
        writer.name("phoneNumber")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
        writer.name("sentOtp")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.sentOtp)
        // phoneNumber, sentOtp and deviceId are always written. username, registrationToken and
        // clientMutationId appear only when Present.
        if (value.username is Optional.Present) {
            writer.name("username")
            Adapters.e(Adapters.f).c(writer, customScalarAdapters, value.username)
        }
        writer.name("deviceId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
        if (value.registrationToken is Optional.Present) {
            writer.name("registrationToken")
            Adapters.e(Adapters.h).c(writer, customScalarAdapters, value.registrationToken)
        }
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            Adapters.e(Adapters.f).c(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
