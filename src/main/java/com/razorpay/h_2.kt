package com.razorpay

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The app's navigation helper (kept under the name the shrinker gave it): routes are deep links
 * `jm://<route>`.
 */
object h_2 {

    /** The deep link of [route]. */
    @JvmStatic
    fun a(route: String): Uri = Uri.parse("jm://$route")

    /** The NavController that hosts [fragment]. */
    @JvmStatic
    fun h(fragment: Fragment): NavController = fragment.findNavController()
}
