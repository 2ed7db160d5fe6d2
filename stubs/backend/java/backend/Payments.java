// Stand-in for the app's backend (subscription plans, coupons, orders, payments, wallets and transactions), which can't be had here.
package backend;

import graphql.schema.idl.RuntimeWiring;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.BackendStandIn.Fail;
import static backend.BackendStandIn.conn;
import static backend.BackendStandIn.integer;
import static backend.BackendStandIn.list;
import static backend.BackendStandIn.m;
import static backend.BackendStandIn.notFound;
import static backend.BackendStandIn.now;
import static backend.BackendStandIn.obj;
import static backend.BackendStandIn.page;
import static backend.BackendStandIn.str;
import static backend.Schema.arg;
import static backend.Schema.input;
import static backend.Schema.me;

/**
 * Plans are bought through orders; recordPayment succeeds only for an order that a test marked paid with
 * {@link BackendStandIn#markPaid(String)} (the payment provider here never captures money by itself).
 * Each user has a MINUTES wallet (premium chat minutes) and a JMCASH wallet.
 */
class Payments {
    static final int MIN_RECONNECT_MINUTES = 10;
    static final int MIN_EXTENSION_MINUTES = 5;
    static final double PRICE_PER_MINUTE = 5.0;

    private final BackendStandIn server;
    private final Random random = new Random();
    private final List<Map<String, Object>> plans = new ArrayList<>();
    private final List<Map<String, Object>> coupons = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> wallets = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final List<Map<String, Object>> subscriptions = new ArrayList<>();
    private String lastOrderId;
    private boolean captureNextOrder;

    Payments(BackendStandIn server) {
        this.server = server;
        Object[][] seed = {
                {"Premium minutes 30", "PREMIUM_CHAT_MINUTES", "COMBO", 149, 30, 0, 0, false},
                {"Premium minutes 60", "PREMIUM_CHAT_MINUTES", "COMBO", 249, 60, 0, 0, true},
                {"Chat extension 10", "PREMIUM_CHAT_EXTENSIONS", "COMBO", 59, 10, 0, 0, true},
                {"Extra chat requests", "EXTRA_CHAT_REQUESTS", "COMBO", 99, 0, 3, 0, false},
                {"Corners monthly", "PREMIUM_MCORNER", "MONTHLY", 199, 0, 0, 30, false},
                {"Stories monthly", "PREMIUM_STORIES", "MONTHLY", 99, 0, 0, 30, false},
                {"Sounds monthly", "PREMIUM_SOUND", "MONTHLY", 99, 0, 0, 30, false}};
        for (Object[] p : seed) {
            plans.add(m("id", server.newId(), "name", p[0], "description", p[0] + " plan", "amount", p[3], "currency", "INR",
                    "subscriptionFor", p[1], "country", "IN", "subscriptionType", p[2], "activationDate", now(),
                    "expiryDate", Instant.now().plus(Duration.ofDays(365)).toString(), "bestValue", p[7], "durationInDays", (int) p[6] == 0 ? null : p[6], "isActive", true,
                    "_minutes", p[4], "_chats", p[5]));
        }
        coupons.add(m("id", server.newId(), "couponCode", "WELCOME10", "description", "10% off your first plan",
                "currency", "INR", "couponType", "PERCENTAGE", "couponValue", 10, "maxDiscountValue", 50, "minDiscountValue", 0,
                "maxUsage", 1, "country", "IN", "byAdmin", true, "activationDate", now(),
                "expiryDate", Instant.now().plus(Duration.ofDays(365)).toString()));
    }

    // ---- state rules ----

    void openWallets(Map<String, Object> user) {
        List<Map<String, Object>> own = new ArrayList<>();
        for (String currency : List.of("MINUTES", "JMCASH")) {
            own.add(m("id", server.newId(), "currency", currency, "balance", 0.0, "pricePerMinute", PRICE_PER_MINUTE,
                    "minReconnectMinutesRequired", MIN_RECONNECT_MINUTES, "minExtensionMinutesRequired", MIN_EXTENSION_MINUTES,
                    "_transactions", new ArrayList<>(), "_owner", user));
        }
        wallets.put(str(user.get("id")), own);
    }

