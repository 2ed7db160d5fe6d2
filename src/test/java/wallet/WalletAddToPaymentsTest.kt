/*
 * Checks that a signed-in user goes from the wallet transactions screen, opened by its deep link,
 * through the premium-minutes card's button to the subscriptions screen. Once loaded, that screen
 * must show seven heading items. The backend is started before each test and stopped after it.
 * PlansScreen works over that backend: it signs the user in and waits, with idleUntil, for each
 * step. Each wait checks the nav host's primary navigation fragment, since navigation lands
 * asynchronously.
 */
package wallet

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import app.binding3.TransactionsBinding
import backend.BackendStandIn
import com.calvavo.MainActivity
import com.calvavo.R
import com.calvavo.payments.PlansScreen
import com.calvavo.payments.SubscriptionsFragment
import com.calvavo.profile.WalletTransactionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The wallet's add path into payments: "add to wallet" opens the plans screen with every plan of the backend. */
@RunWith(RobolectricTestRunner::class)
class WalletAddToPaymentsTest {
    private val backend = BackendStandIn()
    /**
     * PlansScreen is given the same backend the test starts, so its sign-in and the app talk to
     * one server.
     */
    private val fixture = PlansScreen(backend)

    @Before
    fun start() {
        // 0 is passed as the port to start on.
        backend.start(0)
    }

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun addToWalletOpensEveryPlan() {
        fixture.signIn("+919800000044")
        val link = Uri.parse("jm://walletTransactions")
        // The VIEW intent carries the deep link, so setup brings the activity up on the wallet
        // transactions destination.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fixture.idleUntil { host.childFragmentManager.primaryNavigationFragment is WalletTransactionsFragment }
        val wallet = host.childFragmentManager.primaryNavigationFragment as WalletTransactionsFragment

        (wallet.binding as TransactionsBinding).availablePremMins.ctaView.performClick()
        fixture.idleUntil { host.childFragmentManager.primaryNavigationFragment is SubscriptionsFragment }
        val plans = host.childFragmentManager.primaryNavigationFragment as SubscriptionsFragment
        // The count is read only after items appear; read before the plans load, it would be 0.
        fixture.idleUntil { plans.headingSection.itemCount > 0 }
        assertEquals(7, plans.headingSection.itemCount)
    }
}
