/*
 * Loads the other chat participant's profile through viewModel.execute and stores the outcome in
 * raltedexUserProfileResult. The first block derives a user id from chatId and asks UserDataSource
 * for that profile, typed "peer" or "advisor" by isPeer. The second block receives the outcome,
 * logs a success event with profile fields or an error event with no properties, and returns a
 * state copy holding the outcome in either case.
 */
package app.raltedex

import android.os.Build
import app.result2.Success
import app.user2.UserDataSource
import app.profile.toOutcome
import com.calvavo.jumpingmindsdata.user.UserDisplayableProfile
import com.calvavo.raltedex.RalteDexViewModel
import java.util.Base64

suspend fun UserProfileCoroutine(
    isPeer: Boolean,
    viewModel: RalteDexViewModel,
    chatId: String,
) {

    val peerType = if (isPeer) "peer" else "advisor"
    viewModel.execute(
        {
            val repository = viewModel.userRepository

            // API 26 and up use java.util.Base64, older versions use android.util.Base64 with
            // DEFAULT flags. Either decoder reports malformed input with IllegalArgumentException,
            // which yields null here.
            val decodedString: String? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String(
                        Base64.getDecoder().decode(chatId),
                        Charsets.UTF_8
                    )
                } else {
                    String(
                        android.util.Base64.decode(
                            chatId,
                            android.util.Base64.DEFAULT
                        ),
                        Charsets.UTF_8
                    )
                }
            } catch (e: IllegalArgumentException) {
                null
            }

            // When chatId cannot be decoded, it is used unchanged as the user id.
            var userId: String = chatId ?: ""

            if (decodedString != null) {
                // The chat id is the part after the first ':'. For example, "u1:u2" gives "u2".
                // Without a colon, the whole decoded string is kept.
                userId = decodedString.substringAfter(":")
            }

            (repository as UserDataSource).getUserProfileForConversation(userId, peerType).toOutcome()
        }
    ) { resource ->

        //log the userProfile result event [success / fail]
        val analyticsTracker: AnalyticsTracker = viewModel.analyticsTracker

        // Any outcome other than Success counts as an error for analytics.
        when (resource) {
            is Success -> {

                // Each field is logged through toString, so a null profile or null field is logged
                // as the text "null".
                val userProfile: UserDisplayableProfile? =
                    resource.value as UserDisplayableProfile?
                //analytics event start
                val analyticsProperty: HashMap<String, Any> = HashMap<String, Any>()
                analyticsProperty["conversation_id"] = chatId
                analyticsProperty["userprofile_profile_id"] =
                    userProfile?.profileId.toString()
                analyticsProperty["userprofile_username"] =
                    userProfile?.userName.toString()
                analyticsProperty["userprofile_match_score"] =
                    userProfile?.match?.score.toString()
                analyticsProperty["userprofile_smiles_spread"] =
                    userProfile?.smilesSpread.toString()
                analyticsProperty["userprofile_total_chats"] =
                    userProfile?.totalChats.toString()
                analyticsProperty["userprofile_display_pic"] =
                    userProfile?.displayPic.toString()
                analyticsProperty["userprofile_mantra"] =
                    userProfile?.mantra.toString()
                analyticsProperty["userprofile_created_at"] =
                    userProfile?.createdAt.toString()
                analyticsTracker.analyticsRepository
                    .logEvent("raltedex__user_profile_fetch__success", analyticsProperty)
                //analytics event end
            }

            else -> {
                //analytics event start
                val analyticsProperty: HashMap<String, Any> = HashMap<String, Any>()
                analyticsTracker.analyticsRepository
                    .logEvent("raltedex__user_profile_fetch__error", analyticsProperty)
                //analytics event end
            }
        }
        // The state keeps the outcome whether it succeeded or failed.
        copy(raltedexUserProfileResult = resource)
    }
}
