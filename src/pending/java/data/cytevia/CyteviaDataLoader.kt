/*
 * Runs at app start on the adapter dispatcher, reading cytevia_local.json from filesDir and
 * parsing it with Gson. If that file is absent or fails to parse, it falls back to the bundled
 * default asset, which is parsed as a ServerCyteviaTree and then mapped; each failure is logged.
 * The result is kept in the public cyteviaTree field.
 */
package data.cytevia

import android.content.Context
import app.navigation.CoroutineAppStartListener
import com.google.gson.Gson
import com.calvavo.snugglesbot.impl.data.CyteviaTree
import com.calvavo.snugglesbot.impl.datastore.ServerCyteviaTree
import coroutines.AppCoroutineDispatchers
import kotlinx.coroutines.withContext
import mapper.toSnugglesTree
import ui.logCrashlyticsException
import java.io.File
import java.io.FileInputStream

/**
 * Loads the bot tree at app start, preferring cytevia_local.json in filesDir over the bundled
 * asset.
 */
class CyteviaDataLoader(
    private val context: Context,
    private val dispatchers: AppCoroutineDispatchers,
) : CoroutineAppStartListener(dispatchers) {
    var cyteviaTree: CyteviaTree? = null
    private val gson = Gson()

    override suspend fun awaitStart() {
        withContext(dispatchers.adapter()) {
            val file = File(context.filesDir.toString() + File.separatorChar + "cytevia_local.json")
            val text = if (!file.exists()) {
                null
            } else {
                // The whole file goes into one buffer sized from its length and is decoded with
                // the platform default charset.
                val length = file.length().toInt()
                val bytes = ByteArray(length)
                val inputStream = FileInputStream(file)
                try {
                    inputStream.read(bytes)
                } finally {
                    inputStream.close()
                }
                String(bytes)
            }

            cyteviaTree = try {
                // When the file is absent, text is null and Gson returns null instead of throwing,
                // which sends control to the asset fallback.
                gson.fromJson(text, CyteviaTree::class.java)
            } catch (ex: Exception) {
                this@CyteviaDataLoader.logCrashlyticsException(
                    ex,
                    "Error loading cytevia tree from ${file.name}"
                )
                null
            }
            // fall back to the tree bundled in the assets
            if (cyteviaTree == null) {
                val cyteviaDefaultAssets = CyteviaAssets.defaultFileName
                // A failure here is only logged, so cyteviaTree stays null.
                try {
                    val serverCyteviaTree = gson.fromJson(
                        CyteviaAssets.readAsset(
                            context.assets,
                            cyteviaDefaultAssets
                        ), ServerCyteviaTree::class.java
                    )
                    // The asset uses the server schema, so toSnugglesTree is needed to turn it
                    // into a CyteviaTree.
                    cyteviaTree = serverCyteviaTree.toSnugglesTree()
                } catch (ex: Exception) {
                    this@CyteviaDataLoader.logCrashlyticsException(
                        ex,
                        "Error loading cytevia tree from $cyteviaDefaultAssets"
                    )
                }
            }

            return@withContext cyteviaTree!!
        }
    }
}
