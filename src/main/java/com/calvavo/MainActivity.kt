package com.calvavo

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import app.base.UpdateChecker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The launcher activity: hosts the app's navigation graph (start destination splashFragment) and hands
 * `jm://` deep links to it.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity() {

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
}
