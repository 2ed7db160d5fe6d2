/*
 * Bundles onboarding input, request results and remote-config text into one immutable state from
 * which the screens read derived flags. Every body property is computed once at construction, so
 * copy() rereads remote config and recomputes each flag from the new inputs. The loading checks
 * feed one another: isOtpRequested gates phone entry, and hasOtpResult drives isOtpPending and
 * isOtpComplete.
 */
package app.onboarding

import com.calvavo.jumpingmindsdata.user.GenerateOTP
import outcome.Loading
import app.result2.Outcome
import app.profile.model.User
import app.ui.route.Result

data class OnboardingViewState(
  val onboardingRemoteConfig: RemoteConfigHolder,
  @JvmField val eighteenPlusAccepted: Boolean,
  val onboardingCarouselScreenCounter: Int,
  val phoneNumber: String?,
  val skipDisclaimer: Boolean?,
  val oneTimePassword: String?,
  val createUserState: Outcome<User>,
  val generateOTP: Result<GenerateOTP>,
  val verifyOTPAndCreateUser: Result<User>,
  val verifyOtpAndUpdatePhoneNumber: Result<User>,
  val contactId: String?,
  @JvmField val isInEditMode: Boolean,
  val hasComeFromNudge: Boolean
) {
  /**
   * When this is true, isCreatingUser is always false.
   */
  @JvmField val isPhoneNumberLoginEnabled: Boolean = onboardingRemoteConfig.remoteConfigManager.getBoolean("onboarding__is_phone_number_login_enabled")

  @JvmField val headerText: String = onboardingRemoteConfig.remoteConfigManager.getString("onboarding__header_text")

  @JvmField val introTitle: String = onboardingRemoteConfig.remoteConfigManager.getString("onboarding__intro__title")

  @JvmField val introDescription: String = onboardingRemoteConfig.remoteConfigManager.getString("onboarding__intro_desc")

  /**
   * A missing or null array value becomes an empty list.
   */
  val disclaimerTexts: List<String> = onboardingRemoteConfig.remoteConfigManager.getValue("onboarding__disclaimer_texts", Array<String>::class.java)?.asList() ?: emptyList()

  @JvmField val contactTitle: String = onboardingRemoteConfig.remoteConfigManager.getString("onboarding__contact__title")

  /**
   * The config title and phone number are joined with no separator; a null number is rendered as
   * the text null.
   */
  @JvmField val validationTitle: String = "${onboardingRemoteConfig.remoteConfigManager.getString("onboarding__validation__title")}${phoneNumber}"

  @JvmField val contactDescription: String = onboardingRemoteConfig.remoteConfigManager.getString("onboarding__contact__description")

  @JvmField val validationDescription: String = onboardingRemoteConfig.remoteConfigManager.getString("onboarding__validation__description")

  @JvmField val isOtpRequested: Boolean = generateOTP is Result.Loading || createUserState is Loading

  /**
   * True while any of verify-and-update, verify-and-create or OTP generation is loading.
   */
  @JvmField val hasOtpResult: Boolean = verifyOtpAndUpdatePhoneNumber is Result.Loading ||
    verifyOTPAndCreateUser is Result.Loading ||
    generateOTP is Result.Loading

  @JvmField val isCreatingUser: Boolean = !isPhoneNumberLoginEnabled && createUserState is Loading

  /**
   * A null number counts as empty; for example 12 characters fail, while 13 pass if 18+ was
   * accepted and no OTP request is loading.
   */
  val isPhoneEntryReady: Boolean = eighteenPlusAccepted && (phoneNumber.orEmpty().length >= 13) && !isOtpRequested

  @JvmField val isOtpPending: Boolean = !hasOtpResult

  /**
   * For example "1234" with nothing loading passes; a null code never does.
   */
  @JvmField val isOtpComplete: Boolean = oneTimePassword.orEmpty().length >= 4 && !hasOtpResult

  /** The names the screens observe the three results by. */
  val createUser: Outcome<User>
    get() = createUserState

  val verifyOtpAndCreateUser: Result<User>
    get() = verifyOTPAndCreateUser

  val generateOtp: Result<GenerateOTP>
    get() = generateOTP
}
