/*
 * Shows a bottom sheet whose texts, item lists and callbacks come from the constructor, and whose
 * live values come from a view model shared with the parent fragment. onCreateView inflates the
 * binding and, on each new state, fills config text templates by replacing "%1" with state values.
 * onViewCreated fills a two-part list, wires clicks to the callbacks and to dismiss, ticks the
 * chosen extension answer and rebuilds the subscription tags. onStart and onStop report visibility
 * to the view model. onViewCreated reads binding, so it relies on onCreateView having run first.
 */
package com.calvavo.raltedex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GroupAdapter
import app.adapter.GroupieViewHolder
import app.binding2.RaltedexGuidelinesBinding
import app.binding2.TextViewBinding
import app.guidelines.GuidelineItem
import app.guidelines.SessionDuration
import app.raltedex.AnalyticsTracker
import app.raltedex.ChatVisibilityAction
import app.raltedex.RalteDexConfig
import app.raltedex.RalteDexGuidelinesBaseSheet
import app.raltedex.RalteDexState
import app.raltedex.SubscriptionSelectedAction
import app.view.BindingItem
import app.view.setDrawableStart
import com.calvavo.R
import javax.inject.Inject

/**
 * Its texts, lists and callbacks are not saved; a sheet the system recreates (with the defaults)
 * closes, and the chat screen opens a new one.
 */
