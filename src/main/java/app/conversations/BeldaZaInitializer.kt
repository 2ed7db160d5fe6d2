/*
 * Clears notifications through the view model's conversation repository when its suspending entry
 * point runs.
 */
package app.conversations

import com.calvavo.home.conversations.ConversationListViewModel

class BeldaZaInitializer(private val model: ConversationListViewModel) {

    suspend fun invokeSuspend() {
        model.conversationRepository
            .clearNotifications()
    }
}