    Map<String, Object> wallet(Map<String, Object> user, String currency) {
        for (Map<String, Object> w : wallets.get(str(user.get("id")))) if (w.get("currency").equals(currency)) return w;
        throw notFound("Wallet " + currency);
    }

    private void move(Map<String, Object> wallet, double amount, String type, String description) {
        double balance = ((Number) wallet.get("balance")).doubleValue() + amount;
        if (balance < 0) throw new Fail(400, "insufficient_balance", "Not enough balance");
        wallet.put("balance", balance);
        list(wallet.get("_transactions")).add(0, m("id", server.newId(), "createdAt", now(), "amount", Math.abs(amount),
                "transactionType", type, "description", description));
    }

    double minutes(Map<String, Object> user) {
        return ((Number) wallet(user, "MINUTES").get("balance")).doubleValue();
    }

    boolean debitMinutes(Map<String, Object> user, double minutes, String description) {
        if (minutes(user) < minutes) return false;
        move(wallet(user, "MINUTES"), -minutes, "DEBIT", description);
        return true;
    }

    void reward(Map<String, Object> user, double jmCash, String description) {
        move(wallet(user, "JMCASH"), jmCash, "REWARD", description);
    }

    boolean hasActive(Map<String, Object> user) {
        return subscriptions.stream().anyMatch(s -> s.get("_owner") == user && "ACTIVE".equals(state(s)));
    }

    private static String state(Map<String, Object> s) {
        Instant now = Instant.now();
        if (Instant.parse(str(s.get("activationDate"))).isAfter(now)) return "UPCOMING";
        return s.get("expiryDate") != null && Instant.parse(str(s.get("expiryDate"))).isBefore(now) ? "EXPIRED" : "ACTIVE";
    }

    private Map<String, Object> order(Object id) {
        Map<String, Object> o = orders.get(str(id));
        if (o == null) o = orders.values().stream().filter(x -> x.get("id").equals(str(id))).findFirst().orElse(null);
        if (o == null) throw notFound("Order " + id);
        return o;
    }

    void markPaid(String orderId) {
        order(orderId).put("_captured", true);
    }

    void markNextOrderPaid() {
        captureNextOrder = true;
    }

    String lastOrderId() {
        return lastOrderId;
    }

    private Map<String, Object> coupon(Object codeOrId) {
        if (codeOrId == null) return null;
        for (Map<String, Object> c : coupons) {
            if (c.get("id").equals(str(codeOrId)) || str(c.get("couponCode")).equalsIgnoreCase(str(codeOrId))) {
                if (Instant.parse(str(c.get("expiryDate"))).isBefore(Instant.now())) throw new Fail(400, "invalid", "Coupon expired");
                return c;
            }
        }
        throw notFound("Coupon " + codeOrId);
    }

    private static int discount(Map<String, Object> coupon, int amount) {
        if (coupon == null) return 0;
        int value = integer(coupon.get("couponValue"));
        int off = "PERCENTAGE".equals(coupon.get("couponType")) ? amount * value / 100 : value;
        return Math.max(integer(coupon.get("minDiscountValue")), Math.min(integer(coupon.get("maxDiscountValue")), off));
    }

    private long uses(Map<String, Object> coupon, Map<String, Object> user) {
        return orders.values().stream().filter(o -> o.get("user") == user && "PAID".equals(o.get("_status"))
                && (o.get("coupon") == coupon || o.get("extraDiscount") == coupon)).count();
    }

    // ---- REST shapes ----

    Map<String, Object> restWallet(Map<String, Object> w) {
        return m("id", w.get("id"), "currency", w.get("currency"), "balance", w.get("balance"),
                "price_per_minute", w.get("pricePerMinute"), "min_reconnect_minutes_required", w.get("minReconnectMinutesRequired"),
                "min_extension_minutes_required", w.get("minExtensionMinutesRequired"));
    }

