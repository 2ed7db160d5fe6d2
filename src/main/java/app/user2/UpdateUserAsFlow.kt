package app.user2

import app.profile.model.User2
import app.ui.route.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Renames the user to [userName]: Loading, then Success with the updated user or Failure. */
fun UserDataSource.updateUserAsFlow(userName: String?): Flow<Result<User2>> =
    flow { UpdateUserName(userName, this@updateUserAsFlow).invoke(this) }
