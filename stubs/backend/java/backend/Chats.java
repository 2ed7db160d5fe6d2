// Stand-in for the app's backend (chat requests, chats, sessions, feedback, preferred advisors, blocks), which can't be had here.
package backend;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.RuntimeWiring;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.LinkedHashMap;

import static backend.BackendStandIn.Fail;
import static backend.BackendStandIn.conn;
import static backend.BackendStandIn.integer;
import static backend.BackendStandIn.list;
import static backend.BackendStandIn.m;
import static backend.BackendStandIn.map;
import static backend.BackendStandIn.notFound;
import static backend.BackendStandIn.now;
import static backend.BackendStandIn.obj;
import static backend.BackendStandIn.page;
import static backend.BackendStandIn.str;
import static backend.Schema.arg;
import static backend.Schema.input;
import static backend.Schema.me;

/**
 * Chat requests (INITIATED until an advisor accepts or rejects, the requester cancels, or REQUEST_MINUTES pass),
 * chats between a user and an advisor with their sessions, feedback, preferred advisors and blocks.
 */
class Chats {
    static final int REQUEST_MINUTES = 15;
    static final int SESSION_MINUTES = 30;
    static final int QUOTA_DAYS = 7;
    static final int QUOTA_SESSIONS = 3;
    static final double GOOD_FEEDBACK_REWARD = 10;

    private final BackendStandIn server;
    private final Map<String, Map<String, Object>> requests = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> chats = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> sessions = new LinkedHashMap<>();
    private final List<Map<String, Object>> questions = new ArrayList<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final List<Map<String, Object>> preferred = new ArrayList<>();
    private final List<Map<String, Object>> blocks = new ArrayList<>();

    Chats(BackendStandIn server) {
        this.server = server;
        String[][] seed = {{"app", "How was your experience with the app?"},
                {"chat_peer", "How did you feel after the chat?"}, {"chat_mwarrior", "How was the person you talked to?"}};
        for (String[] q : seed) {
            questions.add(m("id", server.newId(), "question", q[1], "type", q[0], "status", "ACTIVE",
                    "choices", map(List.of("happy", "neutral", "sad"), o -> m("option", o, "image_url", null)),
                    "created_at", now(), "modified_at", now(), "text_box_enabled", true));
        }
    }

    // ---- state rules ----

