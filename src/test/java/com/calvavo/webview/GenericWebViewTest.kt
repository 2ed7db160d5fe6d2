package com.calvavo.webview

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.binding.webview.WebPageBindingBase
import app.navigation.Screen
import com.calvavo.MainActivity
import com.calvavo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A jm://webview link opens the page in the app's web view, titled, and reported as the page's screen. */
@RunWith(RobolectricTestRunner::class)
class GenericWebViewTest {
    @Test
    fun linkOpensPageInWebView() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val url = "https://company.example/tnc"
        // `appendQueryParameter` encodes the page address, so its ':' and '/' travel as one
        // parameter value.
        val link = Uri.parse("jm://webview").buildUpon()
            .appendQueryParameter("url", url)
            .appendQueryParameter("title", "Terms")
            .appendQueryParameter("screen", Screen.Tnc.route)
            .build()
        controller.newIntent(Intent(Intent.ACTION_VIEW, link))
        shadowOf(Looper.getMainLooper()).idle()

        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val page = host.childFragmentManager.primaryNavigationFragment as GenericWebViewFragment
        val binding = page.binding as WebPageBindingBase
        // The Robolectric shadow records the load request; no page is fetched.
        assertEquals(url, shadowOf(binding.webView).lastLoadedUrl)
        assertEquals("Terms", binding.title)
        assertEquals(Screen.Tnc, page.appScreenHandler.currentScreen)
    }
}
