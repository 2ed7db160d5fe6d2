package data.cytevia

import android.content.res.AssetManager

object CyteviaAssets {
    /**
     * As written, the comparison is false, so this is always cytevia_default.json.
     */
    val defaultFileName = if ("production" == "staging") {
        "cytevia_default_staging.json"
    } else {
        "cytevia_default.json"
    }

    fun readAsset(
        assetManager: AssetManager,
        assetFileName: String,
    ): String {
        // use closes the reader even when reading throws.
        return assetManager.open(assetFileName).bufferedReader()
            .use { it.readText() }
    }
}
