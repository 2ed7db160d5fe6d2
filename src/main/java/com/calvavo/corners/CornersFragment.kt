/*
 * Builds the corners screen as a pager of three corner pages whose image is fixed and whose title
 * and two descriptions are read from remote config strings. It also keeps a "new" badge counter in
 * SharedPreferences. onBind must run before any badge method: it creates the preferences handle,
 * fills the pager adapter with one binder per corner, and wires the card clicks and the app bar's
 * back listener. Each binder pairs a start action with a badge action, and both receive this
 * fragment, which exposes the public badge methods.
 */
package com.calvavo.corners

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import corners.CornerAnalytics
import app.ui.binding2.CornersBinding
import app.advisor.progress.ScreenClickListener
import app.advisor.progress.TaggedClickListener
import com.calvavo.R
import app.sound.CornerItemData
import app.corners.injection.BaseCornersFragment
import app.corners.injection.ComicStartedAction
import app.corners.injection.CornerItemBinder
import app.corners.injection.CornersConfigHolder
import app.corners.injection.CornersPageTransformer
import app.corners.injection.NoOpImageAction
import app.corners.injection.PeaceStartedAction
import app.corners.injection.RefreshCornersAction
import app.corners.injection.ShowBadgeAction
import app.corners.injection.ShowBadgeAltAction
import app.corners.injection.SoundStartedAction
import app.fragments.ViewClickListener
import items.ItemAdapterState
import items.ItemListAdapter
import items.updateItems
import javax.inject.Inject
import app.navigation.Screen
import android.content.SharedPreferences

class CornersFragment : BaseCornersFragment(R.layout.fragment_corners) {

  override val screen = Screen.Corners
  @Inject
  lateinit var cornerAnalyticsLogger: CornerAnalytics
  @Inject
  lateinit var cornersRemoteConfig: CornersConfigHolder
  private lateinit var sharedPreferences: SharedPreferences

  override fun onBind(binding: ViewDataBinding, savedInstanceState: Bundle?) {
    binding as CornersBinding
    // The badge methods below use this lateinit field, so calling them before onBind throws
    // UninitializedPropertyAccessException.
    sharedPreferences = requireContext().getSharedPreferences(
      "sharedPref",
      Context.MODE_PRIVATE
    )
    val mGroupAdapter = ItemListAdapter<ItemAdapterState>()
    binding.cornersViewPager.apply {
      adapter = mGroupAdapter
      // With clipping off, the pager's children may draw outside their own bounds, and the page
      // transformer's effects can then extend past each page.
      clipChildren = false
      offscreenPageLimit = 1
      setPageTransformer(
        CornersPageTransformer(requireContext())
      )
    }


    // Pages appear in list order: the first corner, then comic, then peace. Only the first two get
    // badge actions, and the peace page gets NoOpImageAction.
    mGroupAdapter.updateItems(
      listOf(
        CornerItemBinder(
          CornerItemData(
            R.drawable.mcorner_sounds, cornersRemoteConfig.remoteConfig.getString("mcorner__morning_corner_title"),
            cornersRemoteConfig.remoteConfig.getString("mcorner__morning_corner_desc1"),
            cornersRemoteConfig.remoteConfig.getString("mcorner__morning_corner_desc2")
          ),
          SoundStartedAction(this),
          ShowBadgeAction(this)
        ),
        CornerItemBinder(
          CornerItemData(
            R.drawable.mcorner_comic, cornersRemoteConfig.remoteConfig.getString("mcorner__comic_corner_title"),
            cornersRemoteConfig.remoteConfig.getString("mcorner__comic_corner_desc1"),
            cornersRemoteConfig.remoteConfig.getString("mcorner__comic_corner_desc2")
          ),
          ComicStartedAction(this),
          ShowBadgeAltAction(this)
        ),
        CornerItemBinder(
          CornerItemData(
            R.drawable.mcorner_peace, cornersRemoteConfig.remoteConfig.getString("mcorner__peace_corner_title"),
            cornersRemoteConfig.remoteConfig.getString("mcorner__peace_corner_desc1"),
            cornersRemoteConfig.remoteConfig.getString("mcorner__peace_corner_desc2")
          ),
          PeaceStartedAction(this),
          NoOpImageAction
        )
      ),
      true,
      null
    )

    binding.cornerCard1.setOnClickListener(ScreenClickListener(this, binding, 3))
    binding.cornerCard2.setOnClickListener(ViewClickListener(this, binding, 2))
    binding.cornerCard3.setOnClickListener(TaggedClickListener(this, binding, 2))
    // The safe call skips the back listener when the binding has no app bar.
    binding.appBar?.setOnBackPressListener(RefreshCornersAction(this))
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, not once per view, so returning to this screen repeats the call.
    cornerAnalyticsLogger.identifyUser(null)
  }

  fun getBadgeShownCount(): Int {
    // Returns DEFAULT_INT (0) until incrementBadgeCount has written the key at least once.
    return sharedPreferences.getInt(
      "state__comic_corner_fragment__badge_shown_count",
      DEFAULT_INT
    )
  }

  // The badge stays visible until it has been shown the configured number of times
  fun updateBadgeVisibility(badge: ImageView) {
    val remoteConfig = cornersRemoteConfig.remoteConfig
    val allowedItemCount =
      remoteConfig.config.getLong("mcorner__new_item_count_limit").toInt()
    // For example, with a limit of 3 the badge is shown at counts 0, 1 and 2 and hidden from 3 on.
    // A limit of 0 or less always hides it. INVISIBLE keeps the badge's layout space.
    badge.visibility = if (getBadgeShownCount() < allowedItemCount) View.VISIBLE else View.INVISIBLE
  }

  fun incrementBadgeCount() {
    // Read then write: a stored 2 becomes 3, and the log line prints the old value, 2.
    val shownCount = getBadgeShownCount()
    sharedPreferences.edit().let {
      it.putInt("state__comic_corner_fragment__badge_shown_count", shownCount.inc())
      // apply() updates the in-memory preferences at once and writes to disk in the background, so
      // a getBadgeShownCount right after already sees the new value.
      it.apply()
    }

    Log.d("showItemBadge", shownCount.toString())
  }

  companion object{
    const val DEFAULT_INT=0
  }
}
