/*
 * Turns the server's widget tree into the inspire models the app shows. toWidget resolves a
 * widget's type and action against their enums and converts its children by calling itself. It
 * then builds the post data from the widget data, using toHeader for the head and toFooter for the
 * footer. toHeader maps the author, the channels, an optional top strip and the post status.
 * toFooter maps each footer action, taking a numeric count from its copy text. The three methods
 * are static and share no state, so they can be called in any order.
 */
package app.util;

import android.text.TextUtils;

import com.calvavo.datastore.models.widget.Payload;
import com.calvavo.datastore.models.widget.ServerChannels;
import com.calvavo.datastore.models.widget.ServerDataHeadTopStrip;
import com.calvavo.datastore.models.widget.ServerDataHeadUser;
import com.calvavo.datastore.models.widget.ServerWidget;
import com.calvavo.datastore.models.widget.ServerWidgetActions;
import com.calvavo.datastore.models.widget.ServerWidgetData;
import com.calvavo.datastore.models.widget.ServerWidgetDataBody;
import com.calvavo.datastore.models.widget.ServerWidgetDataFooter;
import com.calvavo.datastore.models.widget.ServerWidgetDataHead;
import com.calvavo.jumpingmindsdata.inspire.Action;
import com.calvavo.jumpingmindsdata.inspire.Body;
import com.calvavo.jumpingmindsdata.inspire.Channel;
import com.calvavo.jumpingmindsdata.inspire.Footer;
import com.calvavo.jumpingmindsdata.inspire.Header;
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData;
import com.calvavo.jumpingmindsdata.inspire.TopStrip;
import com.calvavo.jumpingmindsdata.inspire.User;
import com.calvavo.jumpingmindsdata.inspire.Widget;
import com.calvavo.jumpingmindsdata.inspire.WidgetActionType;
import com.calvavo.jumpingmindsdata.inspire.WidgetType;

import app.chat.state.PostStatus;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import java.time.Instant;

/**
 * The inspire widget mappings of the decompiled AppHelpers (toWidget, toFooter) and ModelMapper
 * (toHeader), in a class that compiles on its own: the two decompiled classes are merged with
 * library code that does not. Callers can import it under the old name.
 */
public class WidgetMapping {

