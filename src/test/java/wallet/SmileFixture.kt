package wallet

import backend.BackendStandIn
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL

/**
 * JM cash the way a user earns it: the app's user (found by its device id) takes a chat as an advisor,
 * and the peer of that chat says it felt better (a "happy" chat feedback): a smile spread.
 */
class SmileFixture(private val backend: BackendStandIn) {
    private val gson = Gson()

    fun spreadSmile(deviceId: String, peerDeviceId: String = "peer-of-$deviceId") {
        val me = call("POST", "api/v2/users/", null, mapOf("device_id" to deviceId)) as Map<*, *>
        val myToken = me["access"] as String
        call("PUT", "api/v1/users/${me["id"]}/become_advisor/", myToken, mapOf("is_advisor" to true))
        val peer = (call("POST", "api/v2/users/", null, mapOf("device_id" to peerDeviceId)) as Map<*, *>)["access"] as String
        val tag = ((call("GET", "api/v1/tags/", peer, null) as List<*>).first() as Map<*, *>)["id"]
        val request = graphql(peer, "mutation { createChatRequest(input: {tagId: \"$tag\", moodRecording: \"low\"}) { data { id } } }")
        val accepted = graphql(myToken, "mutation { acceptOrRejectChatRequest(input: {chatRequestId: " +
            "\"${path(request, "createChatRequest", "data", "id")}\", isAccepted: true}) " +
            "{ data { chat { sessions { edges { node { id } } } } } } }")
        val edges = path(accepted, "acceptOrRejectChatRequest", "data", "chat", "sessions", "edges") as List<*>
        val session = path(edges.first(), "node", "id")!!
        val question = (call("GET", "api/v1/feedbacks/questions/", peer, null) as List<*>)
            .map { it as Map<*, *> }.first { it["type"] == "chat_peer" }["id"]!!
        // As the app sends it: the picked option in "comment"; no words typed, so no "user_response".
        call("POST", "api/v1/feedbacks/", peer, mapOf("type" to "chat_peer", "chat_session_id" to session,
            "comments" to listOf(mapOf("question" to mapOf("id" to question), "comment" to "happy"))))
    }

    /** The user, from another of its devices, redeems [amount] of its JM cash. */
    fun redeemElsewhere(deviceId: String, amount: Int) {
        val token = (call("POST", "api/v2/users/", null, mapOf("device_id" to deviceId)) as Map<*, *>)["access"] as String
        graphql(token, "mutation { redeemJmCash(input: {amount: $amount}) { data { wallet { balance } } } }")
    }

    private fun graphql(token: String, query: String): Any? =
        path(call("POST", "graphql", token, mapOf("query" to query)), "data")

    private fun call(method: String, path: String, token: String?, body: Map<String, Any>?): Any? {
        val connection = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(gson.toJson(body).toByteArray()) }
        }
        return gson.fromJson(connection.inputStream.bufferedReader().use { it.readText() }, Any::class.java)
    }

    private fun path(root: Any?, vararg keys: String): Any? = keys.fold(root) { node, key -> (node as? Map<*, *>)?.get(key) }
}
