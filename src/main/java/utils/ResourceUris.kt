package utils

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri

/** The android.resource:// address of a bundled resource, for image loaders that take a Uri. */
fun Resources.buildResourceUri(id: Int): Uri = Uri.Builder()
    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
    .authority(getResourcePackageName(id))
    .appendPath(getResourceTypeName(id))
    .appendPath(getResourceEntryName(id))
    .build()
