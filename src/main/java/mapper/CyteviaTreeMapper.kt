/*
 * Copies the parsed tree node by node into the bot's own classes, keeping both map levels and
 * their keys. startNodeId and version pass through unchanged.
 */
package mapper

import com.calvavo.snugglesbot.impl.data.CyteviaInputType
import com.calvavo.snugglesbot.impl.data.CyteviaMessage
import com.calvavo.snugglesbot.impl.data.CyteviaNode
import com.calvavo.snugglesbot.impl.data.CyteviaResponseMessage
import com.calvavo.snugglesbot.impl.data.CyteviaTree
import com.calvavo.snugglesbot.impl.datastore.ServerCyteviaTree

/**
 * Maps the bot tree as read from JSON (asset or server) to the tree the bot walks.
 */
fun ServerCyteviaTree.toSnugglesTree(): CyteviaTree = CyteviaTree(
    nodes = nodes.mapValues { (_, group) ->
        group.mapValues { (_, node) ->
            CyteviaNode(
                nodeId = node.nodeId,
                message = CyteviaMessage(node.message.text, node.message.imageUrl),
                responses = node.responses.orEmpty().map {
                    // A node whose responses are null maps to an empty list; otherwise each server
                    // response becomes one response message.
                    CyteviaResponseMessage(it.id, it.title, it.nextNodeId, it.triggerAction, it.metaId)
                },
                nextNodeId = node.nextNodeId,
                userInputType = node.userInputType?.let {
                    // Input settings exist only when the server node has a userInputType block,
                    // and otherwise stay null. The server's nextNode field becomes nextNodeId.
                    CyteviaInputType(type = it.inputType, hint = it.inputHint, text = it.inputText, nextNodeId = it.nextNode)
                },
                metaDataType = node.metaDataType
            )
        }
    },
    startNodeId = startNodeId,
    version = version
)
