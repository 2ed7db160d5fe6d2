package com.calvavo.profile

import android.content.Context
import android.net.Uri
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.calvavo.MainActivity
import com.calvavo.R
import com.calvavo.onboarding.OnboardingDisclaimerFragment
import com.calvavo.onboarding.OnboardingIntroFragment
import com.calvavo.onboarding.awaitDestination
import com.calvavo.onboarding.remoteConfigDefaults
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The activity [signedInApp] started last, to recreate it as the system does. */
lateinit var signedInController: ActivityController<MainActivity>

/**
 * Starts the app as a new user on [deviceId] and signs in the way the app offers without phone
 * login (intro, 18+ confirmed, continue), ending on home.
 */
fun signedInApp(deviceId: String): MainActivity {
    val context = ApplicationProvider.getApplicationContext<Context>()
    Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
    remoteConfigDefaults(mapOf("onboarding__is_phone_number_login_enabled" to false))
    signedInController = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity = signedInController.get()
    val intro = activity.awaitDestination(R.id.onboardingIntroFragment) as OnboardingIntroFragment
    intro.binding!!.messageView.performClick()
    val disclaimer = activity.awaitDestination(R.id.onboardingDisclaimerFragment) as OnboardingDisclaimerFragment
    disclaimer.binding!!.layoutContainer.performClick()
    disclaimer.binding!!.continueButton.performClick()
    activity.awaitDestination(R.id.navigation_dashboard)
    return activity
}

/** Opens [deepLink] (a jm:// route) as the app's own links do. */
fun MainActivity.open(deepLink: String) {
    val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    host.navController.navigate(Uri.parse(deepLink))
}
