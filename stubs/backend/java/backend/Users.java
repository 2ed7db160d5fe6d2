// Stand-in for the app's backend (users, tokens, OTPs, profiles, tags, themes, preferences, NPS, notifications), which can't be had here.
package backend;

import com.sun.net.httpserver.Headers;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.RuntimeWiring;

import java.io.File;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import static backend.BackendStandIn.Fail;
import static backend.BackendStandIn.conn;
import static backend.BackendStandIn.integer;
import static backend.BackendStandIn.list;
import static backend.BackendStandIn.m;
import static backend.BackendStandIn.map;
import static backend.BackendStandIn.notFound;
import static backend.BackendStandIn.now;
import static backend.BackendStandIn.obj;
import static backend.BackendStandIn.str;
import static backend.Schema.arg;
import static backend.Schema.input;
import static backend.Schema.me;

/**
 * Users in memory. A user is a map with the GraphQL field names (REST answers are made from it). The XMPP
 * account of a user is {@code <user id>@<calvavo.chat.domain>}; its password is the app's chat auth key (the key the
 * app hands the chat SDK's createUser/login, which the SDK uses as the account's password): system property
 * calvavo.chat.authKey, default the key the app is built with.
 */
class Users {
    static final String REGISTER = "prosodyctl register {user} {domain} {password}";
    static final String UNREGISTER = "prosodyctl deluser {user}@{domain}";
    static final int INITIAL_CHATS = 3;
    static final int DAILY_FREE_CHATS = 1;
    static final int REQUIRED_GOOD_FEEDBACKS = 3;

    private final BackendStandIn server;
    private final SecureRandom random = new SecureRandom();
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String> otps = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> contacts = new LinkedHashMap<>();
    final List<Map<String, Object>> tags = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> themes = new LinkedHashMap<>();
    private final List<Map<String, Object>> timeslots = new ArrayList<>();
    private final List<Map<String, Object>> npsEvents = new ArrayList<>();
    private final List<Map<String, Object>> npsRecords = new ArrayList<>();
    private final List<Map<String, Object>> consultations = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> notifications = new LinkedHashMap<>();
    private Map<String, Object> lastCaller;

    Users(BackendStandIn server) {
        this.server = server;
        String[][] seedTags = {
                {"age_18_24", "18-24", "AGE_RANGE"}, {"age_25_34", "25-34", "AGE_RANGE"},
                {"graduate", "Graduate", "EDUCATION"}, {"student", "Student", "PROFESSION"},
                {"engineer", "Engineer", "PROFESSION"}, {"stress", "Stress", "USER"},
                {"relationships", "Relationships", "USER"}, {"loneliness", "Loneliness", "USER"},
                {"listener", "Good listener", "ADVISOR"}};
        for (String[] t : seedTags) {
            tags.add(m("id", server.newId(), "name", t[0], "displayName", t[1], "platform", "ALL", "tagType", t[2],
                    "priority", tags.size() + 1, "isAdvisorTag", t[2].equals("ADVISOR")));
        }
        String[][] seedSlots = {{"Morning", "06:00:00", "12:00:00"}, {"Afternoon", "12:00:00", "17:00:00"},
                {"Evening", "17:00:00", "21:00:00"}, {"Night", "21:00:00", "23:59:59"}};
        for (String[] s : seedSlots) {
            timeslots.add(m("id", server.newId(), "name", s[0], "start", s[1], "end", s[2],
                    "iconPath", "media/image/slot-" + s[0].toLowerCase() + ".png", "slotType", s[0].toUpperCase()));
        }
        npsEvents.add(m("eventId", "after_first_chat", "scoreStart", 0, "scoreEnd", 10,
                "questionText", "How likely are you to recommend us to a friend?", "createdAt", now(), "modifiedAt", now()));
        for (String type : List.of("background", "mantra", "avatar")) themes.put(type, new ArrayList<>());
        for (String name : List.of("sunrise", "forest", "ocean")) {
            themes.get("background").add(m("id", server.newId(), "name", name, "image", "media/image/theme-" + name + ".png"));
        }
        for (String text : List.of("I am enough.", "This too shall pass.", "Breathe in, breathe out.")) {
            themes.get("mantra").add(m("id", server.newId(), "name", "mantra", "text", text));
        }
        for (String name : List.of("cat", "owl", "panda", "fox")) {
            themes.get("avatar").add(m("id", server.newId(), "name", name, "image", "media/image/avatar-" + name + ".png"));
        }
    }

