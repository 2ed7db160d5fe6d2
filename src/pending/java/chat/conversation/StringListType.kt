package chat.conversation

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the List<String> type argument available at runtime despite erasure.
 */
internal class StringListType: TypeToken<List<String>>()
