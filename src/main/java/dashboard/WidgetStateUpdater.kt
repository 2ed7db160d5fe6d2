/*
 * Prepares the dashboard widget list for display. It copies the state's list, drops entries
 * matched by SwitchablePredicate, then finds certain widgets by id and fills them in. The stats
 * widget gets the user's counts or is removed, and the banner, carousel and footer widgets get
 * android.resource drawable URIs and remote config text. The list is a new list, but the copy is
 * shallow, so the field writes change the same widget objects the input state's list holds. The
 * returned state carries the new list.
 */
package dashboard

import android.content.ContentResolver
import android.net.Uri
import com.calvavo.R
import com.calvavo.home.dashboard.DashboardViewModel
import com.calvavo.jumpingmindsdata.home.DashboardWidget
import kotlin.jvm.internal.Lambda
import utils.buildResourceUri

internal class WidgetStateUpdater(val viewModel: DashboardViewModel) : Lambda<DashboardViewState>(1), (DashboardViewState) -> DashboardViewState {

  override fun invoke(p1: DashboardViewState): DashboardViewState {
    // A null widget list becomes an empty list, so every lookup below finds nothing and the state
    // ends with an empty list, not null.
    val widgets = mutableListOf<DashboardWidget>().apply {
      p1.widgets?.let { addAll(it) }
    }
    // Filtering runs before any lookup, so a widget removed here is never filled in below.
    widgets.removeIf(SwitchablePredicate(p1, 0))

    val statsWidget = widgets.firstOrNull { widget ->  widget.id == "stats_default_1" }
    statsWidget?.let {
      // Counts are read from their text form, and anything that is not a whole number becomes 0.
      // For example, "12" gives 12, while a null value or "3.0" gives 0.
      val smilesSpreadCount = p1.user?.profile?.smilesSpread?.toString()?.toIntOrNull() ?: 0
      val totalChatsCount = p1.user?.profile?.totalChats?.toString()?.toIntOrNull() ?: 0

      val minWidgetDataCount = viewModel.remoteConfig.config.getInt("home__stats_widget_min_count")
      // Both counts must reach the remote minimum. With a minimum of 5, 7 chats and 4 smiles take
      // the else branch.
      if (totalChatsCount >= minWidgetDataCount && smilesSpreadCount >= minWidgetDataCount) {
        // The first sub-widget shows smiles and the second shows chats. getOrNull skips a missing
        // sub-widget instead of throwing.
        it.subWidgets?.firstOrNull()?.data?.body?.title = smilesSpreadCount.toString()
        it.subWidgets?.getOrNull(1)?.data?.body?.title = totalChatsCount.toString()

        // Builds an android.resource URI from the drawable's package, type and entry names, so the
        // widget can load a local drawable through its URL fields.
        val smilesSpreadIconUri = viewModel.resources.run {
          Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(getResourcePackageName(R.drawable.ic_stats_smiles_spread))
            .appendPath(getResourceTypeName(R.drawable.ic_stats_smiles_spread))
            .appendPath(getResourceEntryName(R.drawable.ic_stats_smiles_spread))
            .build()
        }.toString()

        val chatsIconUri = viewModel.resources.run {
          Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(getResourcePackageName(R.drawable.ic_stats_chats))
            .appendPath(getResourceTypeName(R.drawable.ic_stats_chats))
            .appendPath(getResourceEntryName(R.drawable.ic_stats_chats))
            .build()
        }.toString()

        it.subWidgets?.firstOrNull()?.data?.body?.iconUrl = smilesSpreadIconUri
        it.subWidgets?.getOrNull(1)?.data?.body?.iconUrl = chatsIconUri
      } else {
        // Below the threshold the stats widget is hidden, but only once a user is known
        val loggedInUser = p1.user
        // When no user is known, the stats widget stays in the list with the values it was loaded
        // with.
        if (loggedInUser != null) {
          widgets.removeIf(StatsWidgetPredicate.INSTANCE)
        }
      }
    }

    // Uses the same group icon as the inspire and cytevia cards.
    val beldeTroIntroCard = widgets.firstOrNull { widget ->  widget.id == "banner_card_peer_chat" }
    // Only the first widget with this id is filled in, and any duplicates keep their loaded
    // values.
    beldeTroIntroCard?.let {
      val iconUrl = viewModel.resources.run {
        Uri.Builder()
          .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
          .authority(getResourcePackageName(R.drawable.ic_group_peers))
          .appendPath(getResourceTypeName(R.drawable.ic_group_peers))
          .appendPath(getResourceEntryName(R.drawable.ic_group_peers))
          .build()
      }.toString()
      it.data?.body?.iconUrl = iconUrl

      val mediaPath = viewModel.resources.run {
        Uri.Builder()
          .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
          .authority(getResourcePackageName(R.drawable.ic_dashboard_peer_chat))
          .appendPath(getResourceTypeName(R.drawable.ic_dashboard_peer_chat))
          .appendPath(getResourceEntryName(R.drawable.ic_dashboard_peer_chat))
          .build()
      }.toString()
      it.data?.body?.mediaList = listOf(mediaPath)

      // The remote config text replaces the header title and body content.
      val title = viewModel.remoteConfig.config.getString("home__peer_chat_widget_title")
      val desc = viewModel.remoteConfig.config.getString("home__peer_chat_widget_desc")
      it.data?.header?.title = title
      it.data?.body?.content = desc
    }

    val inspireCard = widgets.firstOrNull { widget ->  widget.id == "banner_card_inspire" }
    // The inspire card gets only its icon and media, and its text stays as loaded.
    inspireCard?.let {
      val iconUrl = viewModel.resources.run {
        Uri.Builder()
          .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
          .authority(getResourcePackageName(R.drawable.ic_group_peers))
          .appendPath(getResourceTypeName(R.drawable.ic_group_peers))
          .appendPath(getResourceEntryName(R.drawable.ic_group_peers))
          .build()
      }.toString()
      it.data?.body?.iconUrl = iconUrl

      val mediaPath = viewModel.resources.run {
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(getResourcePackageName(R.drawable.ic_dashboard_inspire))
            .appendPath(getResourceTypeName(R.drawable.ic_dashboard_inspire))
            .appendPath(getResourceEntryName(R.drawable.ic_dashboard_inspire))
            .build()
      }.toString()
      it.data?.body?.mediaList = listOf(mediaPath)
    }

    val snuggleActivitiesCard = widgets.firstOrNull { widget ->  widget.id == "banner_card_cytevia_activities" }
    // Gets the same group icon as the two cards above, plus its own media image and remote config
    // title and description.
    snuggleActivitiesCard?.let {
      val iconUrl = viewModel.resources.run {
        Uri.Builder()
          .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
          .authority(getResourcePackageName(R.drawable.ic_group_peers))
          .appendPath(getResourceTypeName(R.drawable.ic_group_peers))
          .appendPath(getResourceEntryName(R.drawable.ic_group_peers))
          .build()
      }.toString()
      it.data?.body?.iconUrl = iconUrl

      val mediaPath = viewModel.resources.run {
        Uri.Builder()
          .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
          .authority(getResourcePackageName(R.drawable.ic_dashboard_cytevia))
          .appendPath(getResourceTypeName(R.drawable.ic_dashboard_cytevia))
          .appendPath(getResourceEntryName(R.drawable.ic_dashboard_cytevia))
          .build()
      }.toString()
      it.data?.body?.mediaList = listOf(mediaPath)

      val title = viewModel.remoteConfig.config.getString("home__cytevia_widget_title")
      val desc = viewModel.remoteConfig.config.getString("home__cytevia_widget_desc")
      it.data?.header?.title = title
      it.data?.body?.content = desc
    }

    val carouselSectionCorners = widgets.firstOrNull { widget ->  widget.id == "carousel_section_corners" }
    carouselSectionCorners?.let {
      // The section background goes into the carousel's own media list, and the sub-widgets get
      // the images below.
      val cornersSectionBackground = viewModel.resources.buildResourceUri(R.drawable.carousel_section_background).toString()
      it.data?.body?.mediaList = listOf(cornersSectionBackground)

      val res = viewModel.resources
      // Images are matched to sub-widgets by index: index 0 gets the morning image, 1 sounds, 2
      // comic and 3 peace.
      val fixedCorners = mutableListOf(
        res.buildResourceUri(R.drawable.mcorner_morning),
        res.buildResourceUri(R.drawable.mcorner_sounds),
        res.buildResourceUri(R.drawable.mcorner_comic),
        res.buildResourceUri(R.drawable.mcorner_peace)
      )

      // Sub-widgets past the fixed images get the text "null"
      it.subWidgets?.forEachIndexed { index, widget ->
        widget.data?.body?.mediaList = listOf(fixedCorners.getOrNull(index).toString())
      }
    }

    val footerSectionDefault = widgets.firstOrNull { widget ->  widget.id == "footer_section_default" }
    // The footer always gets its community image and remote config title and subtitle.
    footerSectionDefault?.let {
      val imagePath = viewModel.resources.run {
        Uri.Builder()
          .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
          .authority(getResourcePackageName(R.drawable.ic_community))
          .appendPath(getResourceTypeName(R.drawable.ic_community))
          .appendPath(getResourceEntryName(R.drawable.ic_community))
          .build()
      }.toString()
      it.data?.body?.mediaList = listOf(imagePath)
      it.data?.header?.title = viewModel.remoteConfig.config.getString("home__footer_widget_title")
      it.data?.header?.subtitle = viewModel.remoteConfig.config.getString("home__footer_widget_subtitle")
      val showTitleIcon = viewModel.remoteConfig.config.getBoolean("home__footer_widget_show_title_icon")
      // When the flag is false, iconUrl is left unchanged and keeps whatever value the widget was
      // loaded with.
      if (showTitleIcon) {
        val iconUrl = viewModel.resources.run {
          Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(getResourcePackageName(R.drawable.ic_live))
            .appendPath(getResourceTypeName(R.drawable.ic_live))
            .appendPath(getResourceEntryName(R.drawable.ic_live))
            .build()
        }.toString()
        it.data?.body?.iconUrl = iconUrl
      }
    }

    // The copy carries the filtered list whose widgets were changed above, while the input state's
    // list keeps every entry.
    return p1.copy(widgets = widgets)
  }
}