    /** Plans as REST ServerSubscription, with the price left to pay once the user's premium minutes are used. */
    List<Object> restPlans(String subscriptionFor, Map<String, Object> user) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : plans) {
            if (!p.get("subscriptionFor").equals(subscriptionFor)) continue;
            int amount = integer(p.get("amount"));
            int mins = integer(p.get("_minutes"));
            int rest = rest(p, user);
            out.add(m("id", p.get("id"), "name", p.get("name"), "amount", String.valueOf(amount), "currency", p.get("currency"),
                    "country", p.get("country"), "best_value", p.get("bestValue"),
                    "price_per_minute", String.valueOf(mins == 0 ? 0 : (double) amount / mins),
                    "session_duration_in_minutes", mins, "subscription_type", p.get("subscriptionType"),
                    "subscription_for", subscriptionFor, "expiry_date", p.get("expiryDate"),
                    "without_wallet", m("premium_minutes_required", amount, "order_amount", amount, "display_price", amount),
                    "with_wallet", m("premium_minutes_required", rest, "order_amount", rest, "display_price", rest)));
        }
        return out;
    }

    /** The user's premium minutes that go towards the plan when it is paid beside the wallet. */
    private int covered(Map<String, Object> plan, Map<String, Object> user) {
        return (int) Math.min(minutes(user), integer(plan.get("_minutes")));
    }

    /** The price left to pay for the plan once the user's premium minutes are used. */
    private int rest(Map<String, Object> plan, Map<String, Object> user) {
        int amount = integer(plan.get("amount"));
        int mins = integer(plan.get("_minutes"));
        return mins == 0 ? amount : amount * (mins - covered(plan, user)) / mins;
    }

    /** A plan's own id, also when it is named by its global id (Base64 of "SubscriptionType:<id>", as the chat extension names it). */
    private static String planId(Object id) {
        String decoded;
        try {
            decoded = new String(java.util.Base64.getMimeDecoder().decode(str(id)), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            decoded = "";
        }
        return decoded.startsWith("SubscriptionType:") ? decoded.substring("SubscriptionType:".length()) : str(id);
    }

    // ---- GraphQL ----

    void wire(RuntimeWiring.Builder wiring) {
        wiring.type("WalletType", t -> t.dataFetcher("transactions", env -> conn(page(
                list(env.<Map<String, Object>>getSource().get("_transactions")), arg(env, "offset"), arg(env, "first")))));
        wiring.type("Query", t -> t
                .dataFetcher("getSubscriptionPlansByScreen", env -> {
                    String wanted = arg(env, "subscriptionFor");
                    Integer minPrice = arg(env, "minPrice");
                    List<Map<String, Object>> out = new ArrayList<>();
                    for (Map<String, Object> p : plans) {
                        if ((wanted.equals("ALL") || wanted.equals(p.get("subscriptionFor")))
                                && (minPrice == null || integer(p.get("amount")) >= minPrice)) out.add(p);
                    }
                    if (Boolean.TRUE.equals(arg(env, "fromNudge"))) out.sort((a, b) -> Boolean.compare((boolean) b.get("bestValue"), (boolean) a.get("bestValue")));
                    return out;
                })
                .dataFetcher("getUserSubscriptionsByScreen", env -> {
                    Map<String, Object> me = me(env);
                    String wanted = arg(env, "subscriptionFor");
                    String filter = arg(env, "filterBy");
                    List<Map<String, Object>> out = new ArrayList<>();
                    for (Map<String, Object> s : subscriptions) {
                        if (s.get("_owner") != me) continue;
                        if (wanted != null && !wanted.equals("ALL") && !wanted.equals(obj(s.get("subscription")).get("subscriptionFor"))) continue;
                        if (filter.equals("ALL") || filter.equals(state(s))) out.add(s);
                    }
                    return out;
                })
                .dataFetcher("getWallet", env -> conn(wallets.get(str(me(env).get("id")))))
                .dataFetcher("getWalletById", env -> {
                    String id = arg(env, "walletId");
                    return wallets.get(str(me(env).get("id"))).stream().filter(w -> w.get("id").equals(id)).findFirst()
                            .orElseThrow(() -> notFound("Wallet " + id));
                }));
        wiring.type("Mutation", t -> t
                .dataFetcher("createOrder", env -> {
                    Map<String, Object> me = me(env);
                    Map<String, Object> in = input(env);
                    Map<String, Object> plan = plans.stream().filter(p -> p.get("id").equals(planId(in.get("subscription"))))
                            .findFirst().orElseThrow(() -> notFound("Subscription plan " + in.get("subscription")));
                    Map<String, Object> coupon = coupon(in.get("coupon"));
                    Map<String, Object> extra = coupon(in.get("extraDiscount"));
                    for (Map<String, Object> c : new Map[]{coupon, extra}) {
                        if (c != null && uses(c, me) >= integer(c.get("maxUsage"))) throw new Fail(400, "invalid", "Coupon already used");
                    }
                    // an order that names a chat extends it beside the wallet: only what the wallet leaves is paid
                    int price = in.get("chatId") == null ? integer(plan.get("amount")) : rest(plan, me);
                    int expected = Math.max(0, price - discount(coupon, price) - discount(extra, price));
                    if (integer(in.get("amount")) != expected) throw new Fail(400, "invalid", "Amount should be " + expected);
                    if (!plan.get("currency").equals(in.get("currency"))) throw new Fail(400, "invalid", "Currency should be " + plan.get("currency"));
                    String orderId = "order_" + HexFormat.of().toHexDigits(random.nextLong());
                    Map<String, Object> order = m("id", server.newId(), "orderId", orderId, "paymentId", "", "amount", expected,
                            "subscription", plan, "currency", in.get("currency"), "country", in.get("country"), "extraDiscount", extra,
                            "coupon", coupon, "user", me, "chatId", in.get("chatId"), "_status", "CREATED", "_captured", captureNextOrder);
                    captureNextOrder = false;
                    orders.put(orderId, order);
                    lastOrderId = orderId;
                    return m("data", order);
                })
                .dataFetcher("recordPayment", env -> {
                    Map<String, Object> me = me(env);
                    Map<String, Object> in = input(env);
                    Map<String, Object> order = order(in.get("orderId"));
                    if (order.get("user") != me) throw notFound("Order " + in.get("orderId"));
                    order.put("paymentId", str(in.get("paymentId")));
                    if (!Boolean.TRUE.equals(order.get("_captured"))) {
                        order.put("_status", "FAILED");
                        return m("success", false, "message", "Payment not received");
                    }
                    Map<String, Object> plan = obj(order.get("subscription"));
                    if (!"PAID".equals(order.get("_status"))) {
                        order.put("_status", "PAID");
                        Integer days = integer(plan.get("durationInDays"));
                        subscriptions.add(m("id", server.newId(), "subscription", plan, "activationDate", now(),
                                "expiryDate", days == null ? null : Instant.now().plus(Duration.ofDays(days)).toString(),
                                "noDailyFreeChats", Users.DAILY_FREE_CHATS, "noFreeChats", plan.get("_chats"),
                                "freeChatsLeft", plan.get("_chats"), "_owner", me));
                        int credit = integer(plan.get("_minutes")) - (order.get("chatId") == null ? 0 : covered(plan, me));
                        if (credit > 0) {
                            move(wallet(me, "MINUTES"), credit, "CREDIT", str(plan.get("name")));
                        }
                        if (order.get("chatId") != null) server.chats.paidExtension(order.get("chatId"), me, integer(plan.get("_minutes")));
                        me.put("initialChatsLeft", integer(me.get("initialChatsLeft")) + integer(plan.get("_chats")));
                        server.users.notify(me, "PAYMENT", "Payment received", plan.get("name") + " is yours", null);
                    }
                    return m("success", true, "message", "Payment recorded",
                            "data", m("id", order.get("paymentId"), "subscription", plan, "order", order, "user", me));
                })
                .dataFetcher("redeemJmCash", env -> {
                    Map<String, Object> me = me(env);
                    int amount = integer(input(env).get("amount"));
                    if (amount <= 0) throw new Fail(400, "invalid", "Amount must be positive");
                    move(wallet(me, "JMCASH"), -amount, "REDEEM", "Redeemed for premium minutes");
                    Map<String, Object> minutes = wallet(me, "MINUTES");
                    move(minutes, amount / PRICE_PER_MINUTE, "REDEEM", "Redeemed from JM cash");
                    return m("data", m("wallet", minutes));
                }));
    }
}
