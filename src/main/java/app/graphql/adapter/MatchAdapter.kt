/*
 * Parses and writes the chat request result of AcceptOrRejectChatRequestMutation as
 * ChatRequestResult. It combines three direct fields with the ChatRequestDetails fragment taken
 * from the same JSON object. fromJson first reads __typename, matchScore and chat, then rewinds
 * the reader and hands the whole object to ChatRequestDetailsAdapter, so the reader it receives
 * must support rewind. toJson writes the three fields and then lets ChatRequestDetailsAdapter add
 * its own fields to the same object.
 */
package app.graphql.adapter

import app.chat2.ChatRequestDetails
import app.chat2.ChatRequestDetailsAdapter
import app.graphql.AcceptOrRejectChatRequestMutation.ChatRequestResult
import app.graphql.AcceptOrRejectChatRequestMutation.ChatWithSessions
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MatchAdapter : Adapter<ChatRequestResult> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): ChatRequestResult {
      var __typename: String? = null
      var matchScore: kotlin.Double? = null
      var chat: ChatWithSessions? = null
      var chatRequestDetails: ChatRequestDetails? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> matchScore = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // chat is read through TypenameSessionsAdapter.obj(true). The buffering lets that
          // adapter rewind the chat object for its own fragment. matchScore stays null when
          // absent.
          2 -> chat = TypenameSessionsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The check runs before the rewind, so a response without __typename fails here and the
      // fragment is never parsed.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      // Read the same object again for the fragment fields
      reader.rewind()
      chatRequestDetails = ChatRequestDetailsAdapter.fromJson(reader, customScalarAdapters)

      return ChatRequestResult(
        __typename = __typename,
        matchScore = matchScore,
        chat = chat,
        chatRequestDetails = chatRequestDetails,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatRequestResult,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("matchScore")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.matchScore)
      writer.name("chat")
      TypenameSessionsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.chat)
      // No key is written for the fragment. Its fields land beside __typename, matchScore and chat
      // in one object, which mirrors how fromJson read them.
      ChatRequestDetailsAdapter.toJson(writer, customScalarAdapters, value.chatRequestDetails)
    }

    val RESPONSE_NAMES = listOf("__typename", "matchScore", "chat")
  }
