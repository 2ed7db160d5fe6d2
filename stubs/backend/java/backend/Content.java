// Stand-in for the app's backend (channels, posts, comments, reactions, corner screens, sound and comic stories, uploads), which can't be had here.
package backend;

import graphql.schema.idl.RuntimeWiring;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendStandIn.Fail;
import static backend.BackendStandIn.conn;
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

/** Inspire posts (REST widgets) with comments and reactions, and the corners' content (GraphQL). */
class Content {
    // In the order of the app's reactions popup (clap, like, inspire, hug): a post's footer actions
    // come in this order, and the popup reacts with the action at the tapped icon's index.
    static final List<String> REACTIONS = List.of("celebrate", "like", "inspire", "hug");
    static final List<String> MOODS = List.of("OVERWHELMED", "NOTGREAT", "OKAY", "GOOD", "DELIGHTED");
    static final int REPORTS_TO_HIDE = 3;

    private final BackendStandIn server;
    private final List<Map<String, Object>> channels = new ArrayList<>();
    private final Map<String, Map<String, Object>> posts = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> comments = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> uploads = new LinkedHashMap<>();
    private final List<Map<String, Object>> soundPosts = new ArrayList<>();
    private final List<Map<String, Object>> comicPosts = new ArrayList<>();
    private boolean seeded;

    Content(BackendStandIn server) {
        this.server = server;
    }

    /** Content whose media URLs point at this server: made once the server knows its address. */
    void seed() {
        if (seeded) return;
        seeded = true;
        for (String name : List.of("gratitude", "hope", "stories")) {
            channels.add(m("id", server.newId(), "name", name, "display_name", Character.toUpperCase(name.charAt(0)) + name.substring(1),
                    "icon", server.url("media/image/channel-" + name + ".png"), "type", name.equals("stories") ? "ACTIVITY" : "MEDITATE"));
        }
        Map<String, Object> team = m("id", "team", "userId", "team", "username", "calvavo_team", "createdAt", now(),
                "profile", m("id", "team", "displayPic", server.url("media/image/team.png")));
        String[] sounds = {"rain", "waves", "forest"};
        for (int i = 0; i < sounds.length; i++) {
            String s = sounds[i];
            soundPosts.add(m("id", server.newId(), "title", "Sounds of " + s, "content", "Close your eyes and listen to the " + s + ".",
                    "publishedAt", now(), "createdAt", now(), "user", team, "widgetType", "SOUND",
                    "audio", List.of(m("id", server.newId(), "thumbnailUrl", server.url("media/image/sound-" + s + ".png"),
                            "audio", server.url("media/audio/" + s + ".mp3"), "order", 1, "description", s)),
                    "video", List.of(m("id", server.newId(), "thumbnailUrl", server.url("media/image/video-" + s + ".png"),
                            "video", server.url("media/video/" + s + ".mp4"), "order", i + 1, "description", s)),
                    "_reactions", new LinkedHashMap<String, String>()));
        }
        for (String story : List.of("first-step", "small-wins", "kind-words")) {
            comicPosts.add(m("id", server.newId(), "title", story.replace('-', ' '), "content", "A short comic about " + story.replace('-', ' ') + ".",
                    "widgetType", "COMIC", "publishedAt", now(), "media", List.of(m("image", server.url("media/image/comic-" + story + ".png"))),
                    "user", team, "_reactions", new LinkedHashMap<String, String>()));
        }
    }

    // ---- state rules ----

    private Map<String, Object> post(String id) {
        Map<String, Object> p = posts.get(id);
        if (p == null || Boolean.TRUE.equals(p.get("deleted"))) throw notFound("Post " + id);
        return p;
    }

    private boolean visible(Map<String, Object> post, Map<String, Object> me) {
        return !Boolean.TRUE.equals(post.get("deleted")) && !list(post.get("_reportedBy")).contains(me)
                && (list(post.get("_reportedBy")).size() < REPORTS_TO_HIDE || post.get("author") == me)
                && !server.chats.blocked(me, obj(post.get("author")));
    }