    // ---- state ----

    Map<String, Object> byId(String id) {
        Map<String, Object> user = users.get(id);
        if (user == null || Boolean.TRUE.equals(user.get("deleted"))) throw notFound("User " + id);
        return user;
    }

    /** The caller: a valid Bearer token (401 if the token is unknown); without one, REST fails and GraphQL uses the user_id header or the last caller. */
    Map<String, Object> caller(Headers headers, boolean required) {
        String auth = headers.getFirst("Authorization");
        if (auth != null && !auth.isBlank()) {
            String id = tokens.get(auth.replaceFirst("(?i)^(Bearer|JWT|Token)\\s+", "").trim());
            if (id == null || Boolean.TRUE.equals(users.get(id).get("deleted"))) {
                throw new Fail(401, "token_not_valid", "Given token not valid for any token type");
            }
            return lastCaller = users.get(id);
        }
        if (required) throw new Fail(401, "not_authenticated", "Authentication credentials were not provided.");
        String id = headers.getFirst("user_id");
        if (id != null && users.containsKey(id) && !Boolean.TRUE.equals(users.get(id).get("deleted"))) return users.get(id);
        return lastCaller;
    }

    String lastOtp(String phone) {
        return otps.get(phone);
    }

    /** The FCM registration token the user of this device last sent (null if none). */
    String registrationToken(String deviceId) {
        for (Map<String, Object> u : users.values()) if (deviceId.equals(u.get("deviceId"))) return str(u.get("registrationToken"));
        return null;
    }

    void blacklist(String deviceId) {
        for (Map<String, Object> u : users.values()) if (deviceId.equals(u.get("deviceId"))) u.put("isBlacklisted", true);
    }

    Map<String, Object> advisorApplication(String deviceId) {
        for (Map<String, Object> u : users.values()) {
            if (!deviceId.equals(u.get("deviceId"))) continue;
            List<Object> names = new ArrayList<>();
            Object tags = obj(u.get("profile")).get("advisorTags");
            if (tags != null) for (Object t : list(tags)) names.add(obj(t).get("name"));
            return m("isAdvisor", u.get("isAdvisor"), "advisorStatus", u.get("advisorStatus"), "linkedinUrl", u.get("linkedinUrl"), "advisorTags", names);
        }
        return null;
    }

    String chatPassword(String userId) {
        byId(userId);
        return chatAuthKey();
    }

