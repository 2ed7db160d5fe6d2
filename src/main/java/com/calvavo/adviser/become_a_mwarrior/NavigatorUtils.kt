package com.calvavo.adviser.become_a_mwarrior

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.Screen

/** Opening the mWarrior help page from the become-an-mWarrior screens. */
object NavigatorUtils {

    /** Opens the page at [inviteLink] outside the app, in the app the user picks, titled [name]. */
    fun openHelpScreen(context: Context, screen: Screen, name: String, inviteLink: () -> String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(inviteLink()))
        context.startActivity(Intent.createChooser(intent, name))
    }
}

/** The screen these fragments report themselves as. */
val BecomeMwarriorProgressFragment.screen: Screen get() = getScreen()

val BecomeMwarriorCongratulationsFragment.screen: Screen get() = getScreen()
