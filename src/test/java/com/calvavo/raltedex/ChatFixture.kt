package com.calvavo.raltedex

import backend.BackendStandIn
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL

/**
 * A chat between a peer and an advisor on the backend stand-in, made the way the two apps make it:
 * both users register (REST), the advisor signs up as one, the peer asks for a chat (GraphQL
 * createChatRequest) and the advisor accepts it (acceptOrRejectChatRequest).
 */
class ChatFixture(private val backend: BackendStandIn, private val devices: String = "") {
    private val gson = Gson()

    /**
     * id and token come from the registration response's "id" and "access" fields. user keeps the
     * whole response, which tests read for fields such as device_id and username.
     */
    class Account(val id: String, val token: String, val user: Map<*, *>)

    lateinit var peer: Account
    lateinit var advisor: Account
    lateinit var chatId: String
    lateinit var sessionId: String

    fun create(): ChatFixture {
        // The suffix is added to each device id. For example, "-extension" gives
        // "advisor-device-extension" and "peer-device-extension".
        advisor = register("advisor-device$devices")
        call("PUT", "api/v1/users/${advisor.id}/become_advisor/", advisor.token, mapOf("is_advisor" to true))
        peer = register("peer-device$devices")
        // firstTag reads the tags with the peer's token, so the peer must already be registered.
        val tagId = firstTag()
        val request = graphql(peer.token, "mutation { createChatRequest(input: {tagId: \"$tagId\", moodRecording: \"low\"}) { data { id } } }")
        // path gives null when any key is missing, for example when the answer holds errors
        // instead of data, and the cast to String then throws.
        val requestId = path(request, "data", "createChatRequest", "data", "id") as String
        val accepted = graphql(advisor.token, "mutation { acceptOrRejectChatRequest(input: {chatRequestId: \"$requestId\", isAccepted: true}) { data { chat { id sessions { edges { node { id } } } } } } }")
        chatId = path(accepted, "data", "acceptOrRejectChatRequest", "data", "chat", "id") as String
        val sessions = path(accepted, "data", "acceptOrRejectChatRequest", "data", "chat", "sessions", "edges") as List<*>
        sessionId = path(sessions.first() as Map<*, *>, "node", "id") as String
        return this
    }

    /**
     * The peer verifies a phone number (OTP) and buys premium minutes: the order is one the test
     * itself marks paid (the payment provider here never captures money by itself).
     */
    fun peerWithPhoneAndMinutes(phone: String): ChatFixture {
        peerWithPhone(phone)
        val plans = path(graphql(peer.token, "{ getSubscriptionPlansByScreen(subscriptionFor: PREMIUM_CHAT_MINUTES) { id amount } }"),
            "data", "getSubscriptionPlansByScreen") as List<*>
        val plan = plans.first() as Map<*, *>
        backend.markNextOrderPaid()
        // Gson parses JSON numbers as Double, so toInt turns an amount such as 499.0 into the 499
        // that the query carries.
        val order = graphql(peer.token, "mutation { createOrder(input: {subscription: \"${plan["id"]}\", amount: ${(plan["amount"] as Number).toInt()}, currency: \"INR\", country: \"IN\"}) { data { orderId } } }")
        val orderId = path(order, "data", "createOrder", "data", "orderId") as String
        // The payment id is built from the order id, so order "o1" is recorded with "pay_o1".
        graphql(peer.token, "mutation { recordPayment(input: {orderId: \"$orderId\", paymentId: \"pay_$orderId\"}) { success } }")
        return this
    }

    /** The peer verifies a phone number (OTP); its wallet stays empty. */
    fun peerWithPhone(phone: String): ChatFixture {
        graphql(peer.token, "mutation { generateOtp(input: {phoneNumber: \"$phone\"}) { success } }")
        val verified = graphql(peer.token, "mutation { verifyOtp(input: {phoneNumber: \"$phone\", sentOtp: ${backend.lastOtp(phone)}}) { contactId } }")
        val contactId = path(verified, "data", "verifyOtp", "contactId") as String
        graphql(peer.token, "mutation { updateUser(input: {contactId: \"$contactId\"}) { success } }")
        return this
    }

    private fun register(deviceId: String): Account {
        val user = call("POST", "api/v2/users/", null, mapOf("device_id" to deviceId))
        return Account(user["id"] as String, user["access"] as String, user)
    }

    private fun firstTag(): String {
        val tags = gson.fromJson(raw("GET", "api/v1/tags/", peer.token, null), List::class.java)
        // Gson parses a numeric id as a Double, so a number 3 would give "3.0", while a string id
        // passes through unchanged.
        return ((tags.first() as Map<*, *>)["id"]).toString()
    }

    fun graphql(token: String, query: String): Map<*, *> = call("POST", "graphql", token, mapOf("query" to query))

    fun call(method: String, path: String, token: String?, body: Map<String, Any>?): Map<*, *> =
        gson.fromJson(raw(method, path, token, body), Map::class.java)

    private fun raw(method: String, path: String, token: String?, body: Map<String, Any>?): String {
        val connection = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(gson.toJson(body).toByteArray()) }
        }
        // HttpURLConnection throws when reading inputStream on an error status, so a rejected
        // request fails the calling test rather than returning a body.
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /**
     * Each key goes one map deeper. A missing key or a non-map node makes every later step null.
     */
    private fun path(root: Map<*, *>, vararg keys: String): Any? =
        keys.fold(root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }
}
