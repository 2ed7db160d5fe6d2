/*
 * Describes one GraphQL mutation for an Apollo client. The instance holds the input object, and
 * serializeVariables writes it as the single "input" variable. The adapter from adapter() reads
 * the reply into the nested data classes below, which follow the selection set from the payload
 * down to the advisor and the chat quota.
 */
package app.graphql

import app.api.types.AddPreferredAdvisorInput
import app.api.types.ChatStatus
import app.api.types.adapter.AddPreferredAdvisorInputAdapter
import app.graphql.adapter.AddPreferredAdvisorAdapter
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class AddPreferredAdvisorMutation(
  val addPreferredAdvisorInput: AddPreferredAdvisorInput
) : Mutation<AddPreferredAdvisorMutation.AddPreferredAdvisorMutationData> {
  override fun rootField(): CompiledField = rootFieldOf("Mutation")

  /**
   * Must match the operation name written in document(), which is not the class name.
   */
  override fun name(): String {
    return "addMwarriorToPreferList"
  }

  // GraphQL document sent for this operation
  override fun document(): String {
    return "mutation addMwarriorToPreferList(${'$'}input: AddPreferredAdvisorMutationInput!) { " +
        "addPreferredAdvisor(input: ${'$'}input) { data { advisor { id userId username profile { displayPic } } " +
        "chat { status quota { daysLeft resetDate quotaLeft } } } } }"
  }

  override fun id(): String = "cb697e84fb05da7d9a2e73250e48f8701c03da779634725b793c188f43fedc36"

  // Writes the operation variables
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // The key has to be written before its value, or the JsonWriter has no name for the object
    // that follows.
    writer.name("input")
    AddPreferredAdvisorInputAdapter.obj().toJson(writer, customScalarAdapters, addPreferredAdvisorInput)
  }

  // Adapter that reads the response data
  override fun adapter(): Adapter<AddPreferredAdvisorMutationData> {
    return AddPreferredAdvisorAdapter.obj()
  }

  data class AddPreferredAdvisorMutationData(
    val addPreferredAdvisor: AddPreferredAdvisorPayload?
  ) : Mutation.Data


  data class AddPreferredAdvisorPayload(
    val data: AddPreferredAdvisorData?
  )


  /**
   * advisor is non-null, but chat and every quota field may be null, so callers must null-check
   * them before reading.
   */
  data class AddPreferredAdvisorData(
    val advisor: PreferredAdvisor,
    val chat: AdvisorChat?
  )


  /**
   * The document selects "id", which arrives here as advisorId, so the adapter has to map it.
   * userId is typed Any, so callers must check its runtime type before using it.
   */
  data class PreferredAdvisor(
    val advisorId: String,
    val userId: Any,
    val username: String,
    val profile: AdvisorProfile?
  )


  data class AdvisorProfile(
    val displayPic: String?
  )


  data class AdvisorChat(
    val status: ChatStatus,
    val quota: AdvisorChatQuota?
  )


  data class AdvisorChatQuota(
    val daysLeft: Int?,
    val resetDate: String?,
    val quotaLeft: Int?
  )
}
