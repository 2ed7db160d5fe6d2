package wallet

import app.profile.model.CurrencyType
import app.ui.route.Result
import backend.BackendStandIn
import com.calvavo.R
import com.calvavo.onboarding.awaitDestination
import com.calvavo.onboarding.awaitThat
import com.calvavo.onboarding.remoteConfigDefaults
import com.calvavo.profile.WalletRedeemFragment
import com.calvavo.profile.WalletTransactionsFragment
import com.calvavo.profile.open
import com.calvavo.profile.signedInApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J12: the wallet's redeem screen and its premium-minutes transactions, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {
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


    private fun redeemScreen(deviceId: String): WalletRedeemFragment {
        val activity = signedInApp(deviceId)
        remoteConfigDefaults(mapOf("user_wallet__redeem_amount_options" to "[50,100]"))
        activity.open("jm://walletRedeem")
        val screen = activity.awaitDestination(R.id.walletRedeemFragment) as WalletRedeemFragment
        awaitThat { screen.viewModel.currentState().jmCashWallet != null }
        return screen
    }

    @Test
    fun anAmountAboveTheCashBalanceCannotBeRedeemed() {
        val screen = redeemScreen("device-wallet-redeem-2")
        val binding = screen.binding!! as app.binding3.InspireScreenBaseBinding
        awaitThat { binding.flowLayout.childCount == 2 }
        // A new user holds no cash: picking 50 leaves the redeem button without effect.
        binding.flowLayout.getChildAt(0).performClick()
        awaitThat { screen.viewModel.currentState().selectedAmountOption == 50 }
        assertFalse(screen.viewModel.currentState().canRedeem)
        binding.saveButton.performClick()
        awaitThat(1000) { false }
        assertTrue(screen.viewModel.currentState().redeemWalletResource is Result.Initialized)
    }
}
