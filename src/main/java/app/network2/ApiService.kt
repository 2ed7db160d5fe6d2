/*
 * Retrofit interface that declares the app's REST calls for users, chats, feedback, profiles,
 * themes, widgets, posts, channels, reports, blocking and notifications. Every method is a suspend
 * function that returns Response. HTTP error codes therefore arrive as a Response with
 * isSuccessful false instead of being thrown, and callers must check them. Paths are resolved
 * against the base URL set on the Retrofit instance, and requests go through whatever OkHttp
 * interceptors that client has.
 */
package app.network2

import app.block.ServerBlockUserRequest
import app.notification.UpdateUserRequest
import com.calvavo.datastore.models.BecomeAdvisorRequest
import com.calvavo.datastore.models.CreateOrLoginUserRequest
import com.calvavo.datastore.models.InspireChannelResponse
import com.calvavo.datastore.models.InspirePostRequest
import com.calvavo.datastore.models.ReactionPayload
import com.calvavo.datastore.models.RequestUpdateMantra
import com.calvavo.datastore.models.RequestUpdateProfile
import com.calvavo.datastore.models.RequestUpdateProfileTags
import com.calvavo.datastore.models.RequestUpdateTheme
import com.calvavo.datastore.models.ServerBackgroundTheme
import com.calvavo.datastore.models.ServerChatExtensionInfo
import com.calvavo.datastore.models.ServerFeedbackQuestion
import com.calvavo.datastore.models.ServerFeedbackRequest
import com.calvavo.datastore.models.ServerFeedbackResponse
import com.calvavo.datastore.models.ServerInspireUserProfile
import com.calvavo.datastore.models.ServerNotification
import com.calvavo.datastore.models.ServerReportEntityRequest
import com.calvavo.datastore.models.ServerSuggestedMantra
import com.calvavo.datastore.models.ServerUser
import com.calvavo.datastore.models.ServerUserAvatar
import com.calvavo.datastore.models.ServerUserCohortData
import com.calvavo.datastore.models.ServerUserCohortType
import com.calvavo.datastore.models.ServerUserDisplayableProfile
import com.calvavo.datastore.models.ServerUserProfile
import com.calvavo.datastore.models.ServerUserTag
import com.calvavo.datastore.models.UploadImageRequest
import com.calvavo.datastore.models.widget.ServerWidget
import com.calvavo.jumpingmindsdata.user.MwarriorOnboardingUser
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url

interface ApiService {

    @POST("api/v2/users/")
    suspend fun createOrLoginUser(@Body serverPhoneNumber: CreateOrLoginUserRequest): Response<ServerUser>

    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path
     * segment in the base URL. Paths without one are appended to the base URL's path.
     */
    @GET("/api/v2/users/become-advisor/info/")
    suspend fun getBecomeAdvisorInfo(): Response<MwarriorOnboardingUser>

    /**
     * Unlike most paths here, this one has no trailing slash, so the server receives it without
     * one.
     */
    @GET("api/v2/users/{userId}")
    suspend fun getUser(@Path("userId") userId: String): Response<ServerUser>

    /**
     * No body is sent; the user id in the path is the only input.
     */
    @PATCH("api/v2/users/{userId}/update_cohort_type/")
    suspend fun updateCohortType(@Path("userId") userId: String): Response<ServerUserCohortType>

    @GET("/api/v2/users/quota/")
    suspend fun getUserQuota(): Response<ServerUserCohortData>

    @DELETE("api/v2/users/{userId}/")
    suspend fun deleteUser(@Path("userId") userId: String): Response<Unit>

    /**
     * Retrofit URL-encodes both values before putting them into the path.
     */
    @GET("api/v1/chats/{chatId}/{userType}/")
    suspend fun getChatProfile(
        @Path("chatId") chatId: String,
        @Path("userType") userType: String
    ): Response<ServerUserDisplayableProfile>

    @GET("api/v2/chats/extension/{chatId}/")
    suspend fun getChatExtension(@Path("chatId") chatId: String): Response<ServerChatExtensionInfo>

