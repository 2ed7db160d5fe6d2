package app.raltedex

import app.profile.model.User
import app.user.BaseUser

/** The signed-in user as the chat's user record. */
fun User.toBaseUser(): BaseUser = BaseUser(userId, username, profile.displayPic, createdAt, null, isBlackListed)