class RalteDexGuidelinesBottomSheet(
  val title: String = "",
  val sessionDurations: List<SessionDuration> = emptyList(),
  val monthlyItems: List<GuidelineItem> = emptyList(),
  val yearlyItems: List<GuidelineItem> = emptyList(),
  val subtitle: String = "",
  val ctaText: String = "",
  val onDismiss: () -> Unit = {},
  val onExtendChanged: (extendSelected: Boolean) -> Unit = {},
  val onConfirm: () -> Unit = {}
) : RalteDexGuidelinesBaseSheet() {

  // Scoped to the parent fragment, so the sheet and its host share one instance and its state;
  // requireParentFragment throws if the sheet has no parent fragment.
  @get:JvmName("getViewModel")
  val ralteDexViewModel: RalteDexViewModel by viewModels({ requireParentFragment() })

  // The sheet's callbacks under the names its Java click classes read: the extend answer, the main
  // action (extend) and the other one (FAQs).
  @JvmField val onResponse: (Boolean) -> Unit = onExtendChanged
  // These fields copy the constructor lambdas when the sheet is built: onPrimaryAction runs
  // onDismiss and onSecondaryAction runs onConfirm.
  @JvmField val onPrimaryAction: () -> Unit = onDismiss
  @JvmField val onSecondaryAction: () -> Unit = onConfirm

  @Inject
  lateinit var ralteDexAnalyticsLogger: AnalyticsTracker
  @Inject
  lateinit var remoteConfig: RalteDexConfig
  // Set in onCreateView; any read before that throws UninitializedPropertyAccessException.
  lateinit var binding: RaltedexGuidelinesBinding

  // Vertical scrolling is turned off, so the recycler view never scrolls its items itself.
  private val linearLayoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    override fun canScrollVertically() = false
  }

  // apply changes the given items in place and returns the same objects, so styling a list twice
  // only sets the same values again.
  fun List<GuidelineItem>.styleItems(): List<BindingItem<out ViewDataBinding>> = map { item ->
    item.apply {
      isMinor = true
      isEnabled = true
      textSize = 14f
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetStyles)
    if (savedInstanceState != null) dismiss()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = RaltedexGuidelinesBinding.inflate(inflater, container, false)
    binding.apply {
      visible = true
      hint = title
      summary = this@RalteDexGuidelinesBottomSheet.subtitle
      extensionTitle = ctaText
      viewModel = remoteConfig

      noteText.setText(remoteConfig.configSource.getText("peer_chat_guidelines_bottomsheet_cta_text"))
      selected = false

      // Runs for every new state, so each text below is rebuilt from the latest state.
      ralteDexViewModel.observe(viewLifecycleOwner) { state ->
        item = state.bannerViewState
        enabled = state.isPeerExtensionActive

        // Every "%1" in the template is replaced; with no user or no username, a fixed fallback
        // name is used.
        subtitle = remoteConfig.configSource.getText("peer_chat__extension_title_bottomsheet")
          .replace("%1", state.user?.username ?: "mWarrior")

        // With no selected subscription or no price, the chain yields null and orEmpty turns it
        // into "", so "%1" is removed.
        caption = remoteConfig.configSource.getText("peer_chat__extension_price_tile")
          .replace("%1", state.selectedSubscription?.pricePerMinute?.toString().orEmpty())

        // Only set when a time is present; otherwise the previous text stays.
        state.timeLeftForChatEnd?.let { mins ->
          val minute = mins.toString()
          chatEndLeft = remoteConfig.configSource.getText("peer_chat__chat_end_left_bottomsheet").replace("%1", minute)
        }

        walletCheck = remoteConfig.configSource.getText("peer_chat__extension_wallet_check").replace("%1", state.userPremMinsRemaining.toString())
        subTitle = remoteConfig.configSource.getText("peer_chat__extension_payable_amount_title").replace("%1", state.extensionMinsUpper.toString())

        // Overwrites the ctaText set above as soon as the first state arrives.
        extensionTitle = state.extendCtaTitle
      }
    }
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    ralteDexAnalyticsLogger.analytics.logEvent(
      "screen_view",
      hashMapOf("screen_name" to "app.home.chats.raltedex.guidelines.bottomsheet")
    )
  }

  override fun onStart() {
    super.onStart()
    ralteDexViewModel.dispatch(ChatVisibilityAction(isVisible = true))
  }

  override fun onStop() {
    super.onStop()
    ralteDexViewModel.dispatch(ChatVisibilityAction(isVisible = false))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val sessionDurationAdapter = GroupAdapter<GroupieViewHolder>()
    val guidelinesAdapter = GroupAdapter<GroupieViewHolder>()
    binding.recyclerView.layoutManager = linearLayoutManager
    binding.recyclerView.adapter = ConcatAdapter(sessionDurationAdapter, guidelinesAdapter)

    // The list is chosen once, from the state at this moment; later changes to
    // isPeerExtensionActive do not swap it.
    if (ralteDexViewModel.state.isPeerExtensionActive.not()) {
      guidelinesAdapter.submitItems(monthlyItems.styleItems(), true, null)
    } else {
      guidelinesAdapter.submitItems(yearlyItems.styleItems(), true, null)
    }

    // setUp runs on each session duration in place before the items are submitted.
    sessionDurationAdapter.submitItems(sessionDurations.map { it.apply { setUp() }}, true, null)

    binding.onCloseClick = View.OnClickListener {
      dismiss()
    }
    binding.onExtendYesClick = View.OnClickListener {
      onExtendChanged(true)
    }
    binding.onExtendNoClick = View.OnClickListener {
      onExtendChanged(false)
    }

    // The tick goes to "No" only when isExtensionRejected is true; a null banner state or false
    // ticks "Yes".
    ralteDexViewModel.observe(viewLifecycleOwner) { state ->
      binding.model = state

      // Tick marks the currently chosen extension answer
      if (state.bannerViewState?.isExtensionRejected == true) {
        binding.btnExtendChatNo.setDrawableStart(R.drawable.ic_tick_blue)
        binding.btnExtendChatYes.setDrawableStart(0)
      } else {
        binding.btnExtendChatNo.setDrawableStart(0)
        binding.btnExtendChatYes.setDrawableStart(R.drawable.ic_tick_blue)
      }
    }

    // Each handler runs its callback first and closes the sheet after, so the callback still sees
    // the sheet open.
    binding.apply {
      fab.setOnClickListener {
        onDismiss()
        dismiss()
      }

      infoText.setOnClickListener {
        onDismiss()
        dismiss()
      }

      actionsLayout.setOnClickListener {
        onDismiss()
        dismiss()
      }

      checkBox.setOnClickListener {
        onConfirm()
        dismiss()
      }
    }

    // Tags are rebuilt only when the list is non-empty; an empty list leaves the previous tags in
    // place. A tag click dispatches a new selection, which runs this block again and moves the
    // visible mark to the item equal to it.
    ralteDexViewModel.observeProperties(
      viewLifecycleOwner,
      RalteDexState::subscriptionItems,
      RalteDexState::selectedSubscription
    ) { items, selected ->
      if (items.isNotEmpty()) {
        binding.tagsLayout.removeAllViews()
        items.forEach { item ->
          binding.tagsLayout.addView(
            TextViewBinding.inflate(layoutInflater, null, false).apply {
              text = item.name
              visible = item ==  selected

              root.setOnClickListener {
                ralteDexViewModel.dispatch(SubscriptionSelectedAction(item))
              }
            }.root
          )
        }
      }
    }
  }

}
