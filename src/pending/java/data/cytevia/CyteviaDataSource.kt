package data.cytevia

import android.content.Context
import api.SnugglesApi
import app.network.Result
import app.network3.executeApiCall
import com.calvavo.snugglesbot.impl.data.CyteviaTree
import mapper.toSnugglesTree
import ui.logCrashlyticsException

class CyteviaDataSource(
    private val remote: SnugglesApi,
    context: Context,
) : CyteviaTreeSource {
    override suspend fun getCyteviaTreeJSON(): Result<CyteviaTree> {
        // On success the API model is mapped to CyteviaTree; failures are logged and returned
        // unchanged to the caller.
        return when (val inst = executeApiCall { remote.fetchCyteviaTree() }) {
            is Result.Success -> {
                Result.Success(inst.data.toSnugglesTree())
            }
            is Result.Failure -> {
                logCrashlyticsException(inst.exception,
                    "Error getting cytevia")
                inst // Return the failure
            }
        }
    }
}