    boolean blocked(Map<String, Object> a, Map<String, Object> b) {
        for (Map<String, Object> block : blocks) {
            if ((block.get("blockedBy") == a && block.get("blockedUser") == b) || (block.get("blockedBy") == b && block.get("blockedUser") == a)) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> request(Object id) {
        Map<String, Object> r = requests.get(str(id));
        if (r == null) throw notFound("Chat request " + id);
        if ("INITIATED".equals(r.get("status"))
                && Instant.parse(str(r.get("createdAt"))).plus(Duration.ofMinutes(REQUEST_MINUTES)).isBefore(Instant.now())) {
            r.put("status", "TIMED_OUT");
        }
        return r;
    }

    String status(Map<String, Object> request) {
        return str(request(request.get("id")).get("status"));
    }

    private Map<String, Object> chat(Object id, Map<String, Object> me) {
        // the app names a chat by its global id (GraphQL) or by the part after ':' of it (REST paths)
        Map<String, Object> c = chats.containsKey(str(id)) ? chats.get(str(id)) : chats.get(globalId(str(id)));
        if (c == null || "DELETED".equals(c.get("status")) || (c.get("user") != me && c.get("advisor") != me)) throw notFound("Chat " + id);
        for (Object o : list(c.get("_sessions"))) {
            Map<String, Object> s = obj(o);
            if ("ONGOING".equals(s.get("status")) && s.get("startTime") != null && Instant.parse(str(s.get("startTime")))
                    .plusSeconds(((Number) s.get("duration")).longValue()).isBefore(Instant.now())) {
                end(s);
            }
        }
        return c;
    }

    /** A chat's global id, as a GraphQL node id: Base64 of "ChatType:<id>". */
    static String globalId(String id) {
        return java.util.Base64.getEncoder().encodeToString(("ChatType:" + id).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A session's GraphQL node id: Base64 of "ChatSessionType:<id>" (the app reads a REST session's id into this form). */
    static String sessionGlobalId(Object id) {
        return java.util.Base64.getEncoder().encodeToString(("ChatSessionType:" + id).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A session named by its id or by its GraphQL node id (the app sends the one its GraphQL reads gave it). */
    private Map<String, Object> session(Object id) {
        return sessions.values().stream().filter(s -> str(id).equals(s.get("id")) || str(id).equals(sessionGlobalId(s.get("id"))))
                .findFirst().orElse(null);
    }

    private static void end(Map<String, Object> session) {
        session.put("status", "ENDED");
        session.put("endTime", now());
        session.put("modifiedAt", now());
    }

    private Map<String, Object> session(Map<String, Object> chat, boolean paid, double minutes, String type, String status) {
        for (Object o : list(chat.get("_sessions"))) if (!"ENDED".equals(obj(o).get("status"))) end(obj(o));
        return addSession(chat, paid, minutes, type, status);
    }

    /** A paid extension order (Payments.recordPayment) waits as an UPCOMING session beside the ongoing one; resumeChat starts it. */
    void paidExtension(Object chatId, Map<String, Object> payer, double minutes) {
        addSession(chat(chatId, payer), true, minutes, "EXTENSION", "UPCOMING");
    }

    /** A new session of [minutes], first in the chat's list (its duration in seconds, as the app reads it); the chat's other sessions stay as they are. */
    private Map<String, Object> addSession(Map<String, Object> chat, boolean paid, double minutes, String type, String status) {
        Map<String, Object> s = m("id", server.newId(), "createdAt", now(), "modifiedAt", now(), "status", status,
                "isPaid", paid, "startTime", status.equals("ONGOING") ? now() : null, "endTime", null,
                "advisorResponse", "ACCEPTED", "peerResponse", status.equals("ONGOING") ? "ACCEPTED" : "PENDING",
                "extensionStatus", null, "extensionEnabled", true, "duration", minutes * 60,
                "connectionId", UUID.randomUUID().toString(), "type", type, "_chat", chat);
        list(chat.get("_sessions")).add(0, s);
        sessions.put(str(s.get("id")), s);
        chat.put("status", "ONGOING");
        chat.put("modifiedAt", now());
        return s;
    }

    private static double matchScore(Map<String, Object> request, Map<String, Object> advisor) {
        Map<String, Object> profile = obj(advisor.get("profile"));
        List<Object> tags = new ArrayList<>(list(profile.get("advisorTags")));
        tags.addAll(list(profile.get("userTags")));
        if (tags.contains(request.get("tag"))) return 1.0;
        List<Object> wanted = list(obj(obj(request.get("user")).get("profile")).get("userTags"));
        long common = wanted.stream().filter(tags::contains).count();
        return wanted.isEmpty() ? 0.5 : 0.5 * common / wanted.size();
    }

    /** Takes one chat from the user's quota (initial chats first, then the daily free one), or premium minutes when paid. */
    private String spend(Map<String, Object> me, boolean paid) {
        if (paid) {
            return server.payments.minutes(me) >= Payments.MIN_RECONNECT_MINUTES ? "paid" : null;
        }
        server.users.quota(me);
        for (String key : List.of("initialChatsLeft", "freeChatsLeft")) {
            if (integer(me.get(key)) > 0) {
                me.put(key, integer(me.get(key)) - 1);
                return key;
            }
        }
        return null;
    }

    private Object newRequest(DataFetchingEnvironment env, String type) {
        Map<String, Object> me = me(env);
        Map<String, Object> in = input(env);
        boolean paid = Boolean.TRUE.equals(in.get("isPaid"));
        Map<String, Object> target = null;
        if (in.get("preferredAdvisorId") != null) {
            target = server.users.byId(str(in.get("preferredAdvisorId")));
            if (blocked(me, target)) return m("success", false, "errorMessage", "You can't reach this person");
        }
        for (Map<String, Object> r : requests.values()) {
            if (r.get("user") == me && "INITIATED".equals(request(r.get("id")).get("status"))) {
                return m("success", false, "errorMessage", "You already have a pending chat request");
            }
        }
        String spent = spend(me, paid);
        if (spent == null) throw new Fail(400, "limit_reached", paid ? "Not enough premium minutes" : "No free chats left");
        boolean newUser = chats.values().stream().noneMatch(c -> c.get("user") == me);
        Map<String, Object> r = m("id", server.newId(), "createdAt", now(), "modifiedAt", now(),
                "moodRecording", in.get("moodRecording"), "status", "INITIATED", "newUser", newUser, "type", type,
                "isPaid", paid, "tag", server.users.tag(in.get("tagId")), "match", null, "user", me, "advisor", null,
                "matchScore", null, "chat", null, "_target", target, "_spent", spent, "_rejectedBy", new ArrayList<>());
        requests.put(str(r.get("id")), r);
        for (Map<String, Object> advisor : server.users.users.values()) {
            if (advisor != me && Boolean.TRUE.equals(advisor.get("isAdvisor")) && !Boolean.TRUE.equals(advisor.get("deleted"))
                    && (target == null || target == advisor) && !blocked(me, advisor)) {
                server.users.notify(advisor, "CHAT_REQUEST", "Someone needs a listener", "A chat request about "
                        + server.users.tag(in.get("tagId")).get("displayName"), r);
            }
        }
        return m("success", true, "data", r);
    }

    private Object respond(DataFetchingEnvironment env) {
        Map<String, Object> me = me(env);
        Map<String, Object> in = input(env);
        Map<String, Object> r = request(in.get("chatRequestId"));
        if (!"INITIATED".equals(r.get("status"))) throw new Fail(400, "unavailable", "Chat request is no longer available");
        if (r.get("user") == me) throw new Fail(400, "invalid", "You can't answer your own chat request");
        if (r.get("_target") != null && r.get("_target") != me) throw new Fail(403, "permission_denied", "Chat request is meant for someone else");
        if (!Boolean.TRUE.equals(in.get("isAccepted"))) {
            list(r.get("_rejectedBy")).add(me);
            if (r.get("_target") == null) {
                Map<String, Object> seen = new LinkedHashMap<>(r);
                seen.put("status", "REJECTED");
                return m("success", true, "data", seen);
            }
            r.put("status", "REJECTED");
            r.put("modifiedAt", now());
            return m("success", true, "data", r);
        }
        double score = matchScore(r, me);
        r.put("status", "ACCEPTED");
        r.put("advisor", me);
        r.put("matchScore", score);
        r.put("match", m("score", (int) Math.round(score * 100), "description", List.of(score >= 1.0 ? "Shares your topic" : "A kind listener")));
        r.put("modifiedAt", now());
        Map<String, Object> user = obj(r.get("user"));
        Map<String, Object> c = chats.values().stream()
                .filter(x -> x.get("user") == user && x.get("advisor") == me && !"DELETED".equals(x.get("status")))
                .findFirst().orElse(null);
        if (c == null) {
            c = m("id", globalId(server.newId()), "createdAt", now(), "modifiedAt", now(), "status", "ONGOING", "tag", r.get("tag"),
                    "user", user, "advisor", me, "userFeedback", null,
                    "quota", m("daysLeft", QUOTA_DAYS, "resetDate", Instant.now().plus(Duration.ofDays(QUOTA_DAYS)).toString(),
                            "quotaLeft", QUOTA_SESSIONS),
                    "_sessions", new ArrayList<>(), "blocked", m("byPeer", false, "byAdvisor", false),
                    "reports", m("byPeer", false, "byAdvisor", false));
            chats.put(str(c.get("id")), c);
        } else {
            Map<String, Object> quota = obj(c.get("quota"));
            quota.put("quotaLeft", Math.max(0, integer(quota.get("quotaLeft")) - 1));
        }
        boolean paid = Boolean.TRUE.equals(r.get("isPaid"));
        if (paid) server.payments.debitMinutes(user, Payments.MIN_RECONNECT_MINUTES, "Chat with " + me.get("username"));
        // the requester asked for the chat and the advisor takes it: both have answered, the session starts
        session(c, paid, paid ? Payments.MIN_RECONNECT_MINUTES : SESSION_MINUTES, paid ? "PAID" : "FREE", "ONGOING");
        r.put("chat", c);
        server.users.notify(user, "CHAT_REQUEST_ACCEPTED", "Someone is here for you", me.get("username") + " accepted your chat request", r);
        return m("success", true, "data", r);
    }

    // ---- REST shapes ----

    private static String lower(Object value) {
        return value == null ? null : str(value).toLowerCase(java.util.Locale.ROOT);
    }

    /** REST answers name a session's status, type and responses in lower case (GraphQL in upper case). */
    static Map<String, Object> restSession(Map<String, Object> s) {
        return s == null ? null : m("id", s.get("id"), "status", lower(s.get("status")), "created_at", s.get("createdAt"),
                "modified_at", s.get("modifiedAt"), "duration", str(s.get("duration")), "is_paid", s.get("isPaid"),
                "connection_id", s.get("connectionId"), "type", lower(s.get("type")), "advisor_response", lower(s.get("advisorResponse")),
                "peer_response", lower(s.get("peerResponse")), "extension_status", s.get("extensionStatus"),
                "extension_enabled", s.get("extensionEnabled"), "start_time", s.get("startTime"), "end_time", s.get("endTime"));
    }

    private Map<String, Object> block(Map<String, Object> me, Map<String, Object> other, String reason, Object contentId) {
        if (other == me) throw new Fail(400, "invalid", "You can't block yourself");
        Map<String, Object> b = m("id", server.newId(), "blockedUser", other, "blockedBy", me, "reason", reason,
                "contentId", contentId, "createdAt", now(), "modifiedAt", now());
        blocks.add(b);
        return b;
    }

    void routes() {
        server.route("GET", "api/v1/chats/([^/]+)/([^/]+)/", true, req -> {
            Map<String, Object> c = chat(req.group(1), req.user());
            // The second segment is a participant's user id (the app passes one), or "user" (the app says "peer") / "advisor".
            String who = req.group(2);
            Map<String, Object> u = who.equals(obj(c.get("advisor")).get("id")) || who.equalsIgnoreCase("advisor") ? obj(c.get("advisor"))
                    : who.equals(obj(c.get("user")).get("id")) || who.equalsIgnoreCase("user") || who.equalsIgnoreCase("peer") ? obj(c.get("user")) : null;
            if (u == null) throw notFound("Participant " + who);
            Map<String, Object> p = obj(u.get("profile"));
            Map<String, Object> theme = obj(p.get("theme"));
            Map<String, Object> request = requests.values().stream().filter(r -> r.get("chat") == c).reduce((a, b) -> b).orElse(null);
            long advisorChats = chats.values().stream().filter(x -> x.get("advisor") == u).count();
            return m("id", u.get("id"), "username", u.get("username"), "display_pic", p.get("displayPic"),
                    "match", request == null ? null : request.get("match"), "mantra", p.get("mantra"),
                    "smiles_spread", str(p.get("smilesSpread")), "advisor_chats", String.valueOf(advisorChats),
                    "created_at", u.get("createdAt"),
                    "backgroundTheme", theme == null ? null : m("id", theme.get("id"), "image_url", theme.get("imageUrl")));
        });
        server.route("GET", "api/v2/chats/extension/([^/]+)/", true, req -> {
            Map<String, Object> c = chat(req.group(1), req.user());
            Map<String, Object> ongoing = null;
            boolean upcoming = false;
            for (Object o : list(c.get("_sessions"))) {
                if ("ONGOING".equals(obj(o).get("status")) && ongoing == null) ongoing = obj(o);
                if ("UPCOMING".equals(obj(o).get("status"))) upcoming = true;
            }
            return m("subscriptions", server.payments.restPlans("PREMIUM_CHAT_EXTENSIONS", obj(c.get("user"))),
                    "wallet", server.payments.restWallet(server.payments.wallet(obj(c.get("user")), "MINUTES")),
                    "ongoing_session", restSession(ongoing), "has_upcoming_session", upcoming);
        });
        server.route("GET", "api/v1/feedbacks/questions/", true, req -> new ArrayList<>(questions));
        server.route("POST", "api/v1/feedbacks/", true, req -> {
            Map<String, Object> me = req.user();
            Map<String, Object> body = req.json();
            String type = str(body.get("type"));
            if (questions.stream().noneMatch(q -> q.get("type").equals(type))) throw new Fail(400, "invalid", "Unknown feedback type " + type);
            Map<String, Object> s = null;
            Map<String, Object> other = null;
            if (body.get("chat_session_id") != null) {
                s = session(body.get("chat_session_id"));
                if (s == null) throw notFound("Chat session " + body.get("chat_session_id"));
                Map<String, Object> c = chat(obj(s.get("_chat")).get("id"), me);
                other = c.get("user") == me ? obj(c.get("advisor")) : obj(c.get("user"));
                for (Map<String, Object> f : feedbacks) {
                    if (f.get("session") == s && f.get("user") == me) throw new Fail(400, "duplicate", "Feedback already given");
                }
                if (c.get("user") == me) c.put("userFeedback", m("type", type));
            }
            List<Object> comments = new ArrayList<>();
            boolean good = false;
            for (Object o : list(body.get("comments"))) {
                Map<String, Object> comment = obj(o);
                String qid = str(obj(comment.get("question")).get("id"));
                Map<String, Object> q = questions.stream().filter(x -> x.get("id").equals(qid)).findFirst()
                        .orElseThrow(() -> notFound("Question " + qid));
                good |= "happy".equals(comment.get("comment"));
                comments.add(m("id", server.newId(), "question", m("id", q.get("id"), "question", q.get("question"),
                        "text_box_enabled", q.get("text_box_enabled")), "comment", comment.get("comment"),
                        "user_response", comment.get("user_response")));
            }
            Map<String, Object> f = m("id", server.newId(), "type", type, "session", s, "user", me, "feedbackFor", other,
                    "comments", comments, "createdAt", now());
            feedbacks.add(0, f);
            if (other != null && good) {
                other.put("goodFeedbacksCount", integer(other.get("goodFeedbacksCount")) + 1);
                Map<String, Object> p = obj(other.get("profile"));
                p.put("smilesSpread", integer(p.get("smilesSpread")) + 1);
                server.payments.reward(other, GOOD_FEEDBACK_REWARD, "A smile spread");
                server.users.notify(other, "FEEDBACK", "You spread a smile", me.get("username") + " felt better after your chat", null);
            }
            return m("id", f.get("id"), "type", type, "chat_session", s == null ? null : s.get("id"), "comments", comments,
                    "created_at", f.get("createdAt"), "modified_at", f.get("createdAt"));
        });
        server.route("POST", "api/v1/users/block/", true, req -> {
            Map<String, Object> body = req.json();
            block(req.user(), server.users.byId(str(body.get("user_id"))), str(body.get("reason")),
                    str(body.get("entity_type")) + ":" + str(body.get("entity_id")));
            return m("user_id", str(body.get("user_id")), "blocked", true);
        });
    }

    // ---- GraphQL ----

    void wire(RuntimeWiring.Builder wiring) {
        wiring.type("ChatType", t -> t
                .dataFetcher("sessions", env -> conn(page(list(env.<Map<String, Object>>getSource().get("_sessions")),
                        arg(env, "offset"), arg(env, "first"))))
                .dataFetcher("isPreferredAdvisor", env -> {
                    Map<String, Object> c = env.getSource();
                    return preferred.stream().anyMatch(p -> p.get("_owner") == c.get("user") && p.get("advisor") == c.get("advisor"));
                }));
        wiring.type("ChatSessionType", t -> t.dataFetcher("id", env -> sessionGlobalId(env.<Map<String, Object>>getSource().get("id"))));
        wiring.type("ChatRequestType", t -> t.dataFetcher("matchScore", env -> {
            Map<String, Object> r = env.getSource();
            Map<String, Object> me = env.getGraphQlContext().get("user");
            return r.get("matchScore") != null || me == null || r.get("user") == me ? r.get("matchScore") : matchScore(r, me);
        }));
        wiring.type("Query", t -> t
                .dataFetcher("availableChatRequests", env -> {
                    Map<String, Object> me = me(env);
                    List<Map<String, Object>> open = new ArrayList<>();
                    for (Map<String, Object> r : requests.values()) {
                        if ("INITIATED".equals(request(r.get("id")).get("status")) && r.get("user") != me
                                && (r.get("_target") == null || r.get("_target") == me)
                                && !list(r.get("_rejectedBy")).contains(me) && !blocked(me, obj(r.get("user")))) {
                            open.add(0, r);
                        }
                    }
                    return conn(page(open, 0, arg(env, "first")));
                })
                .dataFetcher("getUserChatRequestById", env -> {
                    Map<String, Object> r = request(arg(env, "chatRequestId"));
                    Map<String, Object> me = me(env);
                    if (r.get("user") != me && r.get("advisor") != me && r.get("_target") != me && r.get("_target") != null) {
                        throw notFound("Chat request " + r.get("id"));
                    }
                    return r;
                })
                .dataFetcher("getUserChats", env -> {
                    Map<String, Object> me = me(env);
                    // Without isAdvisor: the chats of both sides (the app asks once and splits them by the advisor).
                    Object isAdvisor = arg(env, "isAdvisor");
                    String side = Boolean.TRUE.equals(isAdvisor) ? "advisor" : "user";
                    List<Map<String, Object>> mine = new ArrayList<>();
                    for (Map<String, Object> c : chats.values()) {
                        boolean mySide = isAdvisor == null ? c.get("user") == me || c.get("advisor") == me : c.get(side) == me;
                        if (mySide && !"DELETED".equals(c.get("status"))) mine.add(chat(c.get("id"), me));
                    }
                    mine.sort((a, b) -> str(b.get("modifiedAt")).compareTo(str(a.get("modifiedAt"))));
                    return conn(mine);
                })
                .dataFetcher("getUserChatById", env -> chat(arg(env, "chatId"), me(env)))
                .dataFetcher("feedbackList", env -> {
                    Map<String, Object> me = me(env);
                    List<Object> mine = new ArrayList<>();
                    for (Map<String, Object> f : feedbacks) {
                        if (f.get("feedbackFor") != me) continue;
                        Map<String, Object> ref = m("id", f.get("id"));
                        mine.add(m("id", f.get("id"), "user", f.get("user"), "feedbackFor", me, "feedbackComment",
                                conn(map(list(f.get("comments")), c -> m("id", obj(c).get("id"), "feedback", ref,
                                        "userResponse", obj(c).get("user_response"), "comment", obj(c).get("comment"))))));
                    }
                    return conn(page(mine, 0, arg(env, "first")));
                })
                .dataFetcher("getPreferredAdvisors", env -> {
                    Map<String, Object> me = me(env);
                    List<Map<String, Object>> mine = new ArrayList<>();
                    for (Map<String, Object> p : preferred) if (p.get("_owner") == me && !blocked(me, obj(p.get("advisor")))) mine.add(p);
                    return conn(page(mine, arg(env, "offset"), arg(env, "first")));
                }));
        wiring.type("Mutation", t -> t
                .dataFetcher("createChatRequest", env -> newRequest(env, "NEW"))
                .dataFetcher("reconnectRequest", env -> newRequest(env, "RECONNECT"))
                .dataFetcher("acceptOrRejectChatRequest", this::respond)
                .dataFetcher("cancelChatRequest", env -> {
                    Map<String, Object> me = me(env);
                    Map<String, Object> r = request(input(env).get("chatRequestId"));
                    if (r.get("user") != me) throw notFound("Chat request " + r.get("id"));
                    if (!"INITIATED".equals(r.get("status"))) throw new Fail(400, "invalid", "Chat request is " + r.get("status"));
                    r.put("status", "CANCELLED");
                    r.put("modifiedAt", now());
                    String spent = str(r.get("_spent"));
                    if (!"paid".equals(spent)) me.put(spent, integer(me.get(spent)) + 1);
                    return m("success", true, "data", r);
                })
                .dataFetcher("endChat", env -> {
                    Map<String, Object> c = chat(input(env).get("chatId"), me(env));
                    for (Object o : list(c.get("_sessions"))) if (!"ENDED".equals(obj(o).get("status"))) end(obj(o));
                    if (!"ENDED".equals(c.get("status"))) {
                        for (String side : List.of("user", "advisor")) {
                            Map<String, Object> p = obj(obj(c.get(side)).get("profile"));
                            p.put("totalChats", integer(p.get("totalChats")) + 1);
                        }
                    }
                    c.put("status", "ENDED");
                    c.put("modifiedAt", now());
                    return m("success", true, "data", c);
                })
                .dataFetcher("resumeChat", env -> {
                    Map<String, Object> me = me(env);
                    Map<String, Object> in = input(env);
                    Map<String, Object> c = chat(in.get("chatId"), me);
                    if (Boolean.TRUE.equals(obj(c.get("blocked")).get("byPeer")) || Boolean.TRUE.equals(obj(c.get("blocked")).get("byAdvisor"))) {
                        return m("success", false, "message", "This chat is blocked");
                    }
                    int minutes = integer(in.get("duration"));
                    int least = Boolean.TRUE.equals(in.get("reconnect")) ? Payments.MIN_RECONNECT_MINUTES : Payments.MIN_EXTENSION_MINUTES;
                    if (minutes < least) return m("success", false, "message", "At least " + least + " minutes are needed");
                    Map<String, Object> payer = obj(c.get("user"));
                    if (!server.payments.debitMinutes(payer, minutes, "Chat with " + obj(c.get("advisor")).get("username"))) {
                        return m("success", false, "message", "Not enough premium minutes");
                    }
                    Map<String, Object> s = session(c, true, minutes, Boolean.TRUE.equals(in.get("reconnect")) ? "RECONNECT" : "EXTENSION", "ONGOING");
                    s.put("extensionStatus", "ACCEPTED");
                    return m("success", true, "message", "Chat resumed", "data", c);
                })
                .dataFetcher("removeChat", env -> {
                    Map<String, Object> c = chat(input(env).get("chatId"), me(env));
                    for (Object o : list(c.get("_sessions"))) if (!"ENDED".equals(obj(o).get("status"))) end(obj(o));
                    c.put("status", "DELETED");
                    return m("success", true);
                })
                .dataFetcher("reportAndBlockChat", env -> {
                    Map<String, Object> me = me(env);
                    Map<String, Object> in = input(env);
                    Map<String, Object> c = chat(in.get("chatId"), me);
                    Map<String, Object> other = c.get("user") == me ? obj(c.get("advisor")) : obj(c.get("user"));
                    if (!Objects.equals(other.get("id"), str(in.get("blockedUserId")))) throw new Fail(400, "invalid", "Not the other person of this chat");
                    String by = c.get("user") == me ? "byPeer" : "byAdvisor";
                    obj(c.get("blocked")).put(by, true);
                    obj(c.get("reports")).put(by, true);
                    block(me, other, str(in.get("reason")), c.get("id"));
                    for (Object o : list(c.get("_sessions"))) if (!"ENDED".equals(obj(o).get("status"))) end(obj(o));
                    c.put("status", "ENDED");
                    return m("success", true, "data", c);
                })
                .dataFetcher("updateSession", env -> {
                    Map<String, Object> me = me(env);
                    Map<String, Object> in = input(env);
                    Map<String, Object> s = session(in.get("chatSessionId"));
                    if (s == null) throw notFound("Chat session " + in.get("chatSessionId"));
                    chat(obj(s.get("_chat")).get("id"), me);
                    if ("ENDED".equals(s.get("status"))) throw new Fail(400, "invalid", "Session has ended");
                    if (in.get("advisorResponse") != null) s.put("advisorResponse", in.get("advisorResponse"));
                    if (in.get("peerResponse") != null) s.put("peerResponse", in.get("peerResponse"));
                    if ("DECLINED".equals(s.get("advisorResponse")) || "DECLINED".equals(s.get("peerResponse"))) {
                        end(s);
                    } else if ("ACCEPTED".equals(s.get("advisorResponse")) && "ACCEPTED".equals(s.get("peerResponse"))
                            && "UPCOMING".equals(s.get("status"))) {
                        s.put("status", "ONGOING");
                        s.put("startTime", now());
                    }
                    s.put("modifiedAt", now());
                    return m("data", s);
                })
                .dataFetcher("addPreferredAdvisor", env -> {
                    Map<String, Object> me = me(env);
                    Map<String, Object> advisor = server.users.byId(str(input(env).get("advisorId")));
                    Map<String, Object> c = chats.values().stream().filter(x -> x.get("user") == me && x.get("advisor") == advisor)
                            .reduce((a, b) -> b).orElseThrow(() -> new Fail(400, "invalid", "You have not chatted with this person"));
                    for (Map<String, Object> p : preferred) if (p.get("_owner") == me && p.get("advisor") == advisor) return m("data", p);
                    Map<String, Object> p = m("advisor", advisor, "chat", c, "lastConnectedOn", c.get("modifiedAt"), "_owner", me);
                    preferred.add(p);
                    return m("data", p);
                })
                .dataFetcher("blockUser", env -> {
                    Map<String, Object> in = input(env);
                    return m("data", block(me(env), server.users.byId(str(in.get("userId"))), str(in.get("reason")), in.get("contentId")));
                }));
    }
}
