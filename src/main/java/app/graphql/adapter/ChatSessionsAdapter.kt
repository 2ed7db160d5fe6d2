/*
 * Reads a chat node from GetUserChatsQuery in two passes over one JSON object: first __typename
 * and sessions, then, after a rewind, the whole object again through ChatDetailsAdapter to fill
 * the fragment. Writing mirrors this, with ChatDetailsAdapter adding its fields into the same
 * object.
 */
package app.graphql.adapter

import app.chat2.ChatDetailsAdapter
import app.graphql.GetUserChatsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ChatSessionsAdapter : Adapter<GetUserChatsQuery.GetUserChatsNode> {
    val RESPONSE_NAMES = listOf("__typename", "sessions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserChatsQuery.GetUserChatsNode {
      var __typename: String? = null
      var sessions: GetUserChatsQuery.GetUserChatsSessions? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sessions = EdgeListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required: an object without it fails here with IllegalStateException, before
      // the fragment is read.
      check(__typename != null) { "__typename was not found" }

      // Backtrack the reader so the fragment adapter reads the same object
      reader.rewind()

      // The fragment pass sees the same fields again. The rewind only works if the reader passed
      // to fromJson supports it, as the buffered readers from obj(true) do.
      val __chatDetails0 = ChatDetailsAdapter.fromJson(reader, customScalarAdapters)
      return GetUserChatsQuery.GetUserChatsNode(
        __typename,
        sessions,
        __chatDetails0
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserChatsQuery.GetUserChatsNode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("sessions")
      EdgeListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sessions)
      // No name is written before this call, so the fragment's fields sit beside __typename and
      // sessions in the current object.
      ChatDetailsAdapter.toJson(writer, customScalarAdapters, value.chatDetails)
    }
  }
