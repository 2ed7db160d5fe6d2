/*
 * Runs a scripted chat over a node tree: bot nodes are stored as messages and followed through
 * their next-node ids, and user replies are matched to a node's responses, recorded, and used to
 * choose the next node. handleAction is the entry point: NoOp starts or continues the flow, and
 * ResponseAction handles a reply. Both paths reach processNodeAsMessage, which updates the shared
 * currentNode. cyteviaTree and cyteviaBotAnalyticsLogger are lateinit, so they must be assigned
 * before any of these calls. The typing LiveData shows whether more bot messages are on the way.
 */
package cytevia.bot.data

import androidx.lifecycle.MutableLiveData
import app.data.message.MessageDao
import com.calvavo.jumpingmindsdata.chat.CyteviaSessionMetaData
import com.calvavo.snugglesbot.impl.data.InternalCyteviaAction
import com.calvavo.snugglesbot.impl.data.CyteviaMessageEntity
import com.calvavo.snugglesbot.impl.data.CyteviaNode
import com.calvavo.snugglesbot.impl.data.CyteviaResponseMessage
import com.calvavo.snugglesbot.impl.data.CyteviaTree
import data.cytevia.CyteviaSessionManager
import java.time.Instant
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import cytevia.bot.analytics.CyteviaBotAnalyticsLogger

