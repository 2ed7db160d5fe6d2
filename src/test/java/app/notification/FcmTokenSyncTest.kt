package app.notification

import backend.BackendStandIn
import com.calvavo.datastore.notification.JMFirebaseMessagingService
import com.calvavo.onboarding.awaitThat
import com.calvavo.profile.signedInApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A new FCM token the system gives a signed-in user is kept and sent to the backend. */
@RunWith(RobolectricTestRunner::class)
class FcmTokenSyncTest {
    companion object {
        /** Started before the app: the app reads the backend address once, when it starts. */
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    @Test
    fun newTokenReachesTheBackend() {
        signedInApp("device-fcm-1")
        Robolectric.buildService(JMFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        awaitThat { backend.registrationToken("device-fcm-1") == "fcm-token-1" }
        assertEquals("fcm-token-1", backend.registrationToken("device-fcm-1"))
    }
}
