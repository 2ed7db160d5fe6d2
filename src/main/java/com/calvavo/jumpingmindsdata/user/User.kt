package com.calvavo.jumpingmindsdata.user

/**
 * The user model lives in app.profile.model; this name points at it.
 */
typealias User = app.profile.model.User
