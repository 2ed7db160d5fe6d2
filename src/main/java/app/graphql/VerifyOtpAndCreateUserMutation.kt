/*
 * Defines a GraphQL mutation that sends a phone verification input and reads back the created
 * user's record. Apollo calls serializeVariables to write the "input" variable, sends the query
 * text from document(), and then parses the reply with the adapter from adapter() into the nested
 * Data classes. Those classes mirror the selection set in document(), so a field added to or
 * dropped from the query string must also be changed in the matching class and in
 * VerifyOtpResponseAdapter.
 */
package app.graphql

import app.adapter.PhoneVerificationInputAdapter
import app.api.types.ChannelIndex
import app.api.types.MembershipTier
import app.api.types.Platform
import app.api.types.VerifyOTPAndCreateUserMutationInput
import app.graphql.adapter.VerifyOtpResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj

data class VerifyOtpAndCreateUserMutation(val input:VerifyOTPAndCreateUserMutationInput) : Mutation<VerifyOtpAndCreateUserMutation.Data> {
    /**
     * The selection set fixes which fields the server returns. Each nested block, such as contact,
     * tokens, profile or preferences, maps to the data class of the same shape below.
     */
    override fun document(): String = "mutation VerifyOtpAndCreateUser(\$input: VerifyOTPAndCreateUserMutationInput!) { verifyOtpAndCreateUser(input: \$input) { success message data { id createdAt modifiedAt userId username name deviceId linkedinUrl advisorType cohortType contact { id phoneNumber } tokens { accessToken refreshToken } profile { id createdAt modifiedAt displayPic mantra badgesEarned smilesSpread totalChats ageRangeTag { id name displayName platform tagType } educationTag { id name displayName platform tagType } professionTags { id name displayName platform tagType } userTags { id name displayName platform tagType } advisorTags { id name displayName platform tagType } theme { id imageUrl text themeType } } advisorStatus preferences { flexibleOnWeekend flexibleForHighMatch notificationsLimit timezone notificationTimeslots { name iconUrl start end id slotType } } goodFeedbacksCount } } }"

    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String = "VerifyOtpAndCreateUser"

    /**
     * The returned string is fixed and is not computed from document() here, so editing the query
     * text does not change it.
     */
    override fun id(): String = "0f5493079c6ab4978157addc5e9828f5e523db8ffec63b5e0bc0bf88c86636e0"

    /**
     * The name has to be written before the value, because JsonWriter pairs each name with the
     * next value written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // obj() wraps the adapter so it opens and closes the JSON object around the input's
        // fields.
        PhoneVerificationInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    /**
     * The same adapter has to build every class below, so a changed constructor must be matched
     * there.
     */
    override fun adapter(): Adapter<Data> = VerifyOtpResponseAdapter.obj()

    /**
     * The root field is nullable, so a reply without verifyOtpAndCreateUser still parses, with
     * null here.
     */
    data class Data(val verifyOtpAndCreateUser:VerifyOtpAndCreateUser?) : Mutation.Data
    /**
     * All three fields are nullable, so a reply may carry a message with no user data.
     */
    data class VerifyOtpAndCreateUser(
        val success:Boolean?,
        val message:String?,
        val `data`:UserData?
    )

    /**
     * id and username are non-null and must always be present in the reply. The timestamps and
     * userId are typed Any and keep whatever value the adapter reads for them.
     */
    data class UserData(
        val id:String,
        val createdAt:Any,
        val modifiedAt:Any,
        val userId:Any,
        val username:String,
        val name:String?,
        val deviceId:String?,
        val linkedinUrl:String?,
        val advisorType:MembershipTier?,
        val cohortType:ChannelIndex?,
        val contact:Contact?,
        val tokens:Tokens?,
        val profile:Profile?,
        val advisorStatus:String?,
        val preferences:Preferences?,
        val goodFeedbacksCount:Int?
    ) {
        // Keeps the generated "Data1" label of the response type
        override fun toString(): String =
            "Data1(id=$id, createdAt=$createdAt, modifiedAt=$modifiedAt, userId=$userId, username=$username, name=$name, deviceId=$deviceId, linkedinUrl=$linkedinUrl, advisorType=$advisorType, cohortType=$cohortType, contact=$contact, tokens=$tokens, profile=$profile, advisorStatus=$advisorStatus, preferences=$preferences, goodFeedbacksCount=$goodFeedbacksCount)"
    }

    /**
     * Only id is required, and phoneNumber may be null.
     */
    data class Contact(val id:String,val phoneNumber:String?)

    /**
     * Both tokens may be null, so callers must check them before using them for authorization.
     */
    data class Tokens(val accessToken:String?,val refreshToken:String?)

    /**
     * The tag lists are nullable and may also hold null entries, so code that reads them must
     * handle both cases.
     */
    data class Profile(
        val id:String,
        val createdAt:Any,
        val modifiedAt:Any,
        val displayPic:String?,
        val mantra:String?,
        val badgesEarned:List<Any?>?,
        val smilesSpread:Int?,
        val totalChats:Int?,
        val ageRangeTag:AgeRangeTag?,
        val educationTag:EducationTag?,
        val professionTags:List<ProfessionTag?>?,
        val userTags:List<UserTag?>?,
        val advisorTags:List<AdvisorTag?>?,
        val theme:Theme?
    )

    /**
     * The five tag classes below share the same fields, and platform is required in each one.
     */
    data class AgeRangeTag(
        val id:Any,
        val name:String,
        val displayName:String,
        val platform:Platform,
        val tagType:String?
    )

    data class EducationTag(
        val id:Any,
        val name:String,
        val displayName:String,
        val platform:Platform,
        val tagType:String?
    )

    data class ProfessionTag(
        val id:Any,
        val name:String,
        val displayName:String,
        val platform:Platform,
        val tagType:String?
    )

    data class UserTag(
        val id:Any,
        val name:String,
        val displayName:String,
        val platform:Platform,
        val tagType:String?
    )

    data class AdvisorTag(
        val id:Any,
        val name:String,
        val displayName:String,
        val platform:Platform,
        val tagType:String?
    )

    /**
     * Only id is required here, and every other theme field may be null.
     */
    data class Theme(
        val id:Any,
        val imageUrl:String?,
        val text:String?,
        val themeType:String?
    )

    /**
     * Every preference may be null, including the list of timeslots.
     */
    data class Preferences(
        val flexibleOnWeekend:Boolean?,
        val flexibleForHighMatch:Boolean?,
        val notificationsLimit:Int?,
        val timezone:String?,
        val notificationTimeslots:List<NotificationTimeslot?>?
    )

    /**
     * start and end are typed Any and are kept as the adapter reads them, while name and id are
     * required.
     */
    data class NotificationTimeslot(
        val name:String,
        val iconUrl:String?,
        val start:Any,
        val end:Any,
        val id:String,
        val slotType:String?
    )
}
