package app.graphql.adapter

import app.graphql.GetCommentsForPostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetCommentsAdapter : Adapter<GetCommentsForPostQuery.Data> {
    val RESPONSE_NAMES = listOf("getComments")

    /**
     * The result is built on loop exit inside the when rather than after a break. getComments
     * stays null when its key is absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommentsForPostQuery.Data {
      var getComments: GetCommentsForPostQuery.GetComments? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getComments = EdgesDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else ->
            return GetCommentsForPostQuery.Data(
              getComments = getComments
            )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommentsForPostQuery.Data) {
      writer.name("getComments")
      EdgesDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getComments)
    }
  }