    /**
     * The head's user and channel list must be present: checkNotNullParameter throws on a null
     * user, and the loop cannot iterate a null channel list.
     */
    public static final Header toHeader(ServerWidgetDataHead serverWidgetDataHead) {
        String title = serverWidgetDataHead.getTitle();
        ServerDataHeadUser serverDataHeadUser = serverWidgetDataHead.getUser();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serverDataHeadUser, "<this>");
        // Only id, username and picture url come from the server; the user's fourth field is
        // always null here.
        User user = new User(serverDataHeadUser.getId(), serverDataHeadUser.getUsername(), serverDataHeadUser.getDisplayPicUrl(), null);
        List<ServerChannels> channels = serverWidgetDataHead.getChannels();
        TopStrip strip = null;
        // collectionSizeOrDefault presizes the list to the channel count, falling back to 10 for
        // an iterable that is not a collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(channels, 10));
        for (ServerChannels serverChannels : channels) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serverChannels, "<this>");
            // Channels keep the server's order, and each id is turned into text with
            // String.valueOf.
            arrayList.add(new Channel(String.valueOf(serverChannels.getId()), serverChannels.getDisplayName(), serverChannels.getChannelIcon()));
        }
        ServerDataHeadTopStrip topStrip = serverWidgetDataHead.getTopStrip();
        // The top strip stays null when the server sends none.
        if (topStrip != null) {
            strip = new TopStrip(topStrip.getFontColor(), topStrip.getBgColor(), topStrip.getCopy());
        }
        // The first PostStatus whose value equals the status string is used. If none matches, the
        // header's status stays null.
        String status = serverWidgetDataHead.getStatus();
        PostStatus[] values = PostStatus.values();
        Object obj = null;
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            PostStatus postStatus = values[i];
            // areEqual uses equals and treats two nulls as equal, so a null status would match an
            // entry whose value is null.
            if (kotlin.jvm.internal.Intrinsics.areEqual(postStatus.getValue(), status)) {
                obj = postStatus;
                break;
            }
            i++;
        }
        // The cast is needed because the matched entry is held as a plain Object.
        return new Header(title, user, arrayList, strip, (PostStatus) obj);
    }

      /**
       * A null action list yields a Footer holding null, not an empty list.
       */
      public static final Footer toFooter(ServerWidgetDataFooter footer) {
            // getActions is read once and that iterable is walked. Each entry passes through
            // checkNotNullParameter, so a null action in the list throws.
            Iterable actions = footer.getActions();
            ArrayList actions2 = null;
            if (actions != null) {
                  actions2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions, 10));
                  Iterator it = actions.iterator();
                  while (it.hasNext()) {
                        ServerWidgetActions parent = (ServerWidgetActions) it.next();
                        Intrinsics.checkNotNullParameter(parent, "<this>");
                        String copy = parent.getCopy();

                        // Copy "12" gives 12, while "", "3a", "-4" or null give 0. The Kotlin
                        // toFooter extension differs: it leaves the count null for non-numeric
                        // copy and takes the name from the action field.
                        int countColumns = 0;
                        // Only a non-empty, digits-only copy becomes the column count, and
                        // anything else counts as 0. A digit string above Integer.MAX_VALUE still
                        // throws NumberFormatException.
                        if ((copy != null && !copy.isEmpty() && TextUtils.isDigitsOnly(copy))) {
                              // parseInt is reached only after the digit check, so it never sees a
                              // sign or spaces.
                              countColumns = Integer.parseInt(parent.getCopy());
                        }

                        // The action's name comes from the payload and is null when there is no
                        // payload; every action starts unselected.
                        Payload payload = parent.getPayload();
                        Action action = new Action(payload != null ? payload.getName() : null, parent.getIcon(), countColumns, parent.getApi(), false);
                        actions2.add(action);
                  }
            }

            return new Footer(actions2);
      }

      /**
       * Converts the widget tree recursively, so nesting depth is bounded by the call stack.
       */
      public static final Widget toWidget(ServerWidget to) {
            // A null widget throws here at once. Children pass through this method too, so a null
            // child entry aborts the parent's conversion.
            Intrinsics.checkNotNullParameter(to, "<this>");

            String type = to.getType();
            WidgetType widgetType = null;
            // The type is matched by comparing each WidgetType key with the server's type; the
            // first match wins.
            for (WidgetType candidate : WidgetType.values()) {
                  if (Intrinsics.areEqual(candidate.getKey(), type)) {
                        widgetType = candidate;
                        break;
                  }
            }
            // An unrecognised widget type aborts the whole conversion, including that of any
            // parent widget.
            if (widgetType == null) {
                  throw new NoSuchElementException("Array contains no element matching the predicate.");
            }

            // an unknown action key maps to null
            String action = to.getAction();
            WidgetActionType actionType = null;
            for (WidgetActionType candidate : WidgetActionType.values()) {
                  if (Intrinsics.areEqual(candidate.getKey(), action)) {
                        actionType = candidate;
                        break;
                  }
            }
            List<ServerWidget> widgetItems = to.getWidgetItems();

            List<Widget> widgetList = null;
            // A null child list stays null on the widget, while an empty one becomes an empty
            // list; children keep their server order.
            if (widgetItems != null) {
                  widgetList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(widgetItems, 10));
                  for (ServerWidget widget : widgetItems) {
                        // Each child goes through the full conversion, including its own children
                        // and post data.
                        widgetList.add(toWidget(widget));
                  }
            }

            ServerWidgetData widgetData = to.getWidgetData();
            InspirePostWidgetData inspirePostWidgetData = null;

            // A widget without widget data carries no post data at all.
            if (widgetData != null) {
                  // Without bodyData the post is identified by targetId, and its body comes from
                  // displayName and iconUrl. With bodyData it uses id and the body's title,
                  // content and media.
                  if (widgetData.getBodyData() == null) {
                        String targetId = widgetData.getTargetId();
                        String apiEndPoint = widgetData.getApiEndPoint();

                        Header header = null;

                        // The head is optional, and when present it goes through toHeader, whose
                        // own null checks then apply.
                        ServerWidgetDataHead headData = widgetData.getHeadData();
                        if (headData != null) {
                              header = WidgetMapping.toHeader(headData);
                        }

                        // The body takes displayName as its first field and iconUrl as its fourth;
                        // the content and media fields stay null.
                        Body body = new Body(widgetData.getDisplayName(), null, null, widgetData.getIconUrl());

                        Footer footer = null;
                        ServerWidgetDataFooter dataFooter = widgetData.getDataFooter();
                        if (dataFooter != null) {
                              footer = WidgetMapping.toFooter(dataFooter);
                        }

                        Instant parse = null;
                        String createdAt = widgetData.getCreatedAt();
                        // Null or blank timestamps stay null. A non-blank value must be an
                        // ISO-8601 instant, otherwise Instant.parse throws DateTimeParseException.
                        if (createdAt != null && !StringsKt.isBlank(createdAt)) {
                              parse = Instant.parse(widgetData.getCreatedAt());
                        }

                        Instant parse2 = null;
                        String publishedAt = widgetData.getPublishedAt();
                        // publishedAt follows the same null, blank and parse rules as createdAt.
                        if (publishedAt != null && !StringsKt.isBlank(publishedAt)) {
                              parse2 = Instant.parse(widgetData.getPublishedAt());
                        }


                        // In both branches the third field is null and the seventh false, and
                        // totalComments is passed through unchanged.
                        inspirePostWidgetData = new InspirePostWidgetData(targetId, apiEndPoint, null, header, body, footer, false, parse, parse2, widgetData.getTotalComments());

                  } else {

                        // This branch reads the id from getId; targetId is not used.
                        String id = widgetData.getId();
                        String apiEndPoint = widgetData.getApiEndPoint();
                        Header header = null;

                        ServerWidgetDataHead headData = widgetData.getHeadData();
                        if (headData != null) {
                              header = WidgetMapping.toHeader(headData);
                        }

                        ServerWidgetDataBody bodyData = widgetData.getBodyData();
                        Intrinsics.checkNotNullParameter(bodyData, "<this>");
                        // The media list is passed straight into the Body, and the icon field is
                        // left null, the reverse of the other branch.
                        Body body = new Body(bodyData.getTitle(), bodyData.getContent(), bodyData.getMediaList(), null);

                        Footer footer = null;
                        ServerWidgetDataFooter dataFooter = widgetData.getDataFooter();
                        if (dataFooter != null) {
                              footer = WidgetMapping.toFooter(dataFooter);
                        }

                        Instant parse = null;
                        String createdAt = widgetData.getCreatedAt();
                        if (createdAt != null && !StringsKt.isBlank(createdAt)) {
                              parse = Instant.parse(widgetData.getCreatedAt());
                        }

                        Instant parse2 = null;
                        String publishedAt = widgetData.getPublishedAt();
                        if (publishedAt != null && !StringsKt.isBlank(publishedAt)) {
                              parse2 = Instant.parse(widgetData.getPublishedAt());
                        }

                        // Same field layout as the other branch; only the id and the body differ.
                        inspirePostWidgetData = new InspirePostWidgetData(id, apiEndPoint, null, header, body, footer, false, parse, parse2, widgetData.getTotalComments());
                  }
            }

            // The action type, the child list and the post data may each be null on the returned
            // widget.
            return new Widget(widgetType, actionType, widgetList, inspirePostWidgetData);
      }
}
