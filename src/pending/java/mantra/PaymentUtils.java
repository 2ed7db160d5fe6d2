/*
 * Static helpers kept in one class: cached access to a private and a public SharedPreferences
 * file, and storing a device token chosen from a JSON array. It also holds a bracket-swapping text
 * transform, lock-free request counters that saturate at Long.MAX_VALUE, RectF point and bounds
 * math, and conversion of a server chat tree into its app-side model. The private prefs and their
 * single editor are static and are shared by every caller once created. An instance serves only as
 * an ObjectConstructor that yields empty TreeSets.
 */
package mantra;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;

import com.calvavo.R;
import com.calvavo.snugglesbot.impl.data.CyteviaInputType;
import com.calvavo.snugglesbot.impl.data.CyteviaMessage;
import com.calvavo.snugglesbot.impl.data.CyteviaNode;
import com.calvavo.snugglesbot.impl.data.CyteviaResponseMessage;
import com.calvavo.snugglesbot.impl.data.CyteviaTree;
import com.calvavo.snugglesbot.impl.datastore.ServerCyteviaInputType;
import com.calvavo.snugglesbot.impl.datastore.ServerCyteviaMessage;
import com.calvavo.snugglesbot.impl.datastore.ServerCyteviaNode;
import com.calvavo.snugglesbot.impl.datastore.ServerCyteviaResponse;
import com.calvavo.snugglesbot.impl.datastore.ServerCyteviaTree;

import com.beldetro.pro.core.a_2;
import com.razorpay.b_2;
import com.razorpay.e_2;
import com.razorpay.k1_2;

import deque.CollectionUtils;
import deque.CollectionUtils2;
import deque.Lists;

import disposables.Disposable;
import disposables.RunnableDisposable;

import functions.Actions;

import intrinsics.Intrinsics;

import plugins.RxJavaPlugins;

import reflect.ConstructorRegistry;
import reflect.ObjectConstructor;

import strings.StringConcat;

