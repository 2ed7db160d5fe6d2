/*
 * Converts the blockUser mutation response between JSON and BlockUserMutation.Data.
 * ViewerDataAdapter handles the nested object in both directions.
 */
package app.graphql.adapter

import app.graphql.BlockUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BlockUserAdapter : Adapter<BlockUserMutation.Data> {
    /**
     * selectName matches field names against this list, so index 0 is the single when branch in
     * fromJson.
     */
    val RESPONSE_NAMES = listOf("blockUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockUserMutation.Data {
      var blockUser: BlockUserMutation.BlockUser? = null

      // Loops over the object's fields. A blockUser that is missing or JSON null leaves the
      // result's blockUser null, and any index outside the list returns the built Data.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> blockUser = ViewerDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else ->
            return BlockUserMutation.Data(
              blockUser = blockUser
            )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockUserMutation.Data) {
      writer.name("blockUser")
      ViewerDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.blockUser)
    }
  }
