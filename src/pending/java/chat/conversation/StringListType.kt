package chat.conversation

import typetoken.TypeToken

/**
 * Subclassing keeps the List<String> type argument available at runtime despite erasure.
 */
internal class StringListType: TypeToken<List<String>>()
