/*
 * Builds a readable description of a media track from its format fields, used as the track's
 * label. getTrackName first settles whether the track is video, audio or unknown, inferring that
 * from codecs, dimensions and audio fields when the MIME type gives nothing. It then assembles
 * parts such as role, resolution, language, channel layout and bitrate, joining the non-empty ones
 * with a localized list string. Throughout, -1 marks a field that is not set, and an empty result
 * becomes the unknown-track string.
 */
package app.player.controls;

import android.content.res.Resources;
import android.text.TextUtils;

import com.calvavo.R;

import java.util.Locale;
import java.util.Objects;

import media.CountAdapter;

import util.BuildInfo;
import util.FormatUtil;

public class TrackNameProvider implements LabelFormatter {

  public final Resources resources;

  /**
   * @param resources Used to look up the track description strings.
   */
  public TrackNameProvider(Resources resources) {
    this.resources = Objects.requireNonNull(resources);
  }

  @Override
  public String getTrackName(CountAdapter format) {
    // A value of -1 means the sample MIME type did not reveal the type, so the checks below take
    // over.
    int trackType = FormatUtil.getTrackType(format.sampleMimeType);
    if (trackType == -1) {
      // Infer the type from the codecs and dimensions: 2 is video, 1 is audio.
      if (FormatUtil.getVideoMimeType(format.codecs) != null) {
        trackType = 2;
      } else if (FormatUtil.getAudioMimeType(format.codecs) != null) {
        trackType = 1;
      } else if (format.width != -1 || format.height != -1) {
        trackType = 2;
      } else if (format.channelCount == -1 && format.sampleRate == -1) {
        trackType = -1;
      } else {
        trackType = 1;
      }
    }

    String trackName;
    // Video lists roles, then resolution and then bitrate; resolution appears only when both width
    // and height are set, so a 1920 by unset format shows no size.
    if (trackType == 2) {
      trackName =
          joinNonEmpty(
              getRoleFlagsText(format),
              format.width != -1 && format.height != -1
                  ? resources.getString(
                      R.string.exo_track_resolution, format.width, format.height)
                  : "",
              getBitrateText(format));
    } else if (trackType == 1) {
      trackName =
          joinNonEmpty(
              getLanguageLabel(format), getAudioChannelCountText(format), getBitrateText(format));
    } else {
      // Tracks that are neither video nor audio, such as text, are labelled by language alone.
      trackName = getLanguageLabel(format);
    }
    // Any combination of empty parts falls back to the unknown-track string rather than showing an
    // empty label.
    return trackName.length() == 0 ? resources.getString(R.string.exo_track_unknown) : trackName;
  }

  public final String getBitrateText(CountAdapter format) {
    int bitrate = format.bitrate;
    // The bitrate is passed in megabits to the format string, e.g. 2500000 becomes 2.5f and 128000
    // becomes 0.128f.
    return bitrate == -1
        ? ""
        : resources.getString(R.string.exo_track_bitrate, bitrate / 1_000_000f);
  }

  public final String getLanguageLabel(CountAdapter format) {
    String language = format.language;
    String languageLabel = "";
    // The code "und" is treated like a missing language, giving no language part.
    if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
      Locale languageLocale =
          BuildInfo.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
      Locale displayLocale = BuildInfo.SDK_INT >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
      languageLabel = languageLocale.getDisplayName(displayLocale);
      if (!TextUtils.isEmpty(languageLabel)) {
        try {
          // The upper-case step covers the first code point rather than the first char, so a
          // surrogate pair stays whole; e.g. "anglais" for a French display locale becomes
          // "Anglais".
          int firstCodePointLength = languageLabel.offsetByCodePoints(0, 1);
          String firstCodePoint = String.valueOf(languageLabel.substring(0, firstCodePointLength).toUpperCase(displayLocale));
          String remaining = String.valueOf(languageLabel.substring(firstCodePointLength));
          languageLabel = remaining.length() != 0 ? firstCodePoint.concat(remaining) : new String(firstCodePoint);
        } catch (IndexOutOfBoundsException e) {
          // Should never happen.
        }
      } else {
        languageLabel = "";
      }
    }
    String labelWithRole = joinNonEmpty(languageLabel, getRoleFlagsText(format));
    // When language and roles are both empty, the format's own label is used if present, otherwise
    // the result is empty.
    return TextUtils.isEmpty(labelWithRole) ? !TextUtils.isEmpty(format.label) ? format.label : "" : labelWithRole;
  }

  public final String getRoleFlagsText(CountAdapter format) {
    String roles = "";
    // Each role bit adds its own text in this fixed order; 0x440 covers two bits, and either one
    // adds the closed-captions text.
    if ((format.roleFlags & 2) != 0) {
      roles = resources.getString(R.string.exo_track_role_alternate);
    }
    if ((format.roleFlags & 4) != 0) {
      roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_supplementary));
    }
    if ((format.roleFlags & 8) != 0) {
      roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_commentary));
    }
    if ((format.roleFlags & 0x440)
        != 0) {
      roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_closed_captions));
    }
    return roles;
  }

  private String getAudioChannelCountText(CountAdapter format) {
    String channelCountText = "";
    // Counts of -1 (unset) and 0 give no text; 6 and 7 both read as 5.1 and 8 as 7.1.
    switch (format.channelCount) {
      case -1:
      case 0:
        break;
      case 1:
        channelCountText = resources.getString(R.string.exo_track_mono);
        break;
      case 2:
        channelCountText = resources.getString(R.string.exo_track_stereo);
        break;
      case 6:
      case 7:
        channelCountText = resources.getString(R.string.exo_track_surround_5_point_1);
        break;
      case 8:
        channelCountText = resources.getString(R.string.exo_track_surround_7_point_1);
        break;
      default:
        // Any other count below one has no description.
        if (format.channelCount >= 1) {
          channelCountText = resources.getString(R.string.exo_track_surround);
        }
        break;
    }
    return channelCountText;
  }

  /**
   * Every item must be non-null, since each one's length is read; empty items are skipped, and for
   * a, b, c the result is exo_item_list applied to exo_item_list(a, b) and c.
   */
  public final String joinNonEmpty(String... items) {
    String joined = "";
    for (String item : items) {
      if (item.length() > 0) {
        if (TextUtils.isEmpty(joined)) {
          joined = item;
        } else {
          joined = resources.getString(R.string.exo_item_list, joined, item);
        }
      }
    }
    return joined;
  }
}
