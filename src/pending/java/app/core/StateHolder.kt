package app.core

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

/** Saves images for sharing. */
class StateHolder(private val context: Context) {

    /** Stores [bitmap] in the media store under [title]; null when it could not be stored. */
    @Suppress("DEPRECATION")
    fun getImageUri(bitmap: Bitmap, title: String): Uri? =
        MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, title, null)?.let(Uri::parse)
}
