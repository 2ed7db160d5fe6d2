/*
 * Reads and writes the advisor profile of PreferredAdvisorsQuery, an object whose only field is an
 * optional displayPic string. It has the same shape as the mutation's profile adapter but is bound
 * to the query's own AdvisorProfile type.
 */
package app.graphql.adapter

import app.graphql.PreferredAdvisorsQuery
import app.graphql.PreferredAdvisorsQuery.AdvisorProfile
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisplayPicInfoAdapter : Adapter<PreferredAdvisorsQuery.AdvisorProfile> {
    val RESPONSE_NAMES = listOf("displayPic")
    
    /**
     * The loop ends on the first selectName result other than 0. The object is built even if
     * displayPic never appeared.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdvisorProfile {
        var displayPic: String? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> displayPic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AdvisorProfile(
        displayPic = displayPic
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdvisorProfile) {
        // A null displayPic is written as a JSON null, so the key is always present in the output.
        writer.name("displayPic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayPic)
    }
}