    /** The app's chat auth key: every login of the chat SDK gives it as the account's password. */
    static String chatAuthKey() {
        return System.getProperty("calvavo.chat.authKey", "YOUR_BELDETRO_AUTH_KEY");
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    Map<String, Object> create(String deviceId, Map<String, Object> contact, String username) {
        String id = UUID.randomUUID().toString();
        String now = now();
        Map<String, Object> profile = m("id", server.newId(), "createdAt", now, "modifiedAt", now,
                "displayPic", server.url(str(themes.get("avatar").get(users.size() % 4).get("image"))), "mantra", null,
                "badgesEarned", new ArrayList<>(), "smilesSpread", 0, "totalChats", 0, "ageRangeTag", null,
                "educationTag", null, "professionTags", new ArrayList<>(), "userTags", new ArrayList<>(),
                "advisorTags", new ArrayList<>(), "theme", null, "organizationId", null);
        Map<String, Object> user = m("id", id, "userId", id, "username", username != null ? username : "user" + server.newId(),
                "name", null, "deviceId", deviceId, "linkedinUrl", null, "advisorType", null, "cohortType", null,
                "isAdvisor", false, "advisorStatus", null, "createdAt", now, "modifiedAt", now, "isBlacklisted", false,
                "goodFeedbacksCount", 0, "tokens", m("accessToken", token(), "refreshToken", token()), "contact", contact,
                "profile", profile, "preferences", m("flexibleOnWeekend", false, "flexibleForHighMatch", false,
                        "notificationsLimit", 3, "timezone", "UTC", "notificationTimeslots", new ArrayList<>()),
                "email", null, "registrationToken", null, "initialChatsLeft", INITIAL_CHATS,
                "freeChatsLeft", DAILY_FREE_CHATS, "freeChatsDay", LocalDate.now(ZoneOffset.UTC).toString(), "deleted", false);
        users.put(id, user);
        tokens.put(str(obj(user.get("tokens")).get("accessToken")), id);
        server.payments.openWallets(user);
        runChat(chatCommand("calvavo.chat.register", REGISTER, user));
        return lastCaller = user;
    }

    private void delete(Map<String, Object> user) {
        user.put("deleted", true);
        tokens.values().removeIf(id -> id.equals(user.get("id")));
        runChat(chatCommand("calvavo.chat.unregister", UNREGISTER, user));
        if (lastCaller == user) lastCaller = null;
    }

    /** The chat-server command for the user, from the system property (default: Debian prosody's prosodyctl); empty property = none. */
    List<String> chatCommand(String property, String fallback, Map<String, Object> user) {
        List<String> command = new ArrayList<>();
        String template = System.getProperty(property, fallback).trim();
        if (template.isEmpty()) return command;
        for (String part : template.split("\\s+")) {
            command.add(part.replace("{user}", str(user.get("id")))
                    .replace("{domain}", System.getProperty("calvavo.chat.domain", "localhost"))
                    .replace("{password}", chatAuthKey()));
        }
        return command;
    }

    /** Runs the command when its program is installed; skipped silently otherwise (no chat server here). */
    private static void runChat(List<String> command) {
        if (command.isEmpty() || !installed(command.get(0))) return;
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (!process.waitFor(20, TimeUnit.SECONDS)) process.destroyForcibly();
        } catch (Exception ignored) {
            // no chat server: the account is simply not made
        }
    }

