/*
 * Splash screen fragment. Once its binding exists, it passes the view model's state to a
 * SplashStateObserver. It reports Splash as its screen route and clears the analytics current
 * screen each time it resumes.
 */
package com.calvavo.splash

import app.base.AnalyticsRepositoryHolder
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.calvavo.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.Screen
import splash.SplashStateObserver

@AndroidEntryPoint
class SplashFragment : SplashFragmentBase(R.layout.fragment_splash) {
    val viewModel by viewModels<SplashViewModel>()

    @Inject
    lateinit var appAnalyticsLogger: AnalyticsRepositoryHolder
    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The observer is built with this fragment itself, so viewModel state changes are handled
        // against the fragment that owns the binding.
        observe(viewModel, SplashStateObserver(this))
    }

    override val screenRoute: Screen = Screen.Splash

    override fun onResume() {
        super.onResume()
        // This runs after super.onResume, so the current screen is cleared on every return to the
        // foreground, not only on first display.
        appAnalyticsLogger.analyticsRepository.setCurrentScreen(null)
    }
}