class CyteviaBotDataSource(
    private val sessionManager: CyteviaSessionManager,
    private val messageDao: MessageDao,
    private val typing: MutableLiveData<Boolean>,
) {

    lateinit var cyteviaTree: CyteviaTree

    lateinit var cyteviaBotAnalyticsLogger: CyteviaBotAnalyticsLogger

    /**
     * The last bot node shown. Null means the flow has not started yet, which makes NoOp begin at
     * the tree's start node.
     */
    private var currentNode: CyteviaNode? = null

    /**
     * Walks a chain of nodes recursively, storing each one and posting its trigger. For A→B→C,
     * where C has no next id, typing goes true, true, then false. If getNode returns null for a
     * next id, the walk stops and typing stays true.
     */
    suspend fun processNodeAsMessage(node: CyteviaNode) {
        currentNode = node
        messageDao.insert(node.nodeId, cyteviaTree.version, node.message)
        postEvent(node.triggerAction, sessionManager.currentMetaData)
        // Assigning MutableLiveData.value must happen on the main thread, so callers have to run
        // on it.
        typing.value = node.nextNodeId != null
        node.nextNodeId?.let { cyteviaTree.getNode(it) }?.let {
            processNodeAsMessage(it)
        }
    }

    suspend fun handleAction(action: InternalCyteviaAction) {
        withFreshCyteviaScope {
            when (action) {
                is InternalCyteviaAction.NoOp -> {
                    // A node without a follow-up ends the flow; no node at all starts from the tree's start node
                    if (currentNode != null && currentNode?.nextNodeId == null) return@withFreshCyteviaScope

                    val nextNodeId = currentNode?.nextNodeId ?: cyteviaTree.startNodeId
                    cyteviaTree.getNode(nextNodeId)?.let {
                        processNodeAsMessage(it)
                    }
                }
                is InternalCyteviaAction.ResponseAction -> {
                    val node = currentNode ?: return@withFreshCyteviaScope
                    val response = action.response
                    // Looks up the reply by id first. The title and free-text fallbacks below run
                    // only after the metadata step, so metadata comes only from an id match.
                    var responseNode = node.responses.find { it.id == response.id }

                    // With no current metadata, a new CyteviaSessionMetaData is filled in. It is
                    // saved only for the "emotion" and "issues" node types.
                    val metaData = sessionManager.currentMetaData ?: CyteviaSessionMetaData()
                    when (node.metaDataType) {
                        "emotion" -> {
                            responseNode?.metaId?.let {
                                // A blank metaId keeps the earlier value, but the metadata is
                                // still saved.
                                if(it.isNotBlank()) {
                                    metaData.userMoodId = it
                                }
                            }
                            sessionManager.updateMetaData(metaData)
                        }
                        "issues" -> {
                            responseNode?.metaId?.let {
                                if(it.isNotBlank()) {
                                    metaData.userIssueTagId = it
                                }
                            }
                            sessionManager.updateMetaData(metaData)
                        }
                        else -> {
                        }
                    }

                    // Matching order is id, then title ignoring case, then free text through the
                    // node's userInputType. When neither of the first two matches, the node needs
                    // a userInputType.
                    if (responseNode == null) {
                        responseNode = node.responses.find { it.title.equals(response.title, ignoreCase = true) }

                        if (responseNode == null) {
                            // Free text input continues with the input type's next node
                            responseNode = node.userInputType!!.nextNodeId
                                ?.let { nextNodeId ->
                                    CyteviaResponseMessage(
                                        response.id,
                                        response.title,
                                        nextNodeId,
                                        null
                                    )
                                }
                        }
                    }

                    val session = sessionManager.getSession(cyteviaTree.version)
                    // Stores the user's reply as a SENT row. user_text and next_node_id are null
                    // when nothing matched.
                    messageDao.insert(CyteviaMessageEntity(
                        session_id = session.id,
                        message = "",
                        user_text = responseNode?.title,
                        userid = null,
                        response_type = "SENT",
                        current_node_id = node.nodeId,
                        next_node_id = responseNode?.nextNodeId,
                        created_at = Instant.now(),
                        version = 1
                    ))

                    val nextNode = responseNode?.nextNodeId?.let { cyteviaTree.getNode(it) }

                    // The two 600 ms pauses put 1.2 s before the next node, with the typing
                    // indicator on for the second half.
                    delay(USER_DELAY_IN_MILLIS)
                    typing.value = true
                    delay(USER_DELAY_IN_MILLIS)

                    // If there is no next node, typing is cleared here because
                    // processNodeAsMessage never runs to clear it.
                    nextNode?.let {
                        processNodeAsMessage(it)
                    } ?: run {
                        typing.value = false
                    }

                    // The reply's trigger is posted only after the whole next-node chain has been
                    // processed.
                    postEvent(responseNode?.triggerAction, sessionManager.currentMetaData)

                    // Read after processNodeAsMessage, so this is the last node of the new chain,
                    // not the node that was answered, unless there was no next node.
                    val current = currentNode
                    cyteviaBotAnalyticsLogger.analytics.logEvent(
                        "cytevia_bot__respond",
                        hashMapOf(
                            "session_created_at_in_millis" to session.createdAtInMillis,
                            "session_tree_version" to session.treeVersion,
                            "session_mood_via_cytevia" to "${session.metaInformation?.userMoodId}",
                            "session_issue_tag_via_cytevia" to "${session.metaInformation?.userIssueTagId}",
                            "current_node_id" to "${current?.nodeId}",
                            "current_node_message" to "${current?.message?.text}",
                            "current_node_image_url" to "${current?.message?.imageUrl}",
                            "current_node_responses" to "${current?.responses}",
                            "current_node_input_type" to "${current?.userInputType}",
                            "current_node_metadata_type" to "${current?.metaDataType}",
                            "current_node_json" to "$current",
                            "next_node_id" to "${current?.nextNodeId}",
                            "response_node_id" to "${responseNode?.id}",
                            "response_node_message" to "${responseNode?.title}",
                            "response_node_trigger_action" to "${responseNode?.triggerAction}",
                            "response_metadata_id" to "${responseNode?.metaId}",
                            "response_next_node_id" to "${responseNode?.nextNodeId}",
                        )
                    )
                }
            }
        }
    }

    private suspend fun withFreshCyteviaScope(block: suspend () -> Unit) {
        // coroutineScope waits for any child coroutines started inside the block, and
        // return@withFreshCyteviaScope ends only the block.
        coroutineScope {
            block()
        }
    }

    private suspend fun postEvent(triggerAction: String?, metaData: CyteviaSessionMetaData?) {
        // A null or blank trigger sends nothing, not even the metadata. When both are sent, the
        // action string goes before the metadata.
        if (triggerAction.isNullOrBlank()) return
        AppScope.eventChannel.send(triggerAction)

        metaData?.let {
            AppScope.eventChannel.send(it)
        }
    }

    companion object {
        private const val USER_DELAY_IN_MILLIS = 600L
    }
}
