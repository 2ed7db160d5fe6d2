/*
 * Models one GraphQL mutation for the Apollo Kotlin runtime: the wrapped input is written as the
 * single variable "input", the query text and operation id are supplied for the request, and the
 * response is read through UpdateUserAdapter into Data. The nested data classes mirror the
 * selection set in document(), from updateUser down through data, profile, tags, theme and
 * preferences. The object holds no mutable state beyond its immutable input.
 */
package app.graphql

import app.api.types.ChannelIndex
import app.api.types.MembershipTier
import app.api.types.Platform
import app.api.types.UpdateUserMutationInput
import app.graphql.adapter.UpdateUserAdapter
import app.adapter.UpdateUserMutationInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField

data class UpdateUserMutation(
    val input: UpdateUserMutationInput
) : Mutation<UpdateUserMutation.Data> {

    /**
     * The key "input" must match the $input variable declared in document(). The name call must
     * come before the value, because JsonWriter pairs a name with the value written next.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        UpdateUserMutationInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    /**
     * Apollo uses this fixed string as the operation id. It is not computed from document(), so
     * editing the query text leaves it unchanged.
     */
    override fun id(): String {
        return "a6c73c2024d78325dd3c52b408f75abdab788c19977791325e793590deb8d6b3"
    }
    /**
     * This expression body calls rootFieldOf with the root type name on every call and caches
     * nothing.
     */
    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    /**
     * This name matches the operation name "UpdateUser" in document().
     */
    override fun name(): String {
        return "UpdateUser"
    }

    /**
     * The dollar signs are escaped so Kotlin does not interpolate $input. Each selected field
     * corresponds to a property of UserData or a nested class, so adding a field here means adding
     * a matching property.
     */
    override fun document(): String {
        return "mutation UpdateUser(\$input: UpdateUserMutationInput!) { updateUser(input: \$input) { data { id createdAt modifiedAt userId username name deviceId linkedinUrl advisorType cohortType tokens { accessToken refreshToken } contact { id phoneNumber verified } profile { id createdAt modifiedAt displayPic mantra badgesEarned smilesSpread totalChats ageRangeTag { id name displayName platform tagType } educationTag { id name displayName platform tagType } professionTags { id name displayName platform tagType } userTags { id name displayName platform tagType } advisorTags { id name displayName platform tagType } theme { id imageUrl text themeType } } advisorStatus preferences { flexibleOnWeekend flexibleForHighMatch notificationsLimit timezone notificationTimeslots { name iconUrl start end id slotType } } goodFeedbacksCount } } }"
    }
    /**
     * obj() wraps UpdateUserAdapter for use on the response object that becomes Data.
     */
    override fun adapter(): Adapter<Data> {
        return UpdateUserAdapter.obj()
    }

    /**
     * updateUser is nullable, so a null mutation result still decodes, as Data(null).
     */
    data class Data(val updateUser: UpdateUser?) : Mutation.Data

    /**
     * This class holds the "data" wrapper selected inside updateUser.
     */
    data class UpdateUser(val data: UserData?) {

    }

    /**
     * Only id, createdAt, modifiedAt, userId and username are non-null. The Any-typed values must
     * be cast by callers.
     */
    data class UserData(
        val id: String,
        val createdAt: Any,
        val modifiedAt: Any,
        val userId: Any,
        val username: String,
        val name: String?,
        val deviceId: String?,
        val linkedinUrl: String?,
        val advisorType: MembershipTier?,
        val cohortType: ChannelIndex?,
        val tokens: UpdateUserMutation.Tokens?,
        val contact: UpdateUserMutation.Contact?,
        val profile: UpdateUserMutation.Profile?,
        val advisorStatus: String?,
        val preferences: UpdateUserMutation.Preferences?,
        val goodFeedbacksCount: Int?
    ) {

    }

    data class Tokens(
        val accessToken: String?,
        val refreshToken: String?
    ) {

    }

    /**
     * Here id and verified are required, and only phoneNumber may be absent.
     */
    data class Contact(
        val id: String,
        val phoneNumber: String?,
        val verified: Boolean
    ) {

    }

    /**
     * The list and each of its entries are separately nullable, so both null and a list like
     * [null] are possible values.
     */
    data class Profile(
        val id: String,
        val createdAt: Any,
        val modifiedAt: Any,
        val displayPic: String?,
        val mantra: String?,
        val badgesEarned: List<Any?>?,
        val smilesSpread: Int?,
        val totalChats: Int?,
        val ageRangeTag: UpdateUserMutation.AgeRangeTag?,
        val educationTag: UpdateUserMutation.EducationTag?,
        val professionTags: List<UpdateUserMutation.ProfessionTag?>?,
        val userTags: List<UpdateUserMutation.UserTag?>?,
        val advisorTags: List<UpdateUserMutation.AdvisorTag?>?,
        val theme: UpdateUserMutation.Theme?
    ) {

    }

    /**
     * The five tag classes have identical fields but are distinct types. Passing one where another
     * is expected means copying its fields.
     */
    data class AgeRangeTag(
        val id: Any,
        val name: String,
        val displayName: String,
        val platform: Platform,
        val tagType: String?
    ) {

    }

    data class EducationTag(
        val id: Any,
        val name: String,
        val displayName: String,
        val platform: Platform,
        val tagType: String?
    ) {

    }

    data class ProfessionTag(
        val id: Any,
        val name: String,
        val displayName: String,
        val platform: Platform,
        val tagType: String?
    ) {

    }

    data class UserTag(
        val id: Any,
        val name: String,
        val displayName: String,
        val platform: Platform,
        val tagType: String?
    ) {

    }

    data class AdvisorTag(
        val id: Any,
        val name: String,
        val displayName: String,
        val platform: Platform,
        val tagType: String?
    ) {

    }

    data class Theme(
        val id: Any,
        val imageUrl: String?,
        val text: String?,
        val themeType: String?
    ) {

    }

    /**
     * Every preference is nullable, so a null preferences object differs from one whose fields are
     * all null.
     */
    data class Preferences(
        val flexibleOnWeekend: Boolean?,
        val flexibleForHighMatch: Boolean?,
        val notificationsLimit: Int?,
        val timezone: String?,
        val notificationTimeslots: List<UpdateUserMutation.NotificationTimeslot?>?
    ) {

    }

    /**
     * name and id are required, and start and end are untyped Any values.
     */
    data class NotificationTimeslot(
        val name: String,
        val iconUrl: String?,
        val start: Any,
        val end: Any,
        val id: String,
        val slotType: String?
    ) {

    }
}
