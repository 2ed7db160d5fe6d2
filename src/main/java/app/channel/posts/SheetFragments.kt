package app.channel.posts

import app.ui.base.SheetFragment
import app.user.BaseUser

/**
 * The author profile sheet of a post: the author, the smiles they spread (shown as a percentage)
 * and the chats they had.
 */
fun SheetFragment(baseUser: BaseUser, smilesSpread: String?, chatsCount: String?): SheetFragment =
    SheetFragment(profile = baseUser, subtitle = chatsCount, progress = smilesSpread)
