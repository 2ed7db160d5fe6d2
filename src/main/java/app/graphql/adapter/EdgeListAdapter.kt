/*
 * Reads and writes the sessions connection of GetUserChatsQuery. It holds only an edges array, and
 * NodeAdapter8 converts each item.
 */
package app.graphql.adapter

import app.graphql.GetUserChatsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgeListAdapter : Adapter<GetUserChatsQuery.GetUserChatsSessions> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserChatsQuery.GetUserChatsSessions {
      var edges: List<GetUserChatsQuery.GetUserChatsSessionEdge?>? = null

      // edges must appear: if the loop ends with it still null, the !! in the return throws
      // NullPointerException.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and nullable() lets each element be null, so [null, {...}]
          // gives a two-item list whose first entry is null.
          0 -> edges = NodeAdapter8.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else ->
            return GetUserChatsQuery.GetUserChatsSessions(
              edges = edges!!
            )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserChatsQuery.GetUserChatsSessions) {
      writer.name("edges")
      NodeAdapter8.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }
