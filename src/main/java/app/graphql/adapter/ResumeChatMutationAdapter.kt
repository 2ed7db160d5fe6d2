/*
 * Top-level data adapter for ResumeChatMutation. It reads the resumeChat field and hands its
 * object to ResultAdapter3, and toJson writes that field back through the same wrapped adapter.
 */
package app.graphql.adapter

import app.graphql.ResumeChatMutation
import app.graphql.ResumeChatMutation.Data
import app.graphql.ResumeChatMutation.ResumeChat
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ResumeChatMutationAdapter : Adapter<ResumeChatMutation.Data> {
    val RESPONSE_NAMES = listOf("resumeChat")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var resumeChat: ResumeChat? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The plain obj() wraps ResultAdapter3 in object begin and end. With nullable(), a
                // null resumeChat gives a Data whose resumeChat is null.
                0 -> resumeChat = ResultAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field here is required, so a data object without resumeChat still builds.
        return Data(
        resumeChat = resumeChat
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("resumeChat")
        ResultAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.resumeChat)
    }
}
