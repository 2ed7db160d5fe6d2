package app.corners

import android.content.SharedPreferences
import app.network2.ApiService
import request.ClientConfig
import app.sound.CornerRepository
import app.json.JsonConverter

/**
 * sharedPref is a bare constructor parameter and is not kept as a property.
 */
class CornersRepository(
    val calvaVoApi: ApiService,
    val calvaVoGraphApi: ClientConfig,
    sharedPref: SharedPreferences
) : CornerRepository {
    private val json = JsonConverter()

}
