/*
 * Shows a web page in a bottom sheet that dragging cannot hide, with a button that dismisses it.
 * onCreateView creates the binding, onViewCreated sets up the sheet and the WebView and loads the
 * url from the arguments, and LoaderWebViewClient shows the loader when a page starts and hides it
 * when the page finishes.
 */
package app.raltedex

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.binding2.WebViewLoaderBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvavo.R
import app.ui.util.show as showView
import app.ui.util.hide as hideView

/**
 * A null url leaves the sheet open with nothing loaded. The url is kept in the arguments, so a
 * sheet the system recreates loads it again.
 */
class WebViewBottomSheet() : BottomSheetDialogFragment() {

    constructor(url: String?) : this() { arguments = bundleOf("url" to url) }

    /**
     * Read from the arguments on every access rather than cached.
     */
    private val url: String? get() = arguments?.getString("url")

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WebViewLoaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CyteviaQuickActionStyles)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WebViewLoaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding root's parent holds the BottomSheetBehavior; setting isHideable to false
        // stops a downward drag from hiding the sheet.
        BottomSheetBehavior.from(binding.root.parent as View).apply {
            isHideable = false
        }
        binding.fab.setOnClickListener { dismiss() }
        val webView = binding.webView
        webView.webViewClient = LoaderWebViewClient()
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        url?.let {
            binding.webView.loadUrl(it)
        }
    }

    inner class LoaderWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            // A callback can come when the fragment has no view; this check leaves the loader
            // alone then.
            if (this@WebViewBottomSheet.view != null) {
                binding.loader.hideView()
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (this@WebViewBottomSheet.view != null) {
                binding.loader.showView()
            }
        }
    }
}
