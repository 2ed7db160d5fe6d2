package app.profile.model

/**
 * The user repository (implemented by app.user2.UserDataSource).
 */
interface DeviceIdSource {
    suspend fun setCrashlyticsUser()

    suspend fun getUserId(): String?
}
