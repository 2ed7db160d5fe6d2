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
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.binding3.TransactionItemBindingBase
import app.chat.actions.WalletTransactionItem
import app.profile.model.WalletTransaction
import android.view.ViewGroup
import app.databinding3.SuccessDialogBaseBinding
import app.fragments.SuccessDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet's redeem screen and its premium-minutes transactions, against the backend stand-in. */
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


    private fun redeemScreen(deviceId: String, earned: Boolean = false): WalletRedeemFragment {
        val activity = signedInApp(deviceId)
        if (earned) SmileFixture(backend).spreadSmile(deviceId)
        remoteConfigDefaults(mapOf("user_wallet__redeem_amount_options" to "[10,20]"))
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
        // A new user holds no cash: picking 10 leaves the redeem button without effect.
        binding.flowLayout.getChildAt(0).performClick()
        awaitThat { screen.viewModel.currentState().selectedAmountOption == 10 }
        assertFalse(screen.viewModel.currentState().canRedeem)
        binding.saveButton.performClick()
        awaitThat(1000) { false }
        assertTrue(screen.viewModel.currentState().redeemWalletResource is Result.Initialized)
    }

    @Test
    fun redeemedCashBecomesPremiumMinutesListedInTheWallet() {
        // A smile spread earns 10 JM cash.
        val screen = redeemScreen("device-wallet-redeem-1", earned = true)
        val binding = screen.binding!! as app.binding3.InspireScreenBaseBinding
        awaitThat { screen.viewModel.currentState().jmCashWallet?.balance == 10f && binding.flowLayout.childCount == 2 }
        // The cash wallet's questions and answers are listed under the amounts.
        awaitThat { binding.recyclerView.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)
        binding.flowLayout.getChildAt(0).performClick()
        awaitThat { screen.viewModel.currentState().canRedeem }
        binding.saveButton.performClick()
        awaitThat { screen.viewModel.currentState().redeemWalletResource is Result.Success }
        val redeemed = screen.viewModel.currentState().redeemWalletResource as Result.Success
        // The server answers with the premium-minutes wallet: 10 cash at 5 per minute is 2 minutes.
        assertEquals(CurrencyType.PREMIUM_MINUTES, redeemed.data.currencyType)
        assertEquals(2f, redeemed.data.balance)
        // The balances are loaded again after the redeem.
        awaitThat { screen.viewModel.currentState().jmCashWallet?.balance == 0f }
        assertEquals(2f, screen.viewModel.currentState().premMinsWallet?.balance)

        // The success dialog's button closes the redeem screen.
        val activity = screen.requireActivity() as com.calvavo.MainActivity
        val dialog = ShadowDialog.getLatestDialog() as SuccessDialog
        val content = dialog.window!!.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        DataBindingUtil.getBinding<SuccessDialogBaseBinding>(content)!!.actionButton.performClick()
        activity.awaitDestination(R.id.navigation_dashboard)
        activity.open("jm://walletTransactions")
        val wallet = activity.awaitDestination(R.id.walletTransactionsFragment) as WalletTransactionsFragment
        // The row is in the list (the state holds only the page just loaded; the list keeps the rows).
        val listed = {
            (0 until wallet.adapter.groupCount).mapNotNull { (wallet.adapter.getTopLevelGroup(it) as? WalletTransactionItem)?.payload as? WalletTransaction }
        }
        awaitThat(20000) { listed().isNotEmpty() }
        assertEquals("${wallet.viewModel.currentState().premMinTransactionsResource}", listOf("Redeemed from JM cash"), listed().map { it.description })
    }

    @Test
    fun aRedeemTheServerRefusesShowsItsReason() {
        val screen = redeemScreen("device-wallet-redeem-3", earned = true)
        val binding = screen.binding!! as app.binding3.InspireScreenBaseBinding
        awaitThat { screen.viewModel.currentState().jmCashWallet?.balance == 10f && binding.flowLayout.childCount == 2 }
        // The cash is spent meanwhile, from another device: the screen still shows 10.
        SmileFixture(backend).redeemElsewhere("device-wallet-redeem-3", 10)
        binding.flowLayout.getChildAt(0).performClick()
        awaitThat { screen.viewModel.currentState().canRedeem }
        binding.saveButton.performClick()
        awaitThat { screen.viewModel.currentState().redeemWalletResource is Result.Failure }
        val failure = screen.viewModel.currentState().redeemWalletResource as Result.Failure
        // The server's reason, in a snackbar (the app's way for a GraphQL error).
        val shown = { screen.requireActivity().findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        awaitThat { shown() != null }
        assertEquals(failure.errorResponse.toString(), "Not enough balance", shown())
    }

    @Test
    fun aTransactionRowSaysWhetherItsAmountWentOutOrCameIn() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)
        val subtitle = { type: Int ->
            val row = WalletTransactionItem(WalletTransaction(createdAt = "2026-01-01T10:00:00", transactionType = type, amount = 5f))
            val binding = DataBindingUtil.bind<ViewDataBinding>(LayoutInflater.from(context).inflate(row.layout, null))!!
            row.bind(binding, 0)
            (binding as TransactionItemBindingBase).subtitleText
        }
        val out = context.getString(R.string.amount_debited, "5")
        val income = context.getString(R.string.amount_credited, "5")
        // Codes 1 DEBIT, 2 CREDIT, 3 REWARD, 4 REDEEM (into this wallet), 5 REFUND: only a debit went out.
        assertEquals(listOf(out, income, income, income, income), (1..5).map(subtitle))
        // The row's text gives the amount as well.
        assertTrue(out.contains("5") && income.contains("5"))
    }
}
