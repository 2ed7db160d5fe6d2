package testing

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The device's media store, which the host does not have: an insert (MediaStore.Images.Media.insertImage)
 * gets a row, and the image written to it lands in a file of the cache, from which it is read back.
 */
class MediaStoreStandIn : ContentProvider() {
    private val rows = mutableMapOf<Uri, ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, rows.size + 1L).also { row ->
            rows[row] = ContentValues(values)
            // The host's resolver opens no provider file: the row's stream is handed to it directly.
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { FileOutputStream(file(row)) }
            shadowOf(context!!.contentResolver).registerInputStreamSupplier(row) { FileInputStream(file(row)) }
        }

    private fun file(row: Uri) = File(context!!.cacheDir, "media-${row.lastPathSegment}.jpg")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        rows[uri]?.let { row -> values?.let(row::putAll); 1 } ?: 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = if (rows.remove(uri) != null) 1 else 0

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri) = "image/jpeg"

    companion object {
        /** Registers the stand-in under the media store's authority. */
        fun install() {
            Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        }
    }
}
