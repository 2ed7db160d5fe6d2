/*
 * Shares an image once Glide has loaded it as a bitmap. The bitmap is stored under imageId to get
 * a content Uri, which is sent with the sharing text through a system chooser, and the text is
 * also copied to the clipboard. Apps that can handle the chooser get read and write permission on
 * the Uri before it starts.
 */
package app.comic.hilt

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast
import app.core.StateHolder

class ShareImageTarget(
    private val context: Context,
    private val imageId: String,
    private val sharingText: String?
) : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
    /**
     * Nothing to release, because the bitmap is only used inside onResourceReady.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(
        resource: Bitmap,
        transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
    ) {
        val bitmap = resource
        val uriToImage: Uri? = StateHolder(context).getImageUri(bitmap, imageId)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, sharingText)
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharingText)
        shareIntent.type = "image/jpg"
        val chooser = Intent.createChooser(shareIntent, null)
        val resInfoList: List<ResolveInfo> = context.packageManager
            .queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
        // Permission is granted to each package that resolves the chooser intent, on top of the
        // read flag set on the intent itself.
        for (resolveInfo in resInfoList) {
            context.grantUriPermission(
                resolveInfo.activityInfo.packageName,
                uriToImage,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        context.startActivity(chooser)
        // also copy the message to clipboard
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData? = ClipData.newPlainText("msg", sharingText)
        clip?.let { clipboard.setPrimaryClip(it) }
        // The toast is shown whether or not a clip was set.
        Toast.makeText(context, "Copied to clipboard!", Toast.LENGTH_SHORT).show()
    }
}
