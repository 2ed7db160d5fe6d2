/*
 * Runs a scripted chat bot and publishes its output as flows: typing state, message list, offered
 * answers, current input and navigation events. The tree loads lazily from a local file or the
 * bundled asset. waitFor starts the conversation the first time it is called, and submitResponse
 * advances it; both hold one mutex, so current and the flows change in one sequence. setInput
 * should come first, since userName labels every message. An answer submitted before the first
 * waitFor is dropped, because current is still null.
 */
package cytevia.bot

import android.content.Context
import android.content.SharedPreferences
import app.chat3.ChatMessage
import app.chat3.DeliveryStatus
import app.chat3.ReceivedChatMessage
import app.chat3.SentChatMessage
import com.calvavo.jumpingmindsdata.chat.CyteviaSessionMetaData
import com.calvavo.snugglesbot.CyteviaEvent
import com.calvavo.snugglesbot.impl.data.CyteviaInputType
import com.calvavo.snugglesbot.impl.data.CyteviaNode
import com.calvavo.snugglesbot.impl.data.CyteviaResponseMessage
import com.calvavo.snugglesbot.impl.data.CyteviaTree
import com.calvavo.snugglesbot.impl.datastore.ServerCyteviaTree
import com.google.gson.Gson
import cytevia.CyteviaEventSource
import cytevia.CyteviaInput
import cytevia.CyteviaRepository
import cytevia.CyteviaResponse
import data.cytevia.CyteviaAssets
import data.cytevia.CyteviaSessionManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mapper.toSnugglesTree
import ui.logCrashlyticsException

/**
 * The bot: walks its node tree (filesDir/cytevia_local.json when present, else the bundled
 * cytevia_default.json), telling each node's message after a short typing pause, offering the
 * node's answers (or its text input), recording the mood and issue answers in the session, and
 * turning an answer's trigger action into the [CyteviaEvent] of the same id, which home routes.
 */