import text.StringUtils;
import text.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentUtils implements ObjectConstructor {
    /**
     * Created on the first getPrefs call with that caller's context; the context passed on later
     * calls is ignored.
     */
    public static SharedPreferences prefs;
    /**
     * One editor shared by all callers, so pending edits from different callers are written
     * together by whoever commits.
     */
    public static SharedPreferences.Editor prefsEditor;
    public static Thread worker;
    public static final int[] cardViewAttrs = {android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop};

    public PaymentUtils(ConstructorRegistry constructorRegistry) {
    }

    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("rzp_preference_private", 0);
        }
        return prefs;
    }

    public static String getStringPref(Context context, String key) {
        return getPrefs(context).getString(key, null);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        if (prefsEditor == null) {
            prefsEditor = getPrefs(context).edit();
        }
        return prefsEditor;
    }

    /**
     * Returns null for an empty array, when entries disagree on the token, or when the chosen
     * entry is not a JSON object. Otherwise it saves the token to the public prefs, records its
     * source in k1_2.s and returns the token, or the empty string when the entry has no token key.
     */
    public static String saveDeviceToken(Context context, JSONArray tokens) {
        if (tokens.length() == 0) {
            return null;
        }
        JSONObject tokenObject = null;
        if (tokens.length() == 1) {
            try {
                tokenObject = tokens.getJSONObject(0);
            } catch (Exception unused) {
                tokenObject = null;
            }
        } else if (tokens.length() != 1) {
            // Builds a quoted source-to-token listing used only for the report; e.g. {source A,
            // token x} and {source B, token y} give {'A': 'x','B': 'y'}, and since y differs from
            // x the method reports and returns null.
            String packages = "{";
            boolean first = true;
            boolean multipleTokens = false;
            String firstToken = null;
            for (int i = 0; i < tokens.length(); i++) {
                try {
                    JSONObject entry = tokens.getJSONObject(i);
                    if (!first) {
                        packages = packages + ",";
                    } else {
                        first = false;
                    }
                    packages = packages + "'" + entry.getString("card_saving_token_source") + "': '" + entry.getString("rzp_device_token") + "'";
                    if (firstToken == null) {
                        firstToken = entry.getString("rzp_device_token");
                    } else if (!firstToken.equals(entry.getString("rzp_device_token"))) {
                        multipleTokens = true;
                    }
                } catch (Throwable unused) {
                }
            }
            String packagesJson = StringConcat.concat(packages, "}");
            if (multipleTokens) {
                HashMap properties = a_2.g("packages", packagesJson);
                b_2 event = b_2.MULTIPLE_TOKEN_EVENT;
                JSONObject eventProperties = e_2.d(properties);
                k1_2.a(event.g, eventProperties);
                return null;
            }
            // All readable entries agree, so the first entry stands for all of them.
            try {
                tokenObject = tokens.getJSONObject(0);
            } catch (Exception unused) {
                tokenObject = null;
            }
        }
        if (tokenObject != null) {
            String deviceToken;
            try {
                deviceToken = tokenObject.getString("rzp_device_token");
            } catch (Exception unused) {
                // A chosen entry without a token key overwrites the stored token with the empty
                // string instead of keeping the old one.
                getPublicPrefs(context).edit().putString("rzp_device_token", "").apply();
                k1_2.s.put("device_token_source_single", "");
                return "";
            }
            String source = "";
            try {
                source = tokenObject.getString("card_saving_token_source");
            } catch (Exception unused) {
            }
            getPublicPrefs(context).edit().putString("rzp_device_token", deviceToken).apply();
            k1_2.s.put("device_token_source_single", source);
            return deviceToken;
        }
        return null;
    }

    /**
     * Null if nothing was saved; the empty string if the last saved entry lacked a token.
     */
    public static String getDeviceToken(Context context) {
        return getPublicPrefs(context).getString("rzp_device_token", null);
    }

    public static void putPublicString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPublicPrefs(context).edit();
        editor.putString(key, value);
        // commit() writes synchronously to the public preference file.
        editor.commit();
    }

    /**
     * On failure it reports the message through e_2.j and tries the same call once more; a second
     * failure propagates.
     */
    public static SharedPreferences getPublicPrefs(Context context) {
        try {
            return context.getSharedPreferences("rzp_preference_public", 0);
        } catch (Exception e) {
            e_2.j("S0", e.getMessage());
            return context.getSharedPreferences("rzp_preference_public", 0);
        }
    }

    // Trims the text and swaps square and curly brackets.
    public static final String replace(String text) {
        // Each escaped pair is first rewritten with the backslash moved ahead, and the loop below
        // then flips every bracket, moved ones included. E.g. x[\y becomes x\]y here and x\[y
        // after the loop, so an escaped bracket keeps its kind while a bare [ turns into ]. Each
        // replacement sees the previous one's output.
        String escaped = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(Strings.trim(text).toString(), "[\\", "\\]", false, 4), "]\\", "\\[", false, 4), "{\\", "\\}", false, 4), "}\\", "\\{", false, 4);
        ArrayList chars = new ArrayList(escaped.length());
        for (int i = 0; i < escaped.length(); i++) {
            char c = escaped.charAt(i);
            if (c == '[') {
                c = ']';
            } else if (c == ']') {
                c = '[';
            } else if (c == '{') {
                c = '}';
            } else if (c == '}') {
                c = '{';
            }
            chars.add(Character.valueOf(c));
        }
        return CollectionUtils2.joinToString(chars, "", null, null, 0, null, null, 62);
    }

    /**
     * Adds n in a compare-and-set loop and returns the value from before the add; Long.MAX_VALUE
     * means unbounded and is left unchanged. E.g. 5 plus 3 stores 8 and returns 5, while
     * Long.MAX_VALUE - 1 plus 10 overflows and stores Long.MAX_VALUE.
     */
    public static long addRequestCapped(AtomicLong requested, long n) {
        long current;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!requested.compareAndSet(current, addSaturated(current, n)));
        return current;
    }

    /**
     * For non-negative inputs a negative sum can only come from overflow, so it is clamped to
     * Long.MAX_VALUE.
     */
    public static long addSaturated(long value, long delta) {
        long sum = value + delta;
        if (sum < 0) {
            return Long.MAX_VALUE;
        }
        return sum;
    }

    public static Disposable newEmptyDisposable() {
        return new RunnableDisposable(Actions.noOp);
    }

    /**
     * Removes n in a compare-and-set loop and returns the new value, leaving Long.MAX_VALUE
     * unbounded. E.g. 5 minus 2 stores 3, while 5 minus 7 reports an IllegalStateException through
     * RxJavaPlugins and stores 0.
     */
    public static long subtractRequest(AtomicLong requested, long n) {
        long current;
        long update;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            update = current - n;
            if (update < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0;
            }
        } while (!requested.compareAndSet(current, update));
        return update;
    }

    public static void requireSet(Object obj, Class cls) {
        if (obj == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    public static float[] rectCenter(RectF rectF) {
        return new float[]{rectF.centerX(), rectF.centerY()};
    }

    /**
     * Corners as x,y pairs, clockwise on screen: top-left, top-right, bottom-right, bottom-left.
     */
    public static float[] rectCorners(RectF rectF) {
        return new float[]{rectF.left, rectF.top, rectF.right, rectF.top, rectF.right, rectF.bottom, rectF.left, rectF.bottom};
    }

    public static RectF rectFromPoints(float[] points) {
        // Starts inverted at infinity so the first point sets all four sides; a trailing unpaired
        // value is ignored.
        RectF rectF = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < points.length; i += 2) {
            // Round each coordinate to one decimal place.
            float x = Math.round(points[i - 1] * 10.0F) / 10.0F;
            float y = Math.round(points[i] * 10.0F) / 10.0F;
            // E.g. {1.04, 2.0, 3.26, 0.5} rounds to (1.0, 2.0) and (3.3, 0.5), giving left 1.0,
            // top 0.5, right 3.3, bottom 2.0.
            rectF.left = Math.min(x, rectF.left);
            rectF.top = Math.min(y, rectF.top);
            rectF.right = Math.max(x, rectF.right);
            rectF.bottom = Math.max(y, rectF.bottom);
        }
        // With at least one point the sides are already ordered; for an empty array sort swaps the
        // infinite bounds, so the result spans all of both axes.
        rectF.sort();
        return rectF;
    }

    /**
     * Copies the two-level node map into LinkedHashMaps sized for their entry counts, keeping the
     * server's iteration order. It converts each node's message, responses and optional input
     * type, and copies the start node id and version unchanged.
     */
    public static final CyteviaTree toCyteviaTree(ServerCyteviaTree serverCyteviaTree) {
        Intrinsics.checkNotNullParameter(serverCyteviaTree, "<this>");
        Map<String, Map<String, ServerCyteviaNode>> nodes = serverCyteviaTree.getNodes();
        LinkedHashMap linkedHashMap = new LinkedHashMap(Lists.mapCapacity(nodes.size()));
        for (Map.Entry<String, Map<String, ServerCyteviaNode>> entry : nodes.entrySet()) {
            Object key = entry.getKey();
            Map<String, ServerCyteviaNode> map = entry.getValue();
            LinkedHashMap linkedHashMap2 = new LinkedHashMap(Lists.mapCapacity(map.size()));
            for (Map.Entry<String, ServerCyteviaNode> entry2 : map.entrySet()) {
                Object key2 = entry2.getKey();
                ServerCyteviaNode serverCyteviaNode = entry2.getValue();
                Intrinsics.checkNotNullParameter(serverCyteviaNode, "<this>");
                String nodeId = serverCyteviaNode.getNodeId();
                ServerCyteviaMessage message = serverCyteviaNode.getMessage();
                Intrinsics.checkNotNullParameter(message, "<this>");
                CyteviaMessage cyteviaMessage = new CyteviaMessage(message.getText(), message.getImageUrl());
                Iterable responses = serverCyteviaNode.getResponses();
                ArrayList<CyteviaResponseMessage> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(responses, 10));
                for (ServerCyteviaResponse response : (Iterable<ServerCyteviaResponse>) responses) {
                    arrayList.add(new CyteviaResponseMessage(response.getId(), response.getTitle(), response.getNextNodeId(), response.getTriggerAction(), response.getMetaId()));
                }
                String nextNodeId = serverCyteviaNode.getNextNodeId();
                ServerCyteviaInputType userInputType = serverCyteviaNode.getUserInputType();
                CyteviaInputType cyteviaInputType;
                if (userInputType != null) {
                    String inputNodeId = serverCyteviaNode.getNodeId();
                    cyteviaInputType = new CyteviaInputType(null, null, null, null, null, 31, null);
                    // The input type's id comes from the enclosing node id, not from the server
                    // input type.
                    cyteviaInputType.setId(inputNodeId);
                    cyteviaInputType.setHint(userInputType.getInputHint());
                    cyteviaInputType.setType(userInputType.getInputType());
                    cyteviaInputType.setText(userInputType.getInputText());
                    cyteviaInputType.setNextNodeId(userInputType.getNextNode());
                } else {
                    cyteviaInputType = null;
                }
                linkedHashMap2.put(key2, new CyteviaNode(nodeId, cyteviaMessage, arrayList, nextNodeId, cyteviaInputType, serverCyteviaNode.getMetaDataType()));
            }
            linkedHashMap.put(key, linkedHashMap2);
        }
        return new CyteviaTree(linkedHashMap, serverCyteviaTree.getStartNodeId(), serverCyteviaTree.getVersion());
    }

    @Override
    public Object construct() {
        // Each call yields a new empty TreeSet with natural ordering, so its elements must be
        // Comparable.
        return new TreeSet<>();
    }
}