    private static boolean installed(String program) {
        if (program.contains("/")) return new File(program).canExecute();
        for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
            if (new File(dir, program).canExecute()) return true;
        }
        return false;
    }

    /** Daily free chats refill each UTC day. */
    Map<String, Object> quota(Map<String, Object> user) {
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        if (!today.equals(user.get("freeChatsDay"))) {
            user.put("freeChatsDay", today);
            user.put("freeChatsLeft", DAILY_FREE_CHATS);
        }
        return user;
    }

    /** A notification for the user; one about a chat request stays actionable while the request waits for an answer. */
    void notify(Map<String, Object> user, String type, String title, String body, Map<String, Object> request) {
        notifications.computeIfAbsent(str(user.get("id")), k -> new ArrayList<>()).add(0, m("id", server.newId(),
                "type", type, "title", title, "body", body, "request", request, "createdAt", now()));
    }

    private Map<String, Object> restNotification(Map<String, Object> n, Map<String, Object> user) {
        Map<String, Object> r = obj(n.get("request"));
        Map<String, Object> peer = r == null ? null : obj(r.get(r.get("user") == user ? "advisor" : "user"));
        return m("id", n.get("id"), "type", n.get("type"), "title", n.get("title"), "body", n.get("body"),
                "chat_request_id", r == null ? null : r.get("id"),
                "is_actionable", r != null && "INITIATED".equals(server.chats.status(r)),
                "is_peer_new_to_community", r != null && Boolean.TRUE.equals(r.get("newUser")),
                "created_at", n.get("createdAt"), "modified_at", r == null ? n.get("createdAt") : r.get("modifiedAt"),
                "peer", peer == null ? null : m("id", peer.get("id"), "username", peer.get("username"), "created_at", peer.get("createdAt")));
    }

    Map<String, Object> tag(Object id) {
        if (id == null) return null;
        for (Map<String, Object> tag : tags) if (tag.get("id").equals(str(id))) return tag;
        throw notFound("Tag " + id);
    }

    private List<Object> tagList(Object ids) {
        List<Object> out = new ArrayList<>();
        for (Object id : list(ids)) out.add(tag(id instanceof Map ? obj(id).get("id") : id));
        return out;
    }

    private Map<String, Object> theme(String type, Object id) {
        for (Map<String, Object> theme : themes.get(type)) if (theme.get("id").equals(str(id))) return theme;
        throw notFound("Theme " + id);
    }

    // ---- REST shapes ----

    Map<String, Object> rest(Map<String, Object> u, boolean withTokens) {
        Map<String, Object> contact = obj(u.get("contact"));
        Map<String, Object> tokens = obj(u.get("tokens"));
        return m("id", u.get("id"), "username", u.get("username"), "name", u.get("name"), "is_advisor", u.get("isAdvisor"),
                "advisor_status", u.get("advisorStatus"), "device_id", u.get("deviceId"), "profile", restProfile(obj(u.get("profile"))),
                "created_at", u.get("createdAt"), "modified_at", u.get("modifiedAt"),
                "access", withTokens ? tokens.get("accessToken") : null, "refresh", withTokens ? tokens.get("refreshToken") : null,
                "user_contact", contact == null ? null : m("id", contact.get("id"), "phone_number", contact.get("phoneNumber"),
                        "verified", contact.get("verified")),
                "is_blacklisted", u.get("isBlacklisted"), "cohort_type", restCohort(u),
                "good_feedbacks_count", u.get("goodFeedbacksCount"));
    }

    /** REST names the cohort in lower case ("ch0".."ch5"); GraphQL's cohortType enum is upper case. */
    static String restCohort(Map<String, Object> u) {
        return u.get("cohortType") == null ? null : str(u.get("cohortType")).toLowerCase(java.util.Locale.ROOT);
    }

    static Map<String, Object> restProfile(Map<String, Object> p) {
        Map<String, Object> theme = obj(p.get("theme"));
        return m("id", p.get("id"), "display_pic", p.get("displayPic"), "mantra", p.get("mantra"),
                "age_range_tag", restTag(p.get("ageRangeTag")), "education_tag", restTag(p.get("educationTag")),
                "profession_tags", map(list(p.get("professionTags")), Users::restTag),
                "theme", theme == null ? null : m("id", theme.get("id"), "image_url", theme.get("imageUrl")),
                "user_tags", map(list(p.get("userTags")), Users::restTag), "advisor_tags", map(list(p.get("advisorTags")), Users::restTag),
                "created_at", p.get("createdAt"), "modified_at", p.get("modifiedAt"), "smiles_spread", p.get("smilesSpread"),
                "total_chats", p.get("totalChats"), "organizationId", p.get("organizationId"));
    }

    static Map<String, Object> restTag(Object o) {
        Map<String, Object> t = obj(o);
        return t == null ? null : m("id", t.get("id"), "name", t.get("name"), "display_name", t.get("displayName"),
                "type", REST_TAG_TYPES.getOrDefault(t.get("tagType"), t.get("tagType")), "priority", t.get("priority"),
                "is_advisor_tag", t.get("isAdvisorTag"));
    }

    /** REST names a tag's type by the app's category key (issue, profession, education, age_range). */
    static final Map<Object, Object> REST_TAG_TYPES = Map.of("USER", "issue", "PROFESSION", "profession",
            "EDUCATION", "education", "AGE_RANGE", "age_range", "ADVISOR", "issue");

    private Map<String, Object> self(BackendStandIn.Req req, String id) {
        if (!req.user().get("id").equals(id)) throw new Fail(403, "permission_denied", "Not your account");
        return req.user();
    }

    void routes() {
        server.route("POST", "api/v2/users/", false, req -> {
            String deviceId = str(req.json().get("device_id"));
            if (deviceId == null || deviceId.isBlank()) throw new Fail(400, "invalid", "device_id is required");
            for (Map<String, Object> u : users.values()) {
                if (deviceId.equals(u.get("deviceId")) && !Boolean.TRUE.equals(u.get("deleted"))) return rest(lastCaller = u, true);
            }
            return rest(create(deviceId, null, null), true);
        });
        server.route("GET", "api/v2/users/become-advisor/info/", true, req -> {
            Map<String, Object> u = req.user();
            Map<String, Object> p = obj(u.get("profile"));
            return m("id", u.get("id"), "username", u.get("username"), "is_advisor", u.get("isAdvisor"),
                    "advisor_status", u.get("advisorStatus"), "is_blacklisted", u.get("isBlacklisted"),
                    "good_feedbacks_count", u.get("goodFeedbacksCount"), "required_good_feedbacks_count", REQUIRED_GOOD_FEEDBACKS,
                    "profile", m("id", p.get("id"), "age_range_tag", restTag(p.get("ageRangeTag")),
                            "education_tag", restTag(p.get("educationTag")),
                            "profession_tags", map(list(p.get("professionTags")), Users::restTag),
                            "user_tags", map(list(p.get("userTags")), Users::restTag),
                            "advisor_tags", map(list(p.get("advisorTags")), Users::restTag),
                            "created_at", p.get("createdAt"), "modified_at", p.get("modifiedAt")));
        });
        server.route("GET", "api/v2/users/quota/", true, req -> {
            Map<String, Object> u = quota(req.user());
            int free = integer(u.get("freeChatsLeft"));
            int initial = integer(u.get("initialChatsLeft"));
            return m("total_free_quota_left", String.valueOf(free + initial), "cohort_type", restCohort(u),
                    "free_chats_left", free, "window_refresh_time",
                    LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).toString(),
                    "initial_chats_left", initial, "next_chat_request_duration", Chats.REQUEST_MINUTES,
                    "active_subscription_exists", server.payments.hasActive(u));
        });
        server.route("GET", "api/v2/users/([^/]+)/?", true, req -> {
            Map<String, Object> u = byId(req.group(1));
            return rest(u, u == req.user());
        });
        server.route("PATCH", "api/v2/users/([^/]+)/update_cohort_type/", true, req -> {
            Map<String, Object> u = self(req, req.group(1));
            // The cohort is a stable bucket CH0..CH5 of the user's id, fixed from the first call on.
            if (u.get("cohortType") == null) u.put("cohortType", "CH" + Math.floorMod(u.get("id").hashCode(), 6));
            return m("cohort_type", restCohort(u), "finalize_cohort", true);
        });
        server.route("DELETE", "api/v2/users/([^/]+)/", true, req -> {
            Map<String, Object> u = self(req, req.group(1));
            delete(u);
            // Answered with a body (200): the app reads this call as Response<Unit>, and Retrofit gives no body for a 204.
            return m("id", u.get("id"), "deleted", u.get("deleted"));
        });
        server.route("PATCH", "api/v2/users/([^/]+)/", true, req -> {
            Map<String, Object> u = self(req, req.group(1));
            Map<String, Object> body = req.json();
            if (body.containsKey("registration_token")) u.put("registrationToken", body.get("registration_token"));
            if (body.get("display_name") != null) u.put("name", body.get("display_name"));
            if (body.get("username") != null) rename(u, str(body.get("username")));
            u.put("modifiedAt", now());
            return rest(u, true);
        });
        server.route("PUT", "api/v1/users/([^/]+)/become_advisor/", true, req -> {
            Map<String, Object> u = self(req, req.group(1));
            Map<String, Object> body = req.json();
            boolean advisor = BackendStandIn.bool(body.get("is_advisor"));
            u.put("isAdvisor", advisor);
            u.put("advisorStatus", advisor ? "UNDER_REVIEW" : null);
            u.put("advisorType", advisor ? "MWARRIOR" : null);
            if (body.get("linkedin_url") != null) u.put("linkedinUrl", body.get("linkedin_url"));
            if (body.get("advisor_tags") != null) obj(u.get("profile")).put("advisorTags", tagList(body.get("advisor_tags")));
            u.put("modifiedAt", now());
            return rest(u, true);
        });
        server.route("GET", "api/v1/tags/", true, req -> map(tags, Users::restTag));
        server.route("PATCH", "api/v1/profiles/([^/]+)/", true, req -> {
            Map<String, Object> p = obj(req.user().get("profile"));
            if (!p.get("id").equals(req.group(1))) throw new Fail(403, "permission_denied", "Not your profile");
            Map<String, Object> body = req.json();
            if (body.containsKey("display_avatar_id")) {
                Object avatar = body.get("display_avatar_id");
                p.put("displayPic", avatar == null ? null : server.url(str(theme("avatar", avatar).get("image"))));
            }
            if (body.get("theme") != null) p.put("theme", profileTheme(obj(body.get("theme")).get("id")));
            if (body.containsKey("mantra")) p.put("mantra", body.get("mantra"));
            if (body.containsKey("age_range_tag")) p.put("ageRangeTag", body.get("age_range_tag") == null ? null : tag(obj(body.get("age_range_tag")).get("id")));
            if (body.containsKey("education_tag")) p.put("educationTag", body.get("education_tag") == null ? null : tag(obj(body.get("education_tag")).get("id")));
            for (String[] key : new String[][]{{"user_tags", "userTags"}, {"profession_tags", "professionTags"}, {"advisor_tags", "advisorTags"}}) {
                if (body.get(key[0]) != null) p.put(key[1], tagList(body.get(key[0])));
            }
            p.put("modifiedAt", now());
            return restProfile(p);
        });
        server.route("GET", "api/v1/appthemes/", true, req -> {
            String type = req.query().getOrDefault("type", "");
            if (!themes.containsKey(type)) throw new Fail(400, "invalid", "Unknown theme type " + type);
            return map(themes.get(type), t -> switch (type) {
                case "background" -> m("id", t.get("id"), "name", t.get("name"), "image_url", server.url(str(t.get("image"))));
                case "mantra" -> m("id", t.get("id"), "name", t.get("name"), "text", t.get("text"));
                default -> m("id", t.get("id"), "image_url", server.url(str(t.get("image"))));
            });
        });
        server.route("GET", "api/v1/notifications/", true,
                req -> map(notifications.getOrDefault(str(req.user().get("id")), List.of()), n -> restNotification(n, req.user())));
    }

    private Map<String, Object> profileTheme(Object id) {
        Map<String, Object> t = theme("background", id);
        return m("id", t.get("id"), "imageUrl", server.url(str(t.get("image"))), "text", t.get("name"), "themeType", "BACKGROUND");
    }

    private void rename(Map<String, Object> user, String username) {
        for (Map<String, Object> other : users.values()) {
            if (other != user && username.equalsIgnoreCase(str(other.get("username"))) && !Boolean.TRUE.equals(other.get("deleted"))) {
                throw new Fail(400, "username_taken", "Username already taken");
            }
        }
        user.put("username", username);
    }

    private Map<String, Object> slot(Map<String, Object> s) {
        Map<String, Object> out = new LinkedHashMap<>(s);
        out.put("iconUrl", server.url(str(s.get("iconPath"))));
        return out;
    }

    // ---- GraphQL ----

    void wire(RuntimeWiring.Builder wiring) {
        wiring.type("UserType", t -> t.dataFetcher("displayPic",
                env -> obj(obj(env.<Map<String, Object>>getSource().get("profile"))).get("displayPic")));
        wiring.type("Query", t -> t
                .dataFetcher("allTimeslots", env -> conn(map(timeslots, this::slot)))
                .dataFetcher("allNpsEvents", env -> {
                    Map<String, Object> me = me(env);
                    List<Map<String, Object>> open = new ArrayList<>();
                    for (Map<String, Object> event : npsEvents) {
                        if (npsRecords.stream().noneMatch(r -> r.get("user") == me && r.get("eventId").equals(event.get("eventId")))) open.add(event);
                    }
                    return conn(open);
                }));
        wiring.type("Mutation", t -> t
                .dataFetcher("generateOtp", this::generateOtp)
                .dataFetcher("verifyOtp", env -> {
                    Map<String, Object> in = input(env);
                    String phone = str(in.get("phoneNumber"));
                    if (!checkOtp(phone, in.get("sentOtp"))) return m("success", false, "message", "Invalid OTP");
                    Map<String, Object> contact = contact(phone);
                    return m("success", true, "message", "OTP verified", "contactId", contact.get("id"), "data", owner(contact));
                })
                .dataFetcher("verifyOtpAndCreateUser", this::verifyOtpAndCreateUser)
                .dataFetcher("updateUser", this::updateUser)
                .dataFetcher("updateUserProfile", env -> {
                    Map<String, Object> in = input(env);
                    Map<String, Object> p = obj(me(env).get("profile"));
                    if (in.containsKey("ageRangeTag")) p.put("ageRangeTag", tag(in.get("ageRangeTag")));
                    if (in.containsKey("educationTag")) p.put("educationTag", tag(in.get("educationTag")));
                    if (in.containsKey("professionTags")) p.put("professionTags", tagList(in.get("professionTags")));
                    if (in.containsKey("userTags")) p.put("userTags", tagList(in.get("userTags")));
                    if (in.containsKey("advisorTags")) p.put("advisorTags", tagList(in.get("advisorTags")));
                    if (in.containsKey("themeId")) p.put("theme", in.get("themeId") == null ? null : profileTheme(in.get("themeId")));
                    if (in.containsKey("displayAvatarId")) {
                        p.put("displayPic", in.get("displayAvatarId") == null ? null : server.url(str(theme("avatar", in.get("displayAvatarId")).get("image"))));
                    }
                    if (in.containsKey("mantra")) p.put("mantra", in.get("mantra"));
                    if (in.containsKey("organizationId")) p.put("organizationId", in.get("organizationId"));
                    p.put("modifiedAt", now());
                    return m("data", p);
                })
                .dataFetcher("setUserPreferences", env -> {
                    Map<String, Object> me = me(env);
                    Map<String, Object> prefs = obj(me.get("preferences"));
                    int limit = integer(arg(env, "notificationsLimit"));
                    if (limit < 0) throw new Fail(400, "invalid", "notificationsLimit must not be negative");
                    prefs.put("notificationsLimit", limit);
                    if (env.containsArgument("flexibleOnWeekend")) prefs.put("flexibleOnWeekend", arg(env, "flexibleOnWeekend"));
                    if (env.containsArgument("flexibleForHighMatch")) prefs.put("flexibleForHighMatch", arg(env, "flexibleForHighMatch"));
                    if (env.containsArgument("notificationTimeslots")) {
                        List<Object> chosen = new ArrayList<>();
                        for (Object id : list(arg(env, "notificationTimeslots"))) {
                            chosen.add(slot(timeslots.stream().filter(s -> s.get("id").equals(str(id))).findFirst()
                                    .orElseThrow(() -> notFound("Timeslot " + id))));
                        }
                        prefs.put("notificationTimeslots", chosen);
                    }
                    return m("user", me);
                })
                .dataFetcher("submitNpsScore", env -> {
                    Map<String, Object> me = me(env);
                    String eventId = arg(env, "eventId");
                    int score = integer(arg(env, "score"));
                    Map<String, Object> event = npsEvents.stream().filter(e -> e.get("eventId").equals(eventId)).findFirst()
                            .orElseThrow(() -> notFound("NPS event " + eventId));
                    if (score < integer(event.get("scoreStart")) || score > integer(event.get("scoreEnd"))) {
                        throw new Fail(400, "invalid", "Score out of range");
                    }
                    Map<String, Object> record = m("id", server.newId(), "eventId", eventId, "user", me, "score", score,
                            "createdAt", now(), "modifiedAt", now());
                    npsRecords.add(record);
                    return m("npsRecord", record);
                })
                .dataFetcher("registerExpertConsultation", env -> {
                    Map<String, Object> in = input(env);
                    Map<String, Object> c = m("id", server.newId(), "user", me(env), "status", "RECEIVED",
                            "description", in.get("description"), "scheduledAt", in.get("scheduledAt"), "createdAt", now());
                    consultations.add(c);
                    return m("data", c);
                }));
    }

    private Object generateOtp(DataFetchingEnvironment env) {
        String phone = str(input(env).get("phoneNumber"));
        if (phone == null || !phone.matches("\\+?[0-9]{6,15}")) {
            return m("phoneNumber", phone, "success", "false", "message", "Invalid phone number");
        }
        otps.put(phone, String.valueOf(1000 + random.nextInt(9000)));
        return m("phoneNumber", phone, "success", "true", "message", "OTP sent to " + phone);
    }

    private boolean checkOtp(String phone, Object sent) {
        String otp = otps.get(phone);
        if (otp == null || !otp.equals(str(sent))) return false;
        otps.remove(phone);
        return true;
    }

    private Map<String, Object> contact(String phone) {
        for (Map<String, Object> c : contacts.values()) if (phone.equals(c.get("phoneNumber"))) return c;
        Map<String, Object> c = m("id", server.newId(), "phoneNumber", phone, "verified", true);
        contacts.put(str(c.get("id")), c);
        return c;
    }

    private Map<String, Object> owner(Map<String, Object> contact) {
        for (Map<String, Object> u : users.values()) {
            if (u.get("contact") == contact && !Boolean.TRUE.equals(u.get("deleted"))) return u;
        }
        return null;
    }

    private Object verifyOtpAndCreateUser(DataFetchingEnvironment env) {
        Map<String, Object> in = input(env);
        String phone = str(in.get("phoneNumber"));
        if (!checkOtp(phone, in.get("sentOtp"))) return m("success", false, "message", "Invalid OTP");
        Map<String, Object> contact = contact(phone);
        Map<String, Object> user = owner(contact);
        String deviceId = str(in.get("deviceId"));
        if (user == null) {
            for (Map<String, Object> u : users.values()) {
                if (deviceId.equals(u.get("deviceId")) && u.get("contact") == null && !Boolean.TRUE.equals(u.get("deleted"))) user = u;
            }
        }
        if (user == null) {
            user = create(deviceId, contact, null);
            if (in.get("username") != null) rename(user, str(in.get("username")));
        } else {
            user.put("contact", contact);
            user.put("deviceId", deviceId);
        }
        if (in.get("registrationToken") != null) user.put("registrationToken", str(in.get("registrationToken")));
        lastCaller = user;
        return m("success", true, "message", "Logged in", "data", user);
    }

    private Object updateUser(DataFetchingEnvironment env) {
        Map<String, Object> me = me(env);
        Map<String, Object> in = input(env);
        if (in.get("username") != null) rename(me, str(in.get("username")));
        for (String key : List.of("name", "email", "registrationToken")) if (in.containsKey(key)) me.put(key, in.get(key));
        if (in.get("contactId") != null) {
            Map<String, Object> contact = contacts.get(str(in.get("contactId")));
            if (contact == null) throw notFound("Contact " + in.get("contactId"));
            Map<String, Object> owner = owner(contact);
            if (owner != null && owner != me) throw new Fail(400, "contact_taken", "Phone number belongs to another account");
            me.put("contact", contact);
        }
        if (Boolean.TRUE.equals(in.get("unlockBenefit"))) me.put("benefitUnlocked", true);
        me.put("modifiedAt", now());
        return m("data", me);
    }
}
