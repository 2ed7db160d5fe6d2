/*
 * Converts the VerifyOtpAndCreateUser result to and from its model, which holds an optional
 * success flag, an optional message and an optional user object. Every field is read with a
 * nullable adapter and none is forced with !!, so even an empty object yields a result whose three
 * fields are all null. toJson writes success, message and data in that order, each as null when
 * absent.
 */
package app.graphql.adapter

import app.graphql.VerifyOtpAndCreateUserMutation.VerifyOtpAndCreateUser
import app.graphql.VerifyOtpAndCreateUserMutation.UserData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ResultAdapter2: Adapter<VerifyOtpAndCreateUser> {
    val RESPONSE_NAMES = listOf("success", "message", "data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyOtpAndCreateUser {
        var success: Boolean? = null
        var message: String? = null
        var data: UserData? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableBooleanAdapter lets success be null, so a missing flag and an explicit
                // JSON null end up the same.
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The nested data object is read through AdvisorAdapter2 and may be null.
                2 -> data = AdvisorAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Nothing is required here. For example, an object holding only message "x" yields success
        // null, message "x" and data null.
        return VerifyOtpAndCreateUser(
            success = success,
            message = message,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyOtpAndCreateUser) {
        writer.name("success")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)

        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)

        writer.name("data")
        AdvisorAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.data)
    }
}
