/*
 * Generic in-app web page screen. It reads WebPageArgs from navigation and loads args.url in a
 * JavaScript-enabled WebView, keeping link navigation inside that WebView. It also wires the app
 * bar's back button and title. On each start, it maps args.key to a Screen and passes that Screen
 * to the navigator.
 */
package com.calvavo.webview

import app.base.AnalyticsRepositoryHolder
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.calvavo.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.webview.WebPageBindingBase
import javax.inject.Inject
import app.navigation.Screen
import webpage.BackPressListener
import webpage.WebPageArgs

@AndroidEntryPoint
class GenericWebViewFragment : GenericWebViewFragmentBase(R.layout.fragment_webview) {
    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast assumes the layout's binding is a WebPageBindingBase; any other binding type
        // throws ClassCastException here.
        with(binding as WebPageBindingBase) {
            webView.settings.javaScriptEnabled = true
            // The client is set before loadUrl, so the very first load already goes through
            // InternalWebViewClient.
            webView.webViewClient = InternalWebViewClient()
            webView.loadUrl(args.url)
            appBar.setOnBackPressListener(BackPressListener(this@GenericWebViewFragment))
            setTitle(args.title)
        }
    }

    @Inject
    lateinit var appAnalyticsLogger: AnalyticsRepositoryHolder

    /**
     * navArgs resolves lazily from the fragment arguments, so they are read only when first used
     * in onBindingCreated or onStart.
     */
    private val args: WebPageArgs by navArgs()
    override fun onResume() {
        super.onResume()
        appAnalyticsLogger.analyticsRepository.setCurrentScreen(null)
    }

    override fun onStart() {
        super.onStart()
        // The page key decides which screen this web page is reported as.
        val screen = when (args.key) {
            "app.helpandresources" -> Screen.HelpAndResources
            "app.sos" -> Screen.Sos
            "app.privacypolicy" -> Screen.PrivacyPolicy
            "app.tnc" -> Screen.Tnc
            "app.faqs" -> Screen.Faqs
            else -> Screen.WebView2
        }
        // This runs on every onStart, so coming back to this fragment navigates to the same Screen
        // again.
        navigator.navigate(screen)
    }


    override val screenRoute: Screen = Screen.WebView2

    class InternalWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning false lets this WebView load the URL itself, so links do not open in
            // another app.
            return false
        }
    }
}
