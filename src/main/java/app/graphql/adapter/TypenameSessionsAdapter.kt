package app.graphql.adapter

import app.chat2.ChatDetails
import app.chat2.ChatDetailsAdapter
import app.graphql.AcceptOrRejectChatRequestMutation.ChatSessions
import app.graphql.AcceptOrRejectChatRequestMutation.ChatWithSessions
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TypenameSessionsAdapter : Adapter<ChatWithSessions> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): ChatWithSessions {
      var typename: String? = null
      var sessions: ChatSessions? = null
      var chatDetails: ChatDetails? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // sessions is parsed by EdgesAdapter3 through obj() and nullable(), so it is null when
          // the key is missing or null.
          1 -> sessions = EdgesAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The check throws before rewinding when __typename was not read, so a chat without it never
      // reaches ChatDetailsAdapter.
      if (typename == null) throw IllegalStateException("__typename was not found")
      // Read the same object again for the fragment fields
      reader.rewind()
      chatDetails = ChatDetailsAdapter.fromJson(reader, customScalarAdapters)

      return ChatWithSessions(
        __typename = typename,
        sessions = sessions,
        chatDetails = chatDetails,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatWithSessions,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("sessions")
      EdgesAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.sessions)
      ChatDetailsAdapter.toJson(writer, customScalarAdapters, value.chatDetails)
    }

    val RESPONSE_NAMES = listOf("__typename", "sessions")
  }
