/*
 * Reads the bundled tree asset, parses it with Gson into the server model and maps it with
 * `toSnugglesTree`. It then gathers every link of every node: the node's next id, its user-input
 * next id and each response's next id. Each link must name a node in the tree, and the start
 * node's next node must carry emotion metadata.
 */
package data.cytevia

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.calvavo.snugglesbot.impl.datastore.ServerCyteviaTree
import com.google.gson.Gson
import mapper.toSnugglesTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bot's bundled tree, read the way CyteviaDataLoader reads it, resolves every link it names. */
@RunWith(RobolectricTestRunner::class)
class CyteviaDefaultTreeTest {
    @Test
    fun bundledTreeLinksResolve() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val json = CyteviaAssets.readAsset(context.assets, CyteviaAssets.defaultFileName)
        val tree = Gson().fromJson(json, ServerCyteviaTree::class.java).toSnugglesTree()

        val start = tree.getNode(tree.startNodeId)!!
        // `nodes` holds inner maps of nodes, so values are flattened twice. `listOfNotNull` drops
        // absent node and user-input links; response links are kept as they are.
        val links = tree.nodes.values.flatMap { it.values }.flatMap { node ->
            listOfNotNull(node.nextNodeId, node.userInputType?.nextNodeId) + node.responses.map { it.nextNodeId }
        }
        // The link id is the assertion message, so a failure names the dangling id.
        links.forEach { assertNotNull(it, tree.getNode(it)) }
        assertEquals("emotion", tree.getNode(start.nextNodeId!!)!!.metaDataType)
    }
}
