/*
 * Maps the data root of GetSubscriptionPlanByScreenQuery to SubscriptionPlansByScreenData. It
 * reads the JSON key getSubscriptionPlansByScreen into the differently named subscriptionPlans
 * property and writes it back under the same key. Both the list and each entry may be null, and
 * SubscriptionPlanAdapter parses each non-null entry.
 */
package app.graphql.adapter

import app.graphql.GetSubscriptionPlanByScreenQuery.SubscriptionPlan
import app.graphql.GetSubscriptionPlanByScreenQuery.SubscriptionPlansByScreenData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SubscriptionPlansByScreenAdapter : Adapter<SubscriptionPlansByScreenData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansByScreenData {
      var subscriptionPlans: List<SubscriptionPlan?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply from the inside out: obj() and nullable() handle one plan, list()
          // reads a JSON array of them, and the outer nullable() allows the whole array to be
          // null. For example, [{...}, null] gives a two-item list whose second item is null.
          0 -> subscriptionPlans = SubscriptionPlanAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SubscriptionPlansByScreenData(
        subscriptionPlans = subscriptionPlans
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansByScreenData) {
      writer.name("getSubscriptionPlansByScreen")
      SubscriptionPlanAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.subscriptionPlans)
    }

    val RESPONSE_NAMES = listOf("getSubscriptionPlansByScreen")
  }
