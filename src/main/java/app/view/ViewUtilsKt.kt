/*
 * View and context helpers: Glide image loading and clearing, compound drawables, recycler change
 * animations, clickable and colored spans on a substring, a network check, clipboard copy, screen
 * width and a feedback email intent. Each is a standalone function with no shared state.
 */
@file:JvmName("ViewUtilsKt")

package app.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ui.logInfo

fun ImageView.clearImage() {
    Glide.with(context).clear(this)
}

fun TextView.setDrawableStart(@DrawableRes drawableRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

fun ImageView.loadResource(@DrawableRes res: Int) {
    Glide.with(context).load(res).into(this)
}

fun ImageView.loadImage(
    url: String,
    @IntegerRes errorRes: Int = -1,
    placeholder: Drawable? = null,
    cacheAll: Boolean = false,
    crossfade: Boolean = true,
    cornerRadiusInPixels: Int = 0,
    sizePx: Int? = null,
) {
    // A 150 ms crossfade factory is built on every call, but it is applied only when crossfade is
    // true.
    val crossFadeOpts = DrawableCrossFadeFactory.Builder(150).setCrossFadeEnabled(true).build()

    val r = Glide
        .with(context)
        .load(url)

    // The default of -1 means no error drawable is set.
    if (errorRes != -1) {
        r.error(errorRes)
    }

    if (crossfade) {
        r.transition(DrawableTransitionOptions.withCrossFade(crossFadeOpts))
    }

    // Rounding applies only for a positive radius, and center-crop fills the view before the
    // corners are cut. For example, a radius of 8 gives 8-pixel rounded corners on the cropped
    // image.
    if (cornerRadiusInPixels > 0) {
        r.transform(CenterCrop(), RoundedCorners(cornerRadiusInPixels))
    }

    r
        // The disk cache strategy depends on cacheAll
        .diskCacheStrategy(
            if (cacheAll) {
                // ALL caches both the fetched source data and the decoded, transformed result,
                // while RESOURCE caches only the transformed result.
                DiskCacheStrategy.ALL
            } else {
                DiskCacheStrategy.RESOURCE
            },
        )
        .let { if (sizePx != null) it.override(sizePx) else it }
        .into(this)
}

/**
 * This only affects a DefaultItemAnimator; any other or null animator is left unchanged.
 */
fun RecyclerView.setAnimationsEnabled(enable: Boolean) {
    (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = enable
}

/**
 * This is needed for spans added by setClickableSpan to receive taps.
 */
fun TextView.enableLinkMovement() {
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Make the given substring of this SpannableString clickable
 */
fun SpannableString.setClickableSpan(str: String, onClick: () -> Unit): SpannableString {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }
    }
    // Only the first occurrence of str is made clickable.
    val startIndexOfLink = indexOf(str)
    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span out of the clickable
    // range.
    setSpan(
        clickableSpan, startIndexOfLink, startIndexOfLink + str.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    return this
}

/**
 * Change the text for the given String to the input color
 */
fun SpannableString.setColorSpan(str: String, @ColorInt color: Int): SpannableString {
    // Only the first occurrence of str is colored, covering str.length characters from there.
    val startIndexOfLink = indexOf(str)
    setSpan(
        ForegroundColorSpan(color), startIndexOfLink, startIndexOfLink + str.length,
        0,
    )
    return this
}

/**
 * On API 23 and above, only a Wi-Fi or cellular transport counts as available, so another
 * transport such as Ethernet gives false.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // A missing active network or missing capabilities both mean no connection.
        val activeNetwork = connMgr.activeNetwork ?: return false
        val networkCapabilities = connMgr.getNetworkCapabilities(activeNetwork) ?: return false

        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    } else {

        // Below API 23, the older activeNetworkInfo is used, and its connected state decides the
        // result.
        val networkInfo =
            connMgr.activeNetworkInfo ?: return false

        return networkInfo.isConnected
    }
}

fun copyToClipboard(context: Context?, view: View, message: String) {
    // The haptic feedback fires first, ignoring the global haptic setting, even if the clipboard
    // lookup then fails.
    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    // A null context or a missing clipboard service returns without copying or showing the toast.
    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    val clip = ClipData.newPlainText("msg", message)
    clip?.let { clipboard.setPrimaryClip(it) }
    Toast.makeText(context, "Copied to clipboard!", Toast.LENGTH_SHORT).show()
}

/**
 * Returns the width in pixels taken from the resources' display metrics.
 */
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

@Suppress("LongParameterList")
fun sendFeedbackEmail(
    activity: FragmentActivity,
    emailAddress: String?,
    userName: String,
    appVersion: String,
    subject: String,
    body: String,
) {
    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.data = Uri.parse("mailto:")
    emailIntent.type = "text/plain"
    // The recipient is added only when an address is given.
    emailAddress?.let { emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(it)) }
    // For example, user name user1, version 1.2 and subject Bug give the subject "@user1 | Android
    // App v1.2 | Bug".
    emailIntent.putExtra(
        Intent.EXTRA_SUBJECT,
        "@$userName | Android App v$appVersion | $subject",
    )
    emailIntent.putExtra(Intent.EXTRA_TEXT, body)
    // Limiting the intent to this package means resolveActivity returns null when that app is
    // absent, and the else branch then only logs.
    emailIntent.setPackage("com.google.android.gm")

    if (emailIntent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(emailIntent)
    } else {
        activity.logInfo("No app available to send email.")
    }
}
