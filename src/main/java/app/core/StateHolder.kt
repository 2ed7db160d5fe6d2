package app.core

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

/** Keeps images the app shares: a bitmap goes into the device's images and is shared by its content uri. */
class StateHolder(private val context: Context) {
    @Suppress("DEPRECATION")
    fun getImageUri(bitmap: Bitmap, id: String): Uri? =
        MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, id, null)?.let(Uri::parse)
}
