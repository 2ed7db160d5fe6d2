package com.calvavo

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import app.base.UpdateChecker
import app.payments.PaymentResultHandler
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The launcher activity: hosts the app's navigation graph (start destination splashFragment) and hands
 * `jm://` deep links to it. A Razorpay checkout opened from a screen answers this activity, which hands the
 * answer to [PaymentResultHandler].
 */
@AndroidEntryPoint
class MainActivity : BaseActivity(), PaymentResultWithDataListener {

    @Inject
    lateinit var paymentResultHandler: PaymentResultHandler

    /** The force-update check: a dialog when the remote config asks for a newer version. */
    @Inject
    lateinit var updateChecker: UpdateChecker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        updateChecker.check(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Screens read the launching intent's data (HomeFragment), so the newest one is kept.
        setIntent(intent)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.handleDeepLink(intent)
    }

    override fun onPaymentSuccess(paymentId: String?, data: PaymentData?) = paymentResultHandler.onPaymentSuccess(paymentId, data)

    override fun onPaymentError(code: Int, description: String?, data: PaymentData?) =
        paymentResultHandler.onPaymentError(code, description, data)
}
