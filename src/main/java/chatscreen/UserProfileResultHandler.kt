package chatscreen

import app.raltedex.ProfileSheetClickHandler
import com.calvavo.raltedex.RalteDexFragment

/** The peer profile sheet opener, in the form the chat screen builds it (binding of the fragment). */
fun UserProfileResultHandler(fragment: RalteDexFragment) = ProfileSheetClickHandler(fragment, fragment.chatBinding)
