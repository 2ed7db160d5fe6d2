package app.base

import app.chat3.ChatWithAdvisor
import app.user.BaseUser

/**
 * The chat request mappers name the requester and the advisor by these fields.
 */
fun BaseUser(userId: String, username: String?, displayPic: String?, dateJoined: String?) =
    BaseUser(id = userId, username = username, displayPic = displayPic, createdAt = dateJoined)

fun ChatWithAdvisor(advisorId: String?, advisorName: String?, displayPic: String?) =
    ChatWithAdvisor(id = advisorId, username = advisorName, displayPic = displayPic)
