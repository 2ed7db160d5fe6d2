package app.raltedex

import app.binding2.WebViewLoaderBinding

/** The web view sheet's progress bar (fragment_webview_bottom_sheet) under the name the sheet gives it. */
val WebViewLoaderBinding.loader get() = progress