@Singleton
class CyteviaBot @Inject constructor(
    @ApplicationContext private val context: Context,
    preferences: SharedPreferences,
) : CyteviaRepository, CyteviaEventSource {

    /**
     * Session store over the injected preferences; record() writes its metadata and post()
     * attaches it to events.
     */
    private val sessionManager = CyteviaSessionManager(preferences)
    /**
     * Parsed on first use, which is inside waitFor's lock, not at construction.
     */
    private val tree: CyteviaTree by lazy { loadTree() }
    /**
     * Keeps the first start and each submitResponse from running over one another's writes to
     * current and the flows.
     */
    private val mutex = Mutex()

    private val typing = MutableStateFlow(false)
    /**
     * Each addition assigns a new list, so the StateFlow sees a changed value and emits it.
     */
    private val conversation = MutableStateFlow<List<ChatMessage>>(emptyList())
    private val currentInput = MutableStateFlow(CyteviaInput())
    /**
     * Emptied as soon as an answer is taken, and refilled when tell reaches the last node of a
     * chain.
     */
    private val answers = MutableStateFlow<List<CyteviaResponse>>(emptyList())
    /**
     * No replay, so an event posted while nothing collects is lost. The 8-slot buffer lets tryEmit
     * succeed without suspending; it fails once 8 events wait.
     */
    private val actions = MutableSharedFlow<CyteviaEvent>(extraBufferCapacity = 8)

    /**
     * The node whose answers are on offer; null until the first tell, and submitResponse returns
     * early while it is null.
     */
    private var current: CyteviaNode? = null
    /**
     * Empty until setInput; used as the user's id on both message kinds.
     */
    private var userName: String = ""

    override val loadingState: Flow<Boolean> = typing
    override val topics: Flow<List<ChatMessage>> = conversation
    override val inputs: Flow<CyteviaInput> = currentInput
    override val responses: Flow<List<CyteviaResponse>> = answers
    override val events: Flow<CyteviaEvent> = actions

    private fun loadTree(): CyteviaTree {
        val local = File(context.filesDir, "cytevia_local.json")
        // A present local file wins; the bundled asset is read only when there is none.
        val json = if (local.exists()) local.readText() else CyteviaAssets.readAsset(context.assets, CyteviaAssets.defaultFileName)
        return try {
            Gson().fromJson(json, ServerCyteviaTree::class.java).toSnugglesTree()
        } catch (ex: Exception) {
            // A truncated or malformed local tree falls back to the bundled one.
            logCrashlyticsException(ex, "Error loading cytevia tree from ${local.name}")
            // Retry with the bundled tree. If that throws too, the exception leaves the lazy,
            // which stays uninitialized and tries again on the next access.
            Gson().fromJson(CyteviaAssets.readAsset(context.assets, CyteviaAssets.defaultFileName), ServerCyteviaTree::class.java).toSnugglesTree()
        }
    }

    override fun clearInput() {
        currentInput.value = CyteviaInput()
    }

    override fun setInput(metaData: CyteviaRepository.MetaData) {
        // Only the user name is kept from the metadata.
        userName = metaData.userName
    }

    /** The bot's turn: it starts the conversation once, then waits [duration] for the user. */
    override suspend fun waitFor(duration: Long) {
        mutex.withLock {
            // Tested under the lock, so two concurrent first calls start the conversation once.
            if (current == null) {
                // Called with the tree's version for its effect on the session store; its result
                // is not used.
                sessionManager.getSession(tree.version)
                tell(tree.startNodeId)
            }
        }
        // Waits after releasing the lock, so a submitResponse is not held up by the delay.
        delay(duration)
    }

    override suspend fun submitResponse(response: CyteviaResponse): Unit = mutex.withLock {
        val node = current ?: return@withLock
        // Match by id first, then by title ignoring case, so "YES" picks an answer titled "Yes".
        // Failing both, a node with a text input turns the typed text into an answer leading to
        // the input's next node. If nothing matches, chosen is null: the text is still shown, but
        // nothing follows.
        val chosen = node.responses.find { it.id == response.id }
            ?: node.responses.find { it.title.equals(response.title, ignoreCase = true) }
            ?: node.userInputType?.nextNodeId?.let { CyteviaResponseMessage(response.id, response.title, it, null) }
        // Metadata is recorded before the offered answers and input are cleared.
        record(node, chosen)
        answers.value = emptyList()
        clearInput()
        conversation.value = conversation.value + sent(response.title)
        // Pause before the bot replies; the lock is still held, so another answer waits.
        delay(USER_DELAY_IN_MILLIS)
        chosen?.nextNodeId?.let { tell(it) }
        // Runs after the reply chain, so its event comes after those messages are in the list.
        chosen?.triggerAction?.let { post(it) }
    }

    /** Tells [nodeId]'s message and every node it chains to, then offers the last one's answers. */
    private suspend fun tell(nodeId: String) {
        var node = tree.getNode(nodeId)
        while (node != null) {
            // Follows the chain, so current ends on its last node, the one whose answers are
            // offered.
            current = node
            typing.value = true
            // One pause per message: a chain of 3 nodes shows typing for about 1800 ms in all.
            delay(USER_DELAY_IN_MILLIS)
            conversation.value = conversation.value + received(node)
            node = node.nextNodeId?.let { tree.getNode(it) }
        }
        typing.value = false
        // If the first id finds no node, current is unchanged. Null stops here; an earlier node
        // has its answers offered again.
        val last = current ?: return
        // Null titles become empty button texts.
        answers.value = last.responses.map { CyteviaResponse(it.id, it.title.orEmpty()) }
        currentInput.value = last.userInputType?.toInput() ?: CyteviaInput()
    }

    /** Mood and issue answers go into the session's metadata. */
    private fun record(node: CyteviaNode, chosen: CyteviaResponseMessage?) {
        // A missing or blank metaId records nothing.
        val metaId = chosen?.metaId?.takeIf { it.isNotBlank() } ?: return
        val metaData = sessionManager.currentMetaData ?: CyteviaSessionMetaData()
        // Only "emotion" and "issues" nodes change the session; other types return without saving.
        when (node.metaDataType) {
            "emotion" -> metaData.userMoodId = metaId
            "issues" -> metaData.userIssueTagId = metaId
            else -> return
        }
        sessionManager.updateMetaData(metaData)
    }

    private fun post(triggerAction: String) {
        // Maps the action id to one of eight events; an unknown id posts nothing.
        val event = listOf(
            CyteviaEvent.ActionFindPeer, CyteviaEvent.ActionMCorners, CyteviaEvent.ActionPeaceCorner, CyteviaEvent.ActionInspire,
            CyteviaEvent.ActionInspireCreatePost, CyteviaEvent.ActionProfile, CyteviaEvent.ActionSettings, CyteviaEvent.ActionNotifications,
        ).find { it.id == triggerAction } ?: return
        // Only the peer, corners and peace-corner events carry the session metadata, read as it
        // stands when the event is posted.
        when (event) {
            is CyteviaEvent.ActionFindPeer -> event.cyteviaSessionMetaData = sessionManager.currentMetaData
            is CyteviaEvent.ActionMCorners -> event.cyteviaSessionMetaData = sessionManager.currentMetaData
            is CyteviaEvent.ActionPeaceCorner -> event.cyteviaSessionMetaData = sessionManager.currentMetaData
            else -> Unit
        }
        // tryEmit's result is ignored, so an event refused by a full buffer is dropped.
        actions.tryEmit(event)
    }

    /**
     * An edit-text input maps to TEXT_INPUT (1); every other type maps to 0.
     */
    private fun CyteviaInputType.toInput() = CyteviaInput(
        id = id,
        inputType = if (type == CyteviaInputType.VIEW_EDIT_TEXT) TEXT_INPUT else 0,
        hint = hint,
        text = text,
    )

    /**
     * The message id is the node id, so a node told twice yields two messages with the same id.
     */
    private fun received(node: CyteviaNode) = ReceivedChatMessage(
        messageId = node.nodeId,
        senderId = BOT_ID,
        receiverId = userName,
        message = node.message.text.orEmpty(),
        sessionId = "",
        conversationId = BOT_ID,
        createdAt = Instant.now(),
        imageUrl = node.message.imageUrl,
        isCyteviaMessage = true,
        beldaZaId = 0,
        connectionId = null,
    )

    /**
     * Each sent message gets a fresh random UUID as its id.
     */
    private fun sent(text: String) = SentChatMessage(
        messageId = UUID.randomUUID().toString(),
        senderId = userName,
        receiverId = BOT_ID,
        message = text,
        sessionId = "",
        conversationId = BOT_ID,
        createdAt = Instant.now(),
        imageUrl = null,
        status = DeliveryStatus.SENT,
        isCyteviaMessage = true,
        beldaZaId = 0,
        isSystemMessage = false,
        connectionId = null,
    )

    companion object {
        // Used both for each bot message and for the pause after the user's answer.
        private const val USER_DELAY_IN_MILLIS = 600L
        /** The input type of a free-text answer (the screen shows its text box for it). */
        const val TEXT_INPUT = 1
        // The bot's sender id and the conversation id of every message here.
        private const val BOT_ID = "cytevia"
    }
}
