/*
 * Runs one OTP verification as a series of emissions to a FlowCollector: Loading first, then
 * either a Success carrying the built User2 or a Failure. The GraphQL mutation is sent through
 * ApiExecutor, and the Result it returns decides the outcome. A transport failure is passed on
 * unchanged, and a response whose success flag isn't true becomes a ServerError holding the
 * server's message. On success the nested response is mapped into User2, UserProfile, tags and
 * contact, and the user is written through userDataSource before Success is emitted.
 */
package app.user2

import app.api.types.ApprovalStatus
import api.ApiExecutor
import com.apollographql.apollo3.api.Optional
import app.graphql.VerifyOtpAndCreateUserMutation
import kotlinx.coroutines.flow.FlowCollector
import app.profile.model.User2
import app.profile.model.UserContact
import app.profile.model.UserProfile
import app.profile.model.UserTag
import app.profile.model.UserTheme
import app.ui.route.ErrorResponse
import app.ui.route.Result
import app.api.types.VerifyOTPAndCreateUserMutationInput
import app.ui.route.ErrorStatus
import app.ui.route.GraphQlError

/** Verifies the OTP, stores the created user and emits the outcome. */
class VerifyOtpAndCreateUser(
  private val userDataSource: UserDataSource,
  private val phoneNumber: String,
  private val otpCode: String,
  private val verificationId: String
) : suspend (FlowCollector<Result<User2>>) -> Unit {
  /**
   * Takes the collector as its argument, so the constructor values fixed for this request drive a
   * single pass of emissions.
   */
  override suspend fun invoke(
      flowCollector: FlowCollector<Result<User2>>
  ) {
    // Loading goes out before the network call, so collectors see it even if the call later fails.
    flowCollector.emit(Result.Loading())
    // otpCode must parse as an Int, because toInt throws on any other text before the request is
    // sent.
    val response =
        ApiExecutor.execute {
          userDataSource.graphApi.mutate(
              VerifyOtpAndCreateUserMutation(
                  VerifyOTPAndCreateUserMutationInput(
                      phoneNumber = phoneNumber,
                      sentOtp = otpCode.toInt(),
                      deviceId = verificationId,
                      clientMutationId = Optional.Absent))).execute()
        }
    // Any Result other than Success or Failure emits nothing more, so Loading stays the last value
    // emitted.
    when (response) {
      is Result.Failure -> {
        flowCollector.emit(Result.Failure(response.errorResponse))
        return
      }
      is Result.Success -> {
        val responseData = response.data.verifyOtpAndCreateUser
        // A null payload or a null success flag counts as a failure, because only an explicit true
        // passes this check.
        if (responseData?.success == true) {

          // A successful response must carry data, and its profile's three tag lists, smilesSpread
          // and totalChats must be non-null, or the !! operators below throw.
          val data = responseData.data!!
          val profile = data.profile
          val theme = profile?.theme
          val tokens = data.tokens
          val contact = data.contact

          // advisorStatus is the 1-based position of the matching ApprovalStatus, so a match on
          // the third constant gives 3.
          val user =
              User2(
                  userId = data.userId.toString(),
                  displayName = data.name ?: "",
                  username = data.username,
                  isAdvisor = data.advisorStatus == "accepted",
                  // falls back to the first status when none matches
                  advisorStatus =
                      ApprovalStatus.values().firstOrNull { it.rawValue == data.advisorStatus }?.let { it.ordinal + 1 } ?: 1,
                  deviceId = data.deviceId ?: "",
                  profile =
                      UserProfile(
                          profileId = profile?.id ?: "",
                          displayPic = profile?.displayPic,
                          mantra = profile?.mantra,
                          backgroundTheme =
                              UserTheme(
                                  id = theme?.id.toString(),
                                  imageUrl = theme?.imageUrl,
                              ),
                          ageRangeTag =
                              profile?.ageRangeTag?.let {
                                // Tag types are set by category here: 4 for age range, 3 for
                                // education, 2 for profession, and 1 for both user and advisor
                                // tags. Advisor tags are told apart only by isAdvisorTag.
                                UserTag(
                                    id = it.id.toString(),
                                    name = it.name,
                                    displayName = it.displayName,
                                    type = 4)
                              },
                          educationTag =
                              profile?.educationTag?.let {
                                UserTag(
                                    id = it.id.toString(),
                                    name = it.name,
                                    displayName = it.displayName,
                                    type = 3)
                              },
                          professionTags = profile?.professionTags!!.filterNotNull().map { UserTag(id = it.id.toString(), name = it.name, displayName = it.displayName, type = 2) },
                          userTags = profile.userTags!!.filterNotNull().map { UserTag(id = it.id.toString(), name = it.name, displayName = it.displayName, type = 1) },
                          advisorTags = profile.advisorTags!!.filterNotNull().map { UserTag(id = it.id.toString(), name = it.name, displayName = it.displayName, type = 1, isAdvisorTag = true) },
                          smilesSpread = profile.smilesSpread!!,
                          totalChats = profile.totalChats!!,
                          createdAt = profile.createdAt.toString(),
                          modifiedAt = profile.modifiedAt.toString()),
                  createdAt = data.createdAt.toString(),
                  modifiedAt = data.modifiedAt.toString(),
                  accessToken = tokens?.accessToken,
                  refreshToken = tokens?.refreshToken,
                  userContact =
                      UserContact(id = contact?.id, phoneNumber = contact?.phoneNumber),
                  cohortType = data.cohortType?.rawValue?.lowercase(),
                  goodFeedbacksCount = data.goodFeedbacksCount,
              )
          // insert user into DB
          userDataSource.updateUserToDB(user)
          // Emitted only after updateUserToDB returns, so the stored user already exists when
          // Success arrives.
          flowCollector.emit(Result.Success(user))
        } else {
          // The server message is used as both title and text, and both may be null.
          flowCollector.emit(
              Result.Failure(
                  ErrorResponse(
                      errorStatus = ErrorStatus.ServerError, graphQlErrorResponse = GraphQlError(errorMsg = responseData?.message, errorTitle = responseData?.message))))
          return
        }
      }
      else -> {}
    }
  }
}
