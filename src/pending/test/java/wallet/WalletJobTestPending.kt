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
class WalletJobTestPending {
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
    fun redeemingCashAddsPremiumMinutes() {
        val screen = redeemScreen("device-wallet-redeem-1")
        screen.viewModel.redeem(50)
        awaitThat { screen.viewModel.currentState().redeemWalletResource is Result.Success }
        val redeemed = screen.viewModel.currentState().redeemWalletResource as Result.Success
        // The server answers with the premium-minutes wallet: 50 cash at 5 per minute is 10 minutes.
        assertEquals(CurrencyType.PREMIUM_MINUTES, redeemed.data.currencyType)
        assertEquals(10f, redeemed.data.balance)
        // The balance is loaded again after the redeem.
        awaitThat { screen.viewModel.currentState().premMinsWallet?.balance == 10f }
        assertEquals(10f, screen.viewModel.currentState().premMinsWallet?.balance)
    }

    @Test
    fun transactionsOfThePremiumMinutesWalletAreListed() {
        val redeem = redeemScreen("device-wallet-transactions-1")
        redeem.viewModel.redeem(50)
        awaitThat { redeem.viewModel.currentState().redeemWalletResource is Result.Success }
        val activity = redeem.requireActivity() as com.calvavo.MainActivity
        activity.open("jm://walletTransactions")
        val screen = activity.awaitDestination(R.id.walletTransactionsFragment) as WalletTransactionsFragment
        awaitThat { !screen.viewModel.currentState().premMinTransactions.isNullOrEmpty() }
        val transactions = screen.viewModel.currentState().premMinTransactions!!
        assertEquals(1, transactions.size)
        assertEquals("Redeemed from JM cash", transactions[0].description)
        // The row is in the list, after the loading row is gone.
        assertTrue((0 until screen.adapter.groupCount).any { screen.adapter.getTopLevelGroup(it) is app.chat.actions.WalletTransactionItem })
    }
}
