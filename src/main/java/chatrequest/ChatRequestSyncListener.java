/*
 * Declares a single callback that hands a ChatRequestStatusSyncService to its implementer.
 */
package chatrequest;

import com.calvavo.datastore.chat.chatrequest.ChatRequestStatusSyncService;

public interface ChatRequestSyncListener {
    void onSyncServiceChanged(ChatRequestStatusSyncService syncService);
}
