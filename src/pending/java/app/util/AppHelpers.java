/*
 * Static helpers that do not share any state: packing a 48 kHz timestamp into timed byte payloads,
 * naming split APK configs, converting between Lab lightness, linear sRGB and XYZ with the
 * constant tables below, small toolbar, icon and font tweaks for views, building image request
 * options, merging tag sets, and mapping server and storage models into domain objects. The calls
 * do not need to happen in any order. toWidget uses toFooter and calls itself for nested items,
 * and labToArgb reads whitePointD65. The public arrays are final references, but their elements
 * can still be changed, and every caller sees those changes.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;

import com.calvavo.R;
import com.calvavo.core.state.BaseStateViewModel;
import com.calvavo.datastore.chat.conversation.ConversationEntity;
import com.calvavo.datastore.models.ServerChatWithUser;
import com.calvavo.datastore.models.widget.Payload;
import com.calvavo.datastore.models.widget.ServerWidget;
import com.calvavo.datastore.models.widget.ServerWidgetActions;
import com.calvavo.datastore.models.widget.ServerWidgetData;
import com.calvavo.datastore.models.widget.ServerWidgetDataBody;
import com.calvavo.datastore.models.widget.ServerWidgetDataFooter;
import com.calvavo.datastore.models.widget.ServerWidgetDataHead;
import com.calvavo.datastore.profile.UserTagEntity;
import com.calvavo.jumpingmindsdata.chat.ChatQuota;
import com.calvavo.jumpingmindsdata.corners.Font;
import com.calvavo.jumpingmindsdata.corners.Icon;
import com.calvavo.jumpingmindsdata.inspire.Action;
import com.calvavo.jumpingmindsdata.inspire.Body;
import com.calvavo.jumpingmindsdata.inspire.Footer;
import com.calvavo.jumpingmindsdata.inspire.Header;
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData;
import com.calvavo.jumpingmindsdata.inspire.Widget;
import com.calvavo.jumpingmindsdata.inspire.WidgetActionType;
import com.calvavo.jumpingmindsdata.inspire.WidgetType;

import app.mapping.ModelMapper;
import app.user.BaseUser;
import app.chat3.ConversationDetail;
import app.chat3.ReportStatus;
import app.chat3.RequestState;
import app.chat3.PaymentStatus;
import app.chat3.BlockStatus;
import app.chat3.ChatType;
import app.profile.model.UserTag;
import app.view.util.FeatureKeys;
import app.view.util.TransactionType;
import kotlin.collections.CollectionsKt;
import options.RequestOptionsBuilder;
import options.ImageRequestConfig;
import kotlin.jvm.functions.Function1;
import tags.TagSet;
import kotlin.text.StringsKt;
import ui.ChatUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import java.time.Instant;

public class AppHelpers {

      /**
       * Returns a raw three-element list: the input array itself (not a copy), the derived time as
       * 8 bytes, and a fixed duration as 8 bytes. The input must have at least 12 bytes or
       * indexing throws ArrayIndexOutOfBoundsException.
       */
      public static List buildTimedPayloads(byte[] pcmPayload) {
            // bytes 10-11 hold a little-endian count at 48 kHz, converted here to nanoseconds
            int timestampLowSeconds = (pcmPayload[10] & 0xFF) | ((pcmPayload[11] & 0xFF) << 8);
            // For example, byte 10 = 0x80 and byte 11 = 0xBB give 48000, so 48000 * 1e9 / 48000 =
            // 1,000,000,000 ns. Multiplying before dividing keeps sub-second precision, and the
            // long literal stops int overflow.
            long sampleIndex = timestampLowSeconds * 1_000_000_000L / 48_000L;
            // A fixed 80,000,000 ns, which is 80 ms, whatever the payload length.
            long durationNs = 80_000_000L;

            ArrayList result = new ArrayList(3);
            result.add(pcmPayload);
            result.add(longToBytes(sampleIndex));  // 8-byte value
            result.add(longToBytes(durationNs));   // 8-byte value
            return result;
      }

      /**
       * Uses the platform's native byte order, not ByteBuffer's default big-endian order, so the
       * byte layout depends on the device CPU.
       */
      public static byte[] longToBytes(long value) {
            return ByteBuffer.allocate(8)
                    .order(ByteOrder.nativeOrder())
                    .putLong(value)
                    .array();
      }

      public static boolean isValidDimensions(int width, int height) {
            // Integer.MIN_VALUE counts as "unset" and is rejected. Otherwise only the upper bounds
            // are checked: (512, 384) passes, and (513, 1) fails.
            return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
      }

      /**
       * Maps a split APK file name to its config split name; an empty result means the base master
       * split.
       */
      public static String getSplitConfigName(File device) {
            if (!device.getName().endsWith(".apk")) {
                  throw new IllegalArgumentException("Non-apk found in splits directory.");
            }
            String abiSplitName = device.getName();
            // Strips an optional "_<digits>" suffix together with ".apk", so "base-master_2.apk"
            // becomes "base-master".
            String replaceAll = abiSplitName.replaceFirst("(_\\d+)?\\.apk", "");
            if (replaceAll.equals("base-master") || replaceAll.equals("base-main")) {
                  return "";
            }
            // For example, "base-xxhdpi" becomes "config.xxhdpi".
            if (replaceAll.startsWith("base-")) {
                  return replaceAll.replace("base-", "config.");
            }
            // For example, "feature-en" becomes "feature.config.en", and "feature-master" becomes
            // "feature.config.master" and then "feature".
            return replaceAll.replace("-", ".config.")
                    .replace(".config.master", "")
                    .replace(".config.main", "");
      }

      /**
       * Turns a lightness of 0 to 100 into Y on a 0 to 100 scale. For example, l = 50 gives
       * (66/116)^3 ≈ 0.1842, which is 18.42, and l = 8 takes the linear branch: 8 / 903.2963 ≈
       * 0.00886, which is 0.886.
       */
      public static float labLightnessToY(float l) {
            return (l > 8.0f
                    ? (float) Math.pow((l + 16.0d) / 116.0d, 3.0d)
                    : l / 903.2963f) * 100.0f;
      }

      /**
       * Lightness below 1 clamps to black and above 99 clamps to white, so the formulas only run
       * for 1 ≤ l ≤ 99.
       */
      public static int labToArgb(float l) {
            if (l < 1f) return Color.BLACK;
            if (l > 99f) return Color.WHITE;

            // At l = 50, fy ≈ 0.5690 and fy^3 ≈ 0.1842.
            float fy = (l + 16f) / 116f;
            boolean islandVariant1 = l > 8f;

            // var_Y
            float yr = islandVariant1 ? fy * fy * fy : l / 903.2963f;

            // var_X
            float fx = fy * fy * fy;
            // In either branch xr works out to the same value as yr, because fy * 116 - 16 gives
            // back l. So the three ratios match and the colour is neutral for the white point.
            boolean islandVariant2 = fx > 0.008856452f;
            float xr = islandVariant2 ? fx : (fy * 116f - 16f) / 903.2963f;

            float zr = islandVariant2 ? fx : (fy * 116f - 16f) / 903.2963f;

            // Scaling by the 0 to 100 white point gives XYZ on the scale ColorUtils.XYZToColor
            // expects. At l = 50 this is about (17.51, 18.42, 20.06).
            float r = xr * whitePointD65[0];
            float g = yr * whitePointD65[1];
            float b = zr * whitePointD65[2];

            return ColorUtils.XYZToColor(r, g, b);
      }

      /**
       * Applies the standard sRGB decoding curve to one 0 to 255 channel and scales to 0 to 100.
       * For example, 255 gives 100, and 10 gives 0.0392 / 12.92 ≈ 0.3035 through the linear
       * branch.
       */
      public static float channelToLinearPercent(int c) {
            float ch = c / 255f;
            return (ch <= 0.04045f
                    ? ch / 12.92f
                    : (float) Math.pow((ch + 0.055f) / 1.055f, 2.4f)) * 100f;
      }

      /**
       * A row-major 3x3 matrix to multiply by a linear RGB column vector. The middle row sums to
       * 1.0, so equal channels give the same Y.
       */
      public static final float[][] srgbToXyzMatrix = {
              {0.41233894f, 0.35762063f, 0.18051042f},
              {0.2126f, 0.7152f, 0.0722f},
              {0.01932141f, 0.11916382f, 0.9503448f}
      };

      /**
       * A null Uri returns false instead of throwing; both the "content" scheme and the "media"
       * authority must match.
       */
      public static boolean isMediaStoreUri(Uri uri) {
            return uri != null
                    && "content".equals(uri.getScheme())
                    && "media".equals(uri.getAuthority());
      }

      /**
       * X, Y and Z of the white point on the same 0 to 100 scale that channelToLinearPercent
       * produces, with Y fixed at 100.
       */
      public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};
      /**
       * A row-major 3x3 adaptation matrix, paired with cat02InverseMatrix below for the reverse
       * direction.
       */
      public static final float[][] cat02Matrix = {
              {0.401288f, 0.650173f, -0.051461f},
              {-0.250268f, 1.204414f, 0.045854f},
              {-0.002079f, 0.048952f, 0.953127f}
      };
      public static final float[][] cat02InverseMatrix = {
              {1.8620678f, -1.0112547f, 0.14918678f},
              {0.38752654f, 0.62144744f, -0.00897398f},
              {-0.0158415f, -0.03412294f, 1.0499644f}
      };

      public static final Object getViewModelState(BaseStateViewModel viewModel) {
            return viewModel.getState();
      }

      /**
       * Checks only the toolbar's direct children and returns the first TextView whose text has
       * the same characters as toolbarTitle, or null if none does.
       */
      public static TextView findToolbarTextView(Toolbar toolbar, CharSequence toolbarTitle) {
            for (int index = 0; index < toolbar.getChildCount(); index++) {
                  View child = toolbar.getChildAt(index);

                  if (child instanceof TextView) {
                        TextView tv = (TextView) child;
                        if (TextUtils.equals(tv.getText(), toolbarTitle)) {
                              return tv;
                        }
                  }
            }

            return null;
      }

      /**
       * Passing a null builderAction throws at once. Otherwise the lambda fills a fresh
       * RequestOptionsBuilder, and its fields are copied into that builder's config before build.
       */
      public static final ImageRequestConfig buildRequestOptions(Function1 builderAction) {
            Intrinsics.checkNotNullParameter(builderAction, "optionsBuilder");
            RequestOptionsBuilder b = new RequestOptionsBuilder();
            builderAction.invoke(b);
            ImageRequestConfig.Builder builder = b.config;

            builder.value = b.value;
            // flag is always forced to false, whatever the lambda set on the config.
            builder.flag = false;

            // A non-null url takes priority. The url path sets size to -1 and copies both flags,
            // while the key path passes the key and flags to applyKey instead.
            String url = b.url;
            if (url != null) {
                  boolean flagE = b.flagE;
                  boolean flagF = b.flagF;
                  builder.url = url;
                  builder.size = -1;
                  builder.flagE = flagE;
                  builder.flagF = flagF;
            } else {
                  builder.applyKey(b.key, b.flagE, b.flagF);
            }
            return builder.build();
      }

      /**
       * With a non-null tagSet, the listed tag sets are merged into it in place, so the caller's
       * object changes. With a null tagSet, the result comes from the map or from a new TagSet.
       */
      public static TagSet mergeTagSets(TagSet tagSet, String[] tagSets, Map affectedTags) {
            TagSet mergedTags;
            if (tagSet == null) {
                  if (tagSets == null) {
                        return null;
                  }
                  // A single name returns the map's own TagSet instance, not a merged copy, so
                  // later merges into it also change the map's entry. A missing key returns null.
                  if (tagSets.length == 1) {
                        mergedTags = (TagSet) affectedTags.get(tagSets[0]);
                        return mergedTags;
                  }
                  if (tagSets.length > 1) {
                        TagSet tagSet2 = new TagSet();
                        for (String str : tagSets) {
                              tagSet2.merge((TagSet) affectedTags.get(str));
                        }
                        return tagSet2;
                  }
                  // Only an empty tagSets array reaches here, and it returns null.
                  return tagSet;
            }
            // When tagSets is empty, the length check below returns tagSet unchanged.
            if (tagSets == null) return tagSet;
            else if (tagSets.length == 1) tagSet.merge((TagSet) affectedTags.get(tagSets[0]));
            else {
                  if (tagSets.length <= 1) {
                        return tagSet;
                  }
                  for (String str2 : tagSets) tagSet.merge((TagSet) affectedTags.get(str2));
            }
            return tagSet;
      }

      /**
       * Only HEADSET and SNOOZE have drawables. For a null or any other icon, the view keeps
       * whatever image it already showed.
       */
      public static final void applyIcon(AppCompatImageView view, Icon icon) {
            Intrinsics.checkNotNullParameter(view, "<this>");
            Integer resId = null;

            if (icon != null) {
                  if (icon == Icon.HEADSET) resId = R.drawable.ic_headphones;
                  else if (icon == Icon.SNOOZE) resId = R.drawable.ic_clock;
            }

            if (resId != null) {
                  Drawable drawable = ContextCompat.getDrawable(view.getContext(), resId);

                  view.setImageDrawable(drawable);
            }
      }

      public static final void applyFont(TextView view, Font font) {
            Intrinsics.checkNotNullParameter(view, "<this>");
            // Returning early on null matters because a switch on a null enum would throw
            // NullPointerException.
            if (font == null) {
                  return;
            }
            try {
                  Context ctx = view.getContext();

                  // Regular is the fallback for every value not listed in the switch.
                  int fontRes = R.font.font_regular;
                  switch (font) {
                        case BOLD:
                              fontRes = R.font.font_bold;
                              break;
                        case SEMI_BOLD:
                              fontRes = R.font.font_semi_bold;
                              break;
                        case ITALICS:
                              fontRes = R.font.font_regular_italic;
                              break;
                        default:
                              break;
                  }

                  view.setTypeface(ResourcesCompat.getFont(ctx, fontRes));
            } catch (Exception e) {
                  // A font that fails to load is handed to ChatUtils and the view keeps its
                  // current typeface.
                  ChatUtils.handleException(view, e);
            }
      }

      /**
       * conversation.baseUser, chatWithAdvisor, status and modifiedAt must be non-null, or the
       * field reads and toString throw NullPointerException.
       */
      public static final ConversationEntity toConversationEntity(ConversationDetail conversation) {
            String conversationId = conversation.conversationId;

            BaseUser baseUser = conversation.baseUser;
            ServerChatWithUser user = new ServerChatWithUser(baseUser.userId, baseUser.username, baseUser.displayPic, null, baseUser.objectId, null, 40, null);

            // The advisor's userId goes through toString, while baseUser.userId is passed as it
            // is.
            ServerChatWithUser chatWithAdvisor = new ServerChatWithUser(conversation.chatWithAdvisor.userId.toString(), conversation.chatWithAdvisor.username, conversation.chatWithAdvisor.displayPic,
                    null, conversation.chatWithAdvisor.objectId, null, 40, null);
            String lastMessage = conversation.status.lastMessage;
            // String.valueOf turns a null createdAt into the text "null" instead of throwing.
            String createdAt = String.valueOf(conversation.createdAt);
            String modifiedAt = conversation.modifiedAt.toString();
            ChatQuota chatQuota = conversation.chatQuota;
            RequestState peerResponseType = conversation.peerResponseType;
            RequestState advisorResponseType = conversation.advisorResponseType;
            PaymentStatus extensionStatus = conversation.extensionStatus;
            Boolean extensionEnabled = conversation.extensionEnabled;
            String connectionId = conversation.connectionId;
            BlockStatus blockStatus = conversation.blockStatus;
            ReportStatus reportStatus = conversation.reportStatus;
            ChatType submittedFeedbackType = conversation.submittedFeedbackType;
            Boolean isPaid = conversation.isPaid;
            Boolean advisorAddedToPreferList = conversation.advisorAddedToPreferList;
            return new ConversationEntity(conversationId, chatWithAdvisor, user, lastMessage, createdAt, modifiedAt, null, submittedFeedbackType, chatQuota, peerResponseType,
                    advisorResponseType, extensionStatus, extensionEnabled, connectionId, blockStatus, reportStatus, isPaid,
                    advisorAddedToPreferList, 64, null);
      }

      /**
       * A null action list gives a Footer holding null, not an empty list. The presize is the
       * collection's size, or 10 if it is only an Iterable.
       */
      public static final Footer toFooter(ServerWidgetDataFooter footer) {
            Iterable actions = footer.getActions();
            ArrayList actions2 = null;
            if (actions != null) {
                  actions2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions, 10));
                  Iterator it = actions.iterator();
                  while (it.hasNext()) {
                        ServerWidgetActions parent = (ServerWidgetActions) it.next();
                        Intrinsics.checkNotNullParameter(parent, "<this>");
                        String copy = parent.getCopy();

                        int countColumns = 0;
                        // copy becomes the count only when it is all digits. "12" gives 12, while
                        // "3a" or "" gives 0, and a digit string beyond the int range makes
                        // parseInt throw NumberFormatException.
                        if ((copy != null && !copy.isEmpty() && TextUtils.isDigitsOnly(copy))) {
                              countColumns = Integer.parseInt(parent.getCopy());
                        }

                        Payload payload = parent.getPayload();
                        // A null payload leaves the action name null. The last argument is always
                        // false.
                        Action action = new Action(payload != null ? payload.getName() : null, parent.getIcon(), countColumns, parent.getApi(), false);
                        actions2.add(action);
                  }
            }

            return new Footer(actions2);
      }

      /**
       * Builds the Widget tree from the server widget, recursing into widgetItems.
       */
      public static final Widget toWidget(ServerWidget to) {
            Intrinsics.checkNotNullParameter(to, "<this>");

            String type = to.getType();
            WidgetType widgetType = null;
            for (WidgetType candidate : WidgetType.values()) {
                  if (Intrinsics.areEqual(candidate.getKey(), type)) {
                        widgetType = candidate;
                        break;
                  }
            }
            // A type that matches no WidgetType key throws, and inside the recursion one bad child
            // fails the whole tree.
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
            // Null widgetItems stays null in the result, not an empty list.
            List<ServerWidget> widgetItems = to.getWidgetItems();

            List<Widget> widgetList = null;
            if (widgetItems != null) {
                  widgetList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(widgetItems, 10));
                  for (ServerWidget widget : widgetItems) {
                        widgetList.add(toWidget(widget));
                  }
            }

            ServerWidgetData widgetData = to.getWidgetData();
            InspirePostWidgetData inspirePostWidgetData = null;

            // A missing bodyData chooses the branch that builds the body from displayName and
            // iconUrl and uses targetId as the identifier. When bodyData is present, the other
            // branch uses id together with title, content and media.
            if (widgetData != null) {
                  if (widgetData.getBodyData() == null) {
                        String targetId = widgetData.getTargetId();
                        String apiEndPoint = widgetData.getApiEndPoint();

                        Header header = null;

                        ServerWidgetDataHead headData = widgetData.getHeadData();
                        if (headData != null) {
                              header = ModelMapper.toHeader(headData);
                        }

                        Body body = new Body(widgetData.getDisplayName(), null, null, widgetData.getIconUrl());

                        Footer footer = null;
                        ServerWidgetDataFooter dataFooter = widgetData.getDataFooter();
                        if (dataFooter != null) {
                              footer = AppHelpers.toFooter(dataFooter);
                        }

                        // A null or blank date gives null. Any other text must be in ISO_INSTANT
                        // form, or Instant.parse throws DateTimeParseException.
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


                        // The third argument is always null and the seventh always false in both
                        // branches.
                        inspirePostWidgetData = new InspirePostWidgetData(targetId, apiEndPoint, null, header, body, footer, false, parse, parse2, widgetData.getTotalComments());

                  } else {

                        String id = widgetData.getId();
                        String apiEndPoint = widgetData.getApiEndPoint();
                        Header header = null;

                        ServerWidgetDataHead headData = widgetData.getHeadData();
                        if (headData != null) {
                              header = ModelMapper.toHeader(headData);
                        }

                        ServerWidgetDataBody bodyData = widgetData.getBodyData();
                        Intrinsics.checkNotNullParameter(bodyData, "<this>");
                        // bodyData was just checked to be non-null, so this check cannot fail.
                        Body body = new Body(bodyData.getTitle(), bodyData.getContent(), bodyData.getMediaList(), null);

                        Footer footer = null;
                        ServerWidgetDataFooter dataFooter = widgetData.getDataFooter();
                        if (dataFooter != null) {
                              footer = AppHelpers.toFooter(dataFooter);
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

                        inspirePostWidgetData = new InspirePostWidgetData(id, apiEndPoint, null, header, body, footer, false, parse, parse2, widgetData.getTotalComments());
                  }
            }

            return new Widget(widgetType, actionType, widgetList, inspirePostWidgetData);
      }

      /**
       * type must be non-null; the check throws on null before the lookup runs.
       */
      public static final UserTag toUserTag(UserTagEntity entity) {
            Intrinsics.checkNotNullParameter(entity, "<this>");
            String id = entity.getId();
            String name = entity.getName();
            String dispName = entity.getDisplayName();

            String type = entity.getType();
            Intrinsics.checkNotNullParameter(type, "key");

            int selectedType = 0;

            // Takes the first code whose category name equals type exactly, with case counting. 0
            // marks "not found".
            int[] fourCodes = FeatureKeys.fourCodes();
            for (int code : fourCodes) {
                  if (Intrinsics.areEqual(FeatureKeys.categoryName(code), type)) {
                        selectedType = code;
                        break;
                  }
            }
            // An unknown type throws IllegalStateException with the bad key in the message, so no
            // UserTag is made with an unknown type.
            if (selectedType == 0) {
                  throw new IllegalStateException(TransactionType.concat("Invalid key provided for UserTag Type --> ", type, '}'));
            }

            boolean isAdvisorTag = entity.isAdvisorTag();
            // The fifth argument is always 0.
            return new UserTag(id, name, dispName, selectedType, 0, isAdvisorTag);
      }
}
