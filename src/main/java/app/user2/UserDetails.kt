package app.user2

import app.profile.model.User2
import kotlinx.coroutines.flow.Flow

/** The stored user as it changes (null while none is logged in). */
fun UserDataSource.getUserDetails(): Flow<User2?> = getUserFlow()
