/*
 * Converts the advisor profile in the AddPreferredAdvisorMutation response between JSON and
 * AdvisorProfile, which carries only an optional displayPic string. fromJson reads names until
 * selectName returns anything other than 0 and then builds the object, and toJson writes the
 * single name and its value.
 */
package app.graphql.adapter

import app.graphql.AddPreferredAdvisorMutation
import app.graphql.AddPreferredAdvisorMutation.AdvisorProfile
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisplayPicAdapter4 : Adapter<AddPreferredAdvisorMutation.AdvisorProfile> {
    /**
     * The position of a name in this list is the number selectName returns, so 0 stands for
     * displayPic.
     */
    val RESPONSE_NAMES = listOf("displayPic")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdvisorProfile {
        var displayPic: String? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If displayPic appears twice, the later value overwrites the earlier one. A JSON
                // null or an absent key leaves it null.
                0 -> displayPic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AdvisorProfile(
        displayPic = displayPic
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdvisorProfile) {
        writer.name("displayPic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayPic)
    }
}
