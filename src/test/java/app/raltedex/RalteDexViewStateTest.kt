/*
 * Checks derived properties of RalteDexViewState, each from one start state built from the remote
 * config defaults. Every test copies that state with a conversation, user, wallet or time-left
 * value and asserts one property. The properties covered are role detection, which extension
 * banner shows, total minutes left and whether an extension is affordable. Phone verification, the
 * extension sheet's outcome and when the favourite and extension prompts are allowed are covered
 * as well.
 */
package app.raltedex

import app.chat.state.SessionStatus
import app.chat3.BannerType
import app.chat3.PaymentStatus
import app.chat3.RequestState
import app.profile.model.CurrencyType
import app.profile.model.UserWallet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the chat screen's banners, timer and extension sheet rest on. */
@RunWith(RobolectricTestRunner::class)
class RalteDexViewStateTest {
    /**
     * Built once per test instance; config() polls the remote config until its defaults load, so
     * each test waits for that first.
     */
    private val start = RalteDexStates.initial(RalteDexStates.config())

    @Test
    fun advisorIsTheOneWhoseIdMatchesTheChatsAdvisor() {
        val conversation = RalteDexStates.conversation()
        // On the same conversation the property is true for the advisor's user and false for the
        // peer's.
        assertTrue(start.copy(conversation = conversation, user = RalteDexStates.user(RalteDexStates.ADVISOR)).isPeerExtensionActive)
        assertFalse(start.copy(conversation = conversation, user = RalteDexStates.user(RalteDexStates.PEER)).isPeerExtensionActive)
    }

    @Test
    fun endedChatShowsNoExtensionBannerEvenWhenQuotaIsExhausted() {
        val ended = RalteDexStates.conversation(status = SessionStatus.Ended, extensionStatus = PaymentStatus.QUOTA_EXHAUSTED)
        // An ended chat yields no banner state at all. The same exhausted quota on an ongoing chat
        // yields the quota-exhausted secondary banner.
        assertNull(start.copy(conversation = ended).bannerViewState)
        val ongoing = RalteDexStates.conversation(extensionStatus = PaymentStatus.QUOTA_EXHAUSTED)
        assertEquals(BannerType.CHAT_EXTENSION_QUOTA_EXHAUSTED, start.copy(conversation = ongoing).bannerViewState?.secondaryBannerType)
    }

    @Test
    fun peerWhoAcceptedTheExtensionSeesTheAcceptedBanner() {
        // Extension enabled and both sides accepted, viewed from the peer's side.
        val accepted = RalteDexStates.conversation(extensionEnabled = true, advisorResponse = RequestState.ACCEPTED, peerResponse = RequestState.ACCEPTED)
        val state = start.copy(conversation = accepted, user = RalteDexStates.user(RalteDexStates.PEER))
        assertEquals(BannerType.CHAT_EXTENSION_ACCEPTED, state.bannerViewState?.secondaryBannerType)
        assertEquals(true, state.bannerViewState?.isExtensionAccepted)
    }

    @Test
    fun timeLeftAddsTheUpcomingSessionInWholeMinutes() {
        val conversation = RalteDexStates.conversation(sessions = listOf(RalteDexStates.session(SessionStatus.UPCOMING, "1800")))
        // The upcoming session's 1800 seconds are 30 minutes, and 12 + 30 = 42. Without the
        // current session's time left, the total is null rather than 30.
        assertEquals(42, start.copy(conversation = conversation, timeLeftForCurrentSession = 12).totalTimeLeftMinutes)
        assertNull(start.copy(conversation = conversation).totalTimeLeftMinutes)
    }

    @Test
    fun advisorNeverCountsAsAffordingAnExtension() {
        // A balance of 500 in the first currency type is enough for the peer, but the same wallet
        // for the advisor still gives false.
        val wallet = UserWallet(balance = 500f, currencyType = CurrencyType.values().first())
        val conversation = RalteDexStates.conversation()
        assertTrue(start.copy(conversation = conversation, user = RalteDexStates.user(RalteDexStates.PEER), userPremMinsWallet = wallet).canAffordExtension)
        assertFalse(start.copy(conversation = conversation, user = RalteDexStates.user(RalteDexStates.ADVISOR), userPremMinsWallet = wallet).canAffordExtension)
    }

    @Test
    fun phoneCountsOnlyWhenVerified() {
        // Same phone number in both cases; only the verified flag differs.
        assertFalse(start.copy(user = RalteDexStates.user(RalteDexStates.PEER, phone = "+100", verified = false)).isPhoneNumberPresent)
        assertTrue(start.copy(user = RalteDexStates.user(RalteDexStates.PEER, phone = "+100", verified = true)).isPhoneNumberPresent)
    }

    @Test
    fun closedChatAlwaysEndsTheExtensionSheetInSuccess() {
        val closed = RalteDexStates.conversation(status = SessionStatus.Archived)
        // Archived status alone, with no extension fields set, is enough for success.
        assertTrue(start.copy(conversation = closed).isBottomSheetSuccess)
    }

    @Test
    fun favouriteNudgeOnlyForThePeerOfAClosedUnblockedChat() {
        val closed = RalteDexStates.conversation(status = SessionStatus.Ended)
        val peer = start.copy(conversation = closed, user = RalteDexStates.user(RalteDexStates.PEER))
        // For the peer of an ended chat the result follows the config's add-to-prefer flag. For
        // the advisor it is false, and with no conversation it is null.
        assertEquals(peer.isAddToPreferFeatureEnabled, peer.isExtensionPromptAllowed)
        assertEquals(false, start.copy(conversation = closed, user = RalteDexStates.user(RalteDexStates.ADVISOR)).isExtensionPromptAllowed)
        assertNull(start.isExtensionPromptAllowed)
    }

    @Test
    fun extensionNudgeNeedsTheAlertToHaveBeenReached() {
        val conversation = RalteDexStates.conversation(status = SessionStatus.Archived)
        // Closed chat, but the start state's other values leave it ineligible.
        assertEquals(false, start.copy(conversation = conversation).isExtensionEligible)
    }
}
