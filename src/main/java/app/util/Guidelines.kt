package app.util

import app.chatinfo.ChatRequestInfo
import com.calvavo.core.remoteconfig.models.Criteria

/** The remote-config guideline entries as the lines the chat request intro lists. */
fun List<Criteria>.toGuidelines(): List<ChatRequestInfo> = map { ChatRequestInfo(it.title, it.description) }
