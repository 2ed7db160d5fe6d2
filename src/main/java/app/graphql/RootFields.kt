package app.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * The root field of an operation: the "data" object of the schema's Query or Mutation type.
 * The operations are sent without a normalized cache, so no selections are listed.
 */
fun rootFieldOf(typeName: String): CompiledField =
    CompiledField.Builder("data", ObjectType.Builder(typeName).build()).build()
