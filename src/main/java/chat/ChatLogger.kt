package chat

import javax.inject.Inject

/** The chat screens' logger, as the bot's view model takes it. */
class ChatLogger @Inject constructor()