    @POST("api/v1/feedbacks/")
    suspend fun submitFeedback(@Body feedbackRequest: ServerFeedbackRequest): Response<ServerFeedbackResponse>

    @GET("api/v1/feedbacks/questions/")
    suspend fun getFeedbackQuestions(): Response<List<ServerFeedbackQuestion>>

    @PATCH("api/v2/users/{userId}/")
    suspend fun updateUser(
        @Path("userId") userId: String,
        @Body updateUserRequest: UpdateUserRequest
    ): Response<ServerUser>

    @Multipart
    @POST("api/v1/image/")
    suspend fun uploadImage(
        @Part("type") type: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<UploadImageRequest>

    @GET("api/v1/tags/")
    suspend fun getTags(): Response<List<ServerUserTag>>


    /**
     * This method and the next three call the same profile endpoint with different request bodies,
     * and each returns the updated profile.
     */
    @PATCH("api/v1/profiles/{profileId}/")
    suspend fun updateProfile(@Path("profileId") profileId: String, @Body updateProfile: RequestUpdateProfile): Response<ServerUserProfile>


    @PATCH("api/v1/profiles/{profileId}/")
    suspend fun updateTheme(@Path("profileId") profileId: String, @Body updateTheme: RequestUpdateTheme): Response<ServerUserProfile>

    @PATCH("api/v1/profiles/{profileId}/")
    suspend fun updateProfileTags(@Path("profileId") profileId: String,@Body updateTags: RequestUpdateProfileTags): Response<ServerUserProfile>

    @PATCH("api/v1/profiles/{profileId}/")
    suspend fun updateMantra(@Path("profileId") profileId: String,@Body updateMantra: RequestUpdateMantra): Response<ServerUserProfile>

    /**
     * The query string is fixed in the path; the three appthemes calls differ only in their type
     * value.
     */
    @GET("api/v1/appthemes/?type=background")
    suspend fun getBackgroundThemes(): Response<List<ServerBackgroundTheme>>

    @GET("api/v1/appthemes/?type=mantra")
    suspend fun getSuggestedMantras(): Response<List<ServerSuggestedMantra>>

    @GET("api/v1/appthemes/?type=avatar")
    suspend fun getAvatars(): Response<List<ServerUserAvatar>>

    @PATCH
    suspend fun postReaction(@Url url: String, @Body reactionPayload: ReactionPayload): Response<ServerWidget>

    /**
     * This uses a v1 path, while getBecomeAdvisorInfo is under v2.
     */
    @PUT("api/v1/users/{userId}/become_advisor/")
    suspend fun becomeAdvisor(@Path("userId") userId: String,  @Body becomeAdvisorRequest: BecomeAdvisorRequest): Response<ServerUser>

    /**
     * Like postReaction, the caller supplies the whole address.
     */
    @GET
    suspend fun getWidgets(@Url url: String): Response<List<ServerWidget>>

    @GET("api/v1/posts/")
    suspend fun getPosts(): Response<List<ServerWidget>>

    /**
     * There is no response body, so success can only be read from the status code.
     */
    @POST("api/v1/posts/")
    suspend fun createPost(@Body inspirePostRequest: InspirePostRequest): Response<Unit>

    @DELETE("api/v1/posts/{postId}/")
    suspend fun deletePost(@Path("postId") postId: String): Response<Unit>

    @GET("api/v1/channels/")
    suspend fun getChannels(): Response<List<InspireChannelResponse>>

    @GET("api/v1/posts/{post_id}/author/")
    suspend fun getPostAuthor(@Path("post_id") postId: String): Response<ServerInspireUserProfile>

    @POST("api/v1/posts/{postId}/report/")
    suspend fun reportPost(@Path("postId") postId: String, @Body reportEntityRequest: ServerReportEntityRequest): Response<Unit>

    @POST("api/v1/users/block/")
    suspend fun blockUser(@Body blockUserRequest: ServerBlockUserRequest): Response<Unit>

    @GET("api/v1/notifications/")
    suspend fun getNotifications(): Response<List<ServerNotification>>
}
