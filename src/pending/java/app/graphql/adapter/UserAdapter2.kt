package app.graphql.adapter

import app.graphql.AddCommentMutation
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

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
                0 -> username = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // userId is typed Any, so it is not tied to one JSON type here.
                1 -> userId = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> profile = Adapters.nullable(Adapters.obj(DisplayPicAdapter2)).fromJson(reader,customScalarAdapters)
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
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.username)
        writer.name("userId")
        Adapters.AnyAdapter.toJson(writer,customScalarAdapters,value.userId)
        writer.name("profile")
        Adapters.nullable(Adapters.obj(DisplayPicAdapter2)).toJson(writer,customScalarAdapters,value.profile)
    }

}