    /** A post named by its global id (Base64 of "PostType:<id>", as the app sends it) or by its own id. */
    private Map<String, Object> postByGlobalId(String id) {
        String decoded;
        try {
            decoded = new String(java.util.Base64.getMimeDecoder().decode(id), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            decoded = "";
        }
        return post(decoded.startsWith("PostType:") ? decoded.substring("PostType:".length()) : id);
    }

    private Map<String, Object> channel(Object idOrName) {
        for (Map<String, Object> c : channels) if (c.get("id").equals(str(idOrName)) || c.get("name").equals(str(idOrName))) return c;
        return null;
    }

    private static Map<String, Object> react(Map<String, Object> item, Map<String, Object> me, String reaction) {
        @SuppressWarnings("unchecked")
        Map<String, String> reactions = (Map<String, String>) item.get("_reactions");
        String id = str(me.get("id"));
        if (reaction == null || reaction.equals(reactions.get(id))) reactions.remove(id);
        else if (REACTIONS.contains(reaction)) reactions.put(id, reaction);
        else throw new Fail(400, "invalid", "Unknown reaction " + reaction);
        return item;
    }

    private static Map<String, Object> reactions(Map<String, Object> item, Map<String, Object> me) {
        @SuppressWarnings("unchecked")
        Map<String, String> reactions = (Map<String, String>) item.get("_reactions");
        List<Object> totals = new ArrayList<>();
        for (String r : REACTIONS) totals.add(m("reaction", r, "total", (int) reactions.values().stream().filter(r::equals).count()));
        return m("total", totals, "you", me == null ? null : reactions.get(str(me.get("id"))));
    }

    private Map<String, Object> widget(Map<String, Object> p, Map<String, Object> me) {
        Map<String, Object> author = obj(p.get("author"));
        String api = server.url("api/v1/posts/" + p.get("id") + "/");
        Map<String, Object> counts = reactions(p, me);
        List<Object> footer = new ArrayList<>();
        for (Object o : list(counts.get("total"))) {
            String r = str(obj(o).get("reaction"));
            footer.add(m("copy", str(obj(o).get("total")), "action", r.equals(counts.get("you")) ? "reacted" : "react",
                    "icon", server.url("media/image/reaction-" + r + ".png"), "payload", m("reaction", r), "api", api + "reaction/"));
        }
        List<Object> names = map(list(p.get("channels")), c -> obj(c).get("name"));
        long total = comments.values().stream().filter(c -> c.get("postId").equals(p.get("id")) && shown(c, me)).count();
        String status = list(p.get("_reportedBy")).size() >= REPORTS_TO_HIDE ? "unpublished" : "published";
        // The author sees their post's status on a strip, whose wording names it (the app picks the sheet that explains it by it).
        Map<String, Object> strip = author != me ? null : m("font_color", "#FFFFFF", "background_color", status.equals("published") ? "#2E7D32" : "#C62828",
                "copy", status.equals("published") ? "Your post is approved and published" : "Your post is unpublished after reports");
        return m("type", "type_card_v0", "action", null, "items", null, "data", m("id", p.get("id"), "target", null,
                "channels", names, "display_name", p.get("title"), "icon", obj(author.get("profile")).get("displayPic"), "api", api,
                "meta", m("id", p.get("id"), "channels", names),
                "head", m("title", p.get("title"), "user", m("id", author.get("id"), "username", author.get("username"),
                                "display_pic", obj(author.get("profile")).get("displayPic")),
                        "channels", map(list(p.get("channels")), c -> m("id", obj(c).get("id"), "name", obj(c).get("name"),
                                "display_name", obj(c).get("display_name"), "icon", obj(c).get("icon"))),
                        "actions", author == me ? List.of(m("copy", "Delete", "action", "delete", "icon", null, "payload", null, "api", api))
                                : List.of(m("copy", "Report", "action", "report", "icon", null, "payload", null, "api", api + "report/")),
                        "top_strip", strip, "status", status),
                "body", m("title", p.get("title"), "content", p.get("content"), "media", p.get("image") == null ? List.of() : List.of(p.get("image"))),
                "footer", m("actions", footer), "created_at", p.get("createdAt"), "published_at", p.get("createdAt"),
                "total_comments", (int) total));
    }

    private Map<String, Object> story(String target, String name, String api) {
        return m("type", "type_story_v0", "action", null, "items", null, "data", m("id", null, "target", target, "channels", null,
                "display_name", name, "icon", server.url("media/image/story-" + target + ".png"), "api", api));
    }

    private List<Object> feed(Map<String, Object> me, Map<String, Object> channel) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : posts.values()) {
            if (visible(p, me) && (channel == null || list(p.get("channels")).contains(channel))) out.add(0, widget(p, me));
        }
        return out;
    }

    private boolean shown(Map<String, Object> comment, Map<String, Object> me) {
        return !Boolean.TRUE.equals(comment.get("deleted")) && (comment.get("author") == me || "APPROVED".equals(comment.get("status")))
                && (me == null || !server.chats.blocked(me, obj(comment.get("author"))));
    }

    private Map<String, Object> upload(String contentType, byte[] body) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!b.find()) throw new Fail(400, "invalid", "multipart body expected");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String type = "post";
        byte[] file = null;
        String ext = "png";
        for (String part : text.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("filename=\"[^\"]*?\\.?(\\w+)\"").matcher(headers);
            if (name.find()) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
                if (name.group(1).matches("png|jpe?g|webp|gif")) ext = name.group(1);
            } else if (headers.contains("name=\"type\"")) {
                type = content.trim();
            }
        }
        if (file == null || file.length == 0) throw new Fail(400, "invalid", "No image in the upload");
        String id = server.newId();
        String path = "uploads/" + id + "." + ext;
        server.media.put(path, file);
        Map<String, Object> u = m("id", id, "type", type, "image", server.url("media/" + path));
        uploads.put(id, u);
        return u;
    }

    void routes() {
        server.route("GET", "api/v1/channels/", true, req -> new ArrayList<>(channels));
        server.route("GET", "api/v1/channels/([^/]+)/posts/", true, req -> {
            Map<String, Object> c = channel(req.group(1));
            if (c == null) throw notFound("Channel " + req.group(1));
            return feed(req.user(), c);
        });
        server.route("GET", "api/v1/posts/", true, req -> {
            // The first page opens with the carousel of story tabs: all posts, the caller's own, each channel.
            List<Object> tabs = new ArrayList<>(List.of(story("all", "All", null), story("you", "You", null)));
            for (Map<String, Object> c : channels) tabs.add(story(str(c.get("id")), str(c.get("display_name")), server.url("api/v1/channels/" + c.get("id") + "/posts/")));
            List<Object> out = new ArrayList<>(List.of(m("type", "type_carousal_v0", "action", null, "items", tabs, "data", null)));
            out.addAll(feed(req.user(), null));
            return out;
        });
        server.route("POST", "api/v1/posts/", true, req -> {
            Map<String, Object> body = req.json();
            String title = str(body.get("title"));
            String text = str(body.get("content"));
            if (title == null || title.isBlank() || text == null || text.isBlank()) throw new Fail(400, "invalid", "title and content are required");
            List<Object> chosen = new ArrayList<>();
            for (Object id : list(body.get("channel_ids"))) {
                Map<String, Object> c = channel(id);
                if (c == null) throw notFound("Channel " + id);
                chosen.add(c);
            }
            if (chosen.isEmpty()) throw new Fail(400, "invalid", "Choose at least one channel");
            Object image = null;
            if (body.get("image_id") != null) {
                Map<String, Object> u = uploads.get(str(body.get("image_id")));
                if (u == null) throw notFound("Image " + body.get("image_id"));
                image = u.get("image");
            }
            String id = server.newId();
            posts.put(id, m("id", id, "title", title, "content", text, "channels", chosen, "image", image, "author", req.user(),
                    "createdAt", now(), "deleted", false, "_reportedBy", new ArrayList<>(), "_reactions", new LinkedHashMap<String, String>()));
            return widget(posts.get(id), req.user());
        });
        server.route("DELETE", "api/v1/posts/([^/]+)/", true, req -> {
            Map<String, Object> p = post(req.group(1));
            if (p.get("author") != req.user()) throw new Fail(403, "permission_denied", "Not your post");
            p.put("deleted", true);
            return m("id", p.get("id"), "deleted", true);
        });
        server.route("GET", "api/v1/posts/([^/]+)/author/", true, req -> {
            // The app passes the author's user id here (the path names a post id): either is taken.
            Map<String, Object> a = posts.containsKey(req.group(1)) ? obj(post(req.group(1)).get("author")) : server.users.byId(req.group(1));
            Map<String, Object> p = obj(a.get("profile"));
            return m("id", a.get("id"), "profile_id", p.get("id"), "username", a.get("username"), "display_pic", p.get("displayPic"),
                    "smiles_spread", p.get("smilesSpread"), "total_chats", p.get("totalChats"), "created_at", a.get("createdAt"));
        });
        server.route("POST", "api/v1/posts/([^/]+)/report/", true, req -> {
            Map<String, Object> p = post(req.group(1));
            if (p.get("author") == req.user()) throw new Fail(400, "invalid", "You can't report your own post");
            if (!list(p.get("_reportedBy")).contains(req.user())) list(p.get("_reportedBy")).add(req.user());
            return m("id", p.get("id"), "reported", true);
        });
        server.route("PATCH", "api/v1/posts/([^/]+)/(?:reaction/)?", true,
                req -> widget(react(post(req.group(1)), req.user(), str(req.json().get("reaction"))), req.user()));
        server.route("POST", "api/v1/image/", true, req -> upload(req.headers().getFirst("Content-Type"), req.body()));
        // Callers that pass a bare id as the @Url: a channel's posts, or a reaction to a post.
        server.route("GET", "([^/]+)/?", true, req -> {
            Map<String, Object> c = channel(req.group(1));
            if (c == null) throw notFound("Channel " + req.group(1));
            return feed(req.user(), c);
        });
        server.route("PATCH", "([^/]+)/?", true,
                req -> widget(react(post(req.group(1)), req.user(), str(req.json().get("reaction"))), req.user()));
    }

    // ---- GraphQL ----

    private Map<String, Object> comment(Object id) {
        Map<String, Object> c = comments.get(str(id));
        if (c == null || Boolean.TRUE.equals(c.get("deleted"))) throw notFound("Comment " + id);
        return c;
    }

    private List<Object> screens(String flow, String mood) {
        List<Object> out = new ArrayList<>();
        String lower = flow.toLowerCase();
        for (int n = 1; n <= 3; n++) out.add(screen(flow, lower + "-" + n, String.valueOf(n), null));
        for (String each : MOODS) {
            if (mood == null || mood.equalsIgnoreCase(each)) out.add(screen(flow, lower + "-" + each.toLowerCase(), String.valueOf(out.size() + 1), each));
        }
        return out;
    }

    private Map<String, Object> screen(String flow, String name, String no, String mood) {
        Map<String, Object> text = new LinkedHashMap<>();
        String[] keys = {"header1", "header2", "description1", "description2", "description3", "footer1", "footer2"};
        for (int i = 0; i < keys.length; i++) {
            text.put(keys[i], m("text", (mood == null ? flow.charAt(0) + flow.substring(1).toLowerCase() : mood.toLowerCase())
                    + " " + keys[i] + " " + no, "size", i < 2 ? "A_22" : "A_16", "fontFamily", i < 2 ? "BOLD" : "REGULAR"));
        }
        return m("screenNo", no, "imageUrl", server.url("media/image/" + name + ".png"),
                "centerIconLeft", server.url("media/image/icon-left.png"), "centerIconRight", server.url("media/image/icon-right.png"),
                "flowType", flow, "userMood", mood, "playMusic", true, "playBreathingMusic", flow.equals("PEACE"),
                "backgroundImageUrl", server.url("media/image/" + name + "-background.png"), "textData", text);
    }

    void wire(RuntimeWiring.Builder wiring) {
        wiring.type("SoundCornerPostType", t -> t.dataFetcher("reactions",
                env -> reactions(env.getSource(), env.getGraphQlContext().get("user"))));
        wiring.type("ComicCornerPostType", t -> t
                .dataFetcher("reactions", env -> {
                    Map<String, Object> r = reactions(env.getSource(), env.getGraphQlContext().get("user"));
                    Map<String, Object> flat = new LinkedHashMap<>();
                    for (Object o : list(r.get("total"))) flat.put(str(obj(o).get("reaction")), obj(o).get("total"));
                    flat.put("you", r.get("you"));
                    return server.gson.toJson(flat);
                })
                .dataFetcher("actions", env -> {
                    Map<String, Object> story = env.getSource();
                    Map<String, Object> r = reactions(story, env.getGraphQlContext().get("user"));
                    List<Object> actions = new ArrayList<>();
                    for (Object o : list(r.get("total"))) {
                        String kind = str(obj(o).get("reaction"));
                        actions.add(m("copy", str(obj(o).get("total")), "action", kind.equals(r.get("you")) ? "reacted" : "react",
                                "icon", server.url("media/image/reaction-" + kind + ".png"), "payload", m("reaction", kind), "api", null));
                    }
                    return server.gson.toJson(actions);
                }));
        wiring.type("Query", t -> t
                .dataFetcher("getComments", env -> {
                    Map<String, Object> me = me(env);
                    String postId = str(postByGlobalId(arg(env, "objectId")).get("id"));
                    List<Map<String, Object>> shown = new ArrayList<>();
                    for (Map<String, Object> c : comments.values()) if (c.get("postId").equals(postId) && shown(c, me)) shown.add(0, c);
                    return conn(page(shown, arg(env, "offset"), arg(env, "first")));
                })
                .dataFetcher("allMorningCornerScreens", env -> conn(screens("MORNING", arg(env, "userMood"))))
                .dataFetcher("allPeaceCornerScreens", env -> conn(screens("PEACE", arg(env, "userMood"))))
                .dataFetcher("soundCornerPosts", env -> conn(soundPosts))
                .dataFetcher("comicCornerPosts", env -> {
                    Map<String, Object> c = conn(page(comicPosts, 0, arg(env, "first")));
                    c.put("totalCount", comicPosts.size());
                    return c;
                }));
        wiring.type("Mutation", t -> t
                .dataFetcher("addComment", env -> {
                    Map<String, Object> me = me(env);
                    Map<String, Object> in = input(env);
                    Map<String, Object> p = postByGlobalId(str(in.get("parentId")));
                    String text = str(in.get("content"));
                    if (text.isBlank()) throw new Fail(400, "invalid", "Comment is empty");
                    Map<String, Object> c = m("id", server.newId(), "content", text, "status", "APPROVED", "createdAt", now(),
                            "author", me, "postId", p.get("id"), "deleted", false);
                    comments.put(str(c.get("id")), c);
                    if (p.get("author") != me) {
                        server.users.notify(obj(p.get("author")), "COMMENT", "New comment", me.get("username") + " commented on " + p.get("title"), null);
                    }
                    return m("data", c);
                })
                .dataFetcher("deleteComment", env -> {
                    Map<String, Object> me = me(env);
                    Map<String, Object> c = comment(input(env).get("id"));
                    if (c.get("author") != me && posts.get(str(c.get("postId"))).get("author") != me) {
                        throw new Fail(403, "permission_denied", "Not your comment");
                    }
                    c.put("deleted", true);
                    return m("data", c);
                })
                .dataFetcher("reportComment", env -> {
                    Map<String, Object> me = me(env);
                    Map<String, Object> in = input(env);
                    Map<String, Object> c = comment(in.get("id"));
                    if (c.get("author") == me) throw new Fail(400, "invalid", "You can't report your own comment");
                    c.put("status", "UNDER_REVIEW");
                    c.put("reportReason", in.get("reason"));
                    return m("data", c);
                })
                .dataFetcher("captureSoundCornerReaction", env -> {
                    Map<String, Object> in = input(env);
                    Map<String, Object> post = soundPosts.stream().filter(p -> p.get("id").equals(str(in.get("id")))).findFirst()
                            .orElseThrow(() -> notFound("Sound post " + in.get("id")));
                    return m("data", react(post, me(env), str(in.get("reaction"))));
                })
                .dataFetcher("addComicCornerPostReaction", env -> {
                    String id = arg(env, "id");
                    Map<String, Object> story = comicPosts.stream().filter(p -> p.get("id").equals(id)).findFirst()
                            .orElseThrow(() -> notFound("Story " + id));
                    return m("story", react(story, me(env), arg(env, "reaction")));
                }));
    }
}
