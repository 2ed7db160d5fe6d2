package app.graphql.adapter

import app.graphql.AddCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserAdapter2:Adapter<AddCommentMutation.Author>{
    /**
     * Positions here match the when branches: username 0, userId 1, profile 2.
     */
    val RESPONSE_NAMES = listOf("username","userId","profile")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AddCommentMutation.Author {
        var username:String? = null
        var userId:Any? = null
        var profile:AddCommentMutation.Profile? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
                // userId is typed Any, so it is not tied to one JSON type here.
                1 -> userId = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> profile = DisplayPicAdapter2.obj().nullable().fromJson(reader,customScalarAdapters)
                else -> break
            }
        }


        // username and userId are required, and a missing one throws NullPointerException at the
        // !!; profile may be absent and stays null.
        return AddCommentMutation.Author(
            username = username!!,
            userId = userId!!,
            profile=profile
        )



    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddCommentMutation.Author
    ) {
        writer.name("username")
        StringAdapter.toJson(writer,customScalarAdapters,value.username)
        writer.name("userId")
        AnyAdapter.toJson(writer,customScalarAdapters,value.userId)
        writer.name("profile")
        DisplayPicAdapter2.obj().nullable().toJson(writer,customScalarAdapters,value.profile)
    }

}
