package app.file

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * A picked image as a file the upload can send: a file Uri is that file, any other Uri's content
 * is copied into the app's cache. Null when the content can't be read.
 */
object FileResolver {

    fun getFile(context: Context, uri: Uri): File? {
        if (uri.scheme == "file") return uri.path?.let { File(it) }
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "image"
        val file = File(context.cacheDir, "upload_${System.currentTimeMillis()}_$name")
        // A Uri that names no readable content (such as the empty one of a post opened without an
        // image) gives null: the resolver throws for it rather than answering null.
        return runCatching {
            context.contentResolver.openInputStream(uri)!!.use { source -> file.outputStream().use { source.copyTo(it) } }
            file
        }.getOrNull()
    }
}
