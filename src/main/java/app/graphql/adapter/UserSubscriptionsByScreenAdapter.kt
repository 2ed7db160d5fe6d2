/*
 * Maps the data root of GetUserSubscriptionsByScreenQuery to and from
 * GetUserSubscriptionsByScreenData. The data is a nullable list of nullable subscriptions under
 * the key getUserSubscriptionsByScreen. Each non-null element is handled by
 * UserSubscriptionAdapter2 inside obj(). Reading and writing use the same wrapper chain, so both
 * sides accept the same shapes.
 */
package app.graphql.adapter

import app.graphql.GetUserSubscriptionsByScreenQuery.GetUserSubscriptionsByScreen
import app.graphql.GetUserSubscriptionsByScreenQuery.GetUserSubscriptionsByScreenData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserSubscriptionsByScreenAdapter : Adapter<GetUserSubscriptionsByScreenData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsByScreenData {
      var getUserSubscriptionsByScreen: List<GetUserSubscriptionsByScreen?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for the key yields a null list, while [] yields an empty list. Null
          // entries inside the array are kept as null items.
          0 -> getUserSubscriptionsByScreen = UserSubscriptionAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetUserSubscriptionsByScreenData(
        getUserSubscriptionsByScreen = getUserSubscriptionsByScreen
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsByScreenData) {
      writer.name("getUserSubscriptionsByScreen")
      UserSubscriptionAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.getUserSubscriptionsByScreen)
    }

    val RESPONSE_NAMES = listOf("getUserSubscriptionsByScreen")
  }
