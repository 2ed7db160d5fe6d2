package chatrequest

import app.chat2.ChatDetails
import app.user.BaseUser

/** The chat's member as the app's user model; the record id is kept as objectId. */
fun ChatDetails.User?.toInputData(): BaseUser = BaseUser(
    id = this?.userId.toString(),
    username = this?.username,
    displayPic = this?.profile?.displayPic,
    createdAt = this?.createdAt?.toString(),
    objectId = this?.id,
    isBlackListed = this?.isBlacklisted
)

/** The chat's advisor as the app's user model; the record id is kept as objectId. */
fun ChatDetails.Advisor?.toInputData(): BaseUser = BaseUser(
    id = this?.userId.toString(),
    username = this?.username,
    displayPic = this?.profile?.displayPic,
    createdAt = this?.createdAt?.toString(),
    objectId = this?.id,
    isBlackListed = this?.isBlacklisted
)

fun ChatDetails.User?.toDomain(): BaseUser = toInputData()

fun ChatDetails.Advisor?.toDomain(): BaseUser = toInputData()
