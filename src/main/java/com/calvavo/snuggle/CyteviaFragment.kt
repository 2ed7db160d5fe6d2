/*
 * Builds the chat screen from four parts: a four-column grid of corner shortcuts, a chat list
 * backed by contentAdapter, a background image from remote config, and click handlers that forward
 * corners toggling, sending and help requests to CyteviaViewModel. Renderers for the whole state,
 * the responses and the toolbar-expanded flag are registered against the view lifecycle, and the
 * chat is started once the view is started. The lateinit binding and groupAdapter are set only in
 * onBindingCreated, so anything reading them must run after it.
 */
package com.calvavo.snuggle

import com.xwray.groupie.GroupAdapter
import adapters.ItemSection
import adapters.ItemViewHolder
import adapters.binding.BindingViewHolder
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.corners.injection.CornerItemBinder
import app.home.HomeRemoteConfig
import app.navigation.Screen
import app.navigation.destinations.CornerMoodOrRalteDexDestination
import app.navigation.destinations.CornersComicDestination
import app.navigation.destinations.CornersSoundDestination
import app.cytevia.CyteviaBaseFragment
import app.cytevia.CyteviaLayoutChangeListener
import app.cytevia.CyteviaResponsesProperty
import app.cytevia.CyteviaResponsesRenderer
import app.cytevia.CyteviaStateRenderer
import app.cytevia.ToolbarExpandedProperty
import app.cytevia.ToolbarVisibilityHandler
import app.cytevia.binding.CyteviaBinding
import app.sound.CornerItemData
import app.view.BackgroundImageTarget
import app.view.navigateWithAction
import app.view.setAnimationsEnabled
import com.bumptech.glide.Glide
import com.calvavo.R
import dagger.hilt.android.AndroidEntryPoint
import decoration.BottomSpaceDecoration
import javax.inject.Inject
import v1.BindingRoot

@AndroidEntryPoint
class CyteviaFragment : CyteviaBaseFragment(R.layout.fragment_cytevia) {
    override val screen: Screen = Screen.Cytevia

    /**
     * Injected by Hilt before the view is created, which onBindingCreated relies on when it reads
     * the background URL.
     */
    @Inject
    lateinit var homeRemoteConfig: HomeRemoteConfig

    val viewModel: CyteviaViewModel by viewModels()

    lateinit var groupAdapter: GroupAdapter<BindingViewHolder<BindingRoot>>
    lateinit var binding: CyteviaBinding

    /**
     * Created once per fragment instance, unlike groupAdapter, so the same adapter object is
     * reattached to each new view's list.
     */
    val contentAdapter = GroupAdapter<ItemViewHolder>()
    val contentSection = ItemSection()

    /** The grid's collapsed section: taken out while the toolbar is expanded, put back on collapse. */
    @JvmField var sectionAdapter: ItemSection? = ItemSection()

    override fun onBindingCreated(
        binding: ViewDataBinding,
        savedInstanceState: Bundle?,
    ) {
        this.binding = binding as CyteviaBinding
        groupAdapter = GroupAdapter()
        // Four spans per row, so the four cards from getCards fill one row when each takes the
        // default single span.
        val gridLayoutManager = GridLayoutManager(this.requireContext(), 4)

        binding.cornersRecyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = groupAdapter
        }
        // Builds a fresh card list each time the view is created. The true argument asks the diff
        // to detect moves, and no completion listener is given.
        groupAdapter.updateAsync(getCards(), true, null)

        val backgroundUrl = homeRemoteConfig.remoteConfigManager.getString("cytevia_background_url")
        // Glide ties the request to the lifecycle of the view's host, so the load stops if that
        // host goes away before it finishes.
        Glide.with(binding.parentLayout)
            .load(backgroundUrl)
            .into(BackgroundImageTarget(binding.parentLayout))

        val recyclerView = binding.recyclerView
        setAnimationsEnabled(recyclerView, false)
        binding.recyclerView.adapter = contentAdapter
        binding.recyclerView.addItemDecoration(
            BottomSpaceDecoration(
                requireContext().resources.getDimensionPixelSize(R.dimen.chat_message_vertical_space)
            )
        )
        binding.recyclerView.addOnLayoutChangeListener(
            CyteviaLayoutChangeListener(
                binding = binding
            )
        )

        viewModel.observe(
            viewLifecycleOwner,
            CyteviaStateRenderer(
                binding,
                this,
            )
        )
        viewModel.observeProperty(
            viewLifecycleOwner,
            CyteviaResponsesProperty,
            CyteviaResponsesRenderer(
                this@CyteviaFragment,
                binding,
            )
        )
        binding.cornersButton.setOnClickListener {
            // isShown is true only when the grid and every ancestor are visible, so the view model
            // gets the grid's current on-screen state.
            viewModel.toggleCorners(binding.cornersRecyclerView.isShown)
        }

        binding.sendButton.setOnClickListener {
            viewModel.sendMessage(binding.messageInput.text.toString())
        }

        // startChat runs once the view reaches STARTED, pauses below it and is cancelled with the
        // view, so each recreated view starts the chat again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.startChat()
        }

        viewModel.observeProperty(viewLifecycleOwner, ToolbarExpandedProperty, ToolbarVisibilityHandler(this))

        binding.helpButton.setOnClickListener {
            viewModel.openHelpCenter()
        }
    }

    // Corner shortcuts shown in the grid, each opening its own destination.
    fun getCards(): List<CornerItemBinder> {
        // Order here is grid order. The morning and peace cards share one destination type and are
        // told apart by the string and 0 passed to it.
        return listOf(
            CornerItemBinder(
                cornerItemData = CornerItemData(
                    icon = R.drawable.mcorner_morning,
                    title = resources.getString(R.string.mcorner_morning_title),
                ),
                action = {
                    navigateWithAction(this, CornerMoodOrRalteDexDestination("MORNING", 0), null)
                }
            ),
            CornerItemBinder(
                cornerItemData = CornerItemData(
                    icon = R.drawable.mcorner_sounds,
                    title = resources.getString(R.string.mcorner_sounds_title),
                ),
                action = {
                    navigateWithAction(this, CornersSoundDestination, null)
                }
            ),
            CornerItemBinder(
                cornerItemData = CornerItemData(
                    icon = R.drawable.mcorner_comic,
                    title = resources.getString(R.string.mcorner_comic_title),
                ),
                action = {
                    navigateWithAction(this, CornersComicDestination, null)
                }
            ),
            CornerItemBinder(
                cornerItemData = CornerItemData(
                    icon = R.drawable.mcorner_peace,
                    title = resources.getString(R.string.mcorner_peace_title),
                ),
                action = {
                    navigateWithAction(this@CyteviaFragment, CornerMoodOrRalteDexDestination("PEACE", 0), null)
                }
            ),
        )
    }

    /**
     * The constant belongs to the class, not to an instance, so it is the same for every fragment.
     */
    companion object {
        /** The initial value the shared click classes read with this screen. */
        const val initialValue = 0
    }
}
