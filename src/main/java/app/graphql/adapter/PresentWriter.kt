package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes a Present value of a field declared non-null with the adapter of the nullable GraphQL
 * type (`NullableStringAdapter.present()`): Optional.Present is invariant, the JSON is the same.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> Adapter<Optional.Present<T?>>.toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Optional.Present<T>
) = toJson(writer, customScalarAdapters, value as Optional.Present<T?>)
