/*
 * Sets up the theme selection screen by binding a Groupie list, a preview image and two buttons to
 * BackgroundThemeViewModel. ThemeStateObserver drives the list from the full state. Selector
 * observers react only to the selected theme and to edit mode, and a combined observer pairs the
 * update state with edit mode to navigate. All observers are registered against
 * viewLifecycleOwner, and analytics events are flushed on every resume.
 */
package com.calvavo.profile.theme

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.binding3.ThemeScreenBaseBinding
import app.navigation.Screen
import app.payments.ui.ActionClickListener
import app.view.setAnimationsEnabled
import com.calvavo.R
import decoration.RightSpaceDecoration
import javax.inject.Inject
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import personalinfo.FragmentClickListener
import themes.BaseThemeFragment
import theme.EditModeGetter
import theme.EditModeStateGetter
import theme.EditModeToggleHandler
import theme.PreviewImageBinder
import theme.SelectedThemeGetter
import theme.ThemeStateObserver
import theme.ThemeUpdateNavigator
import theme.UpdateThemeStateGetter
import wallet.AnalyticsTracker

class BackgroundThemeFragment : BaseThemeFragment<ViewDataBinding>(R.layout.fragment_background_theme) {
    override fun getScreen(): Screen = Screen.AppTheme
    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    val viewModel: BackgroundThemeViewModel by viewModels()
    /**
     * This field is injected, so it is unset until injection has run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var profileAnalyticsLogger: AnalyticsTracker

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The base class passes a generic ViewDataBinding. This cast assumes the layout produces
        // ThemeScreenBaseBinding and throws ClassCastException otherwise; after it, binding is
        // smart-cast for the rest of the method.
        binding as ThemeScreenBaseBinding
        // Setup recycler view
        val groupAdapter = GroupAdapter<GroupieViewHolder>()
        with(binding.recyclerView) {
            setAnimationsEnabled(false)
            adapter = groupAdapter
            addItemDecoration(
                RightSpaceDecoration(resources.getDimensionPixelSize(R.dimen.theme_item_spacing))
            )
        }
        // The adapter created above is passed in so that state updates can reach the list.
        viewModel.observe(viewLifecycleOwner, ThemeStateObserver(binding, groupAdapter, this))
        // Preview handler
        viewModel.observeSelector(viewLifecycleOwner, SelectedThemeGetter, PreviewImageBinder(binding))
        // Navigation from edit mode
        viewModel.observeCombined(viewLifecycleOwner, UpdateThemeStateGetter, EditModeGetter, ThemeUpdateNavigator(this))
        // Primary button
        binding.primaryButton.setOnClickListener(FragmentClickListener(this, 1))
        viewModel.observeSelector(viewLifecycleOwner, EditModeStateGetter, EditModeToggleHandler(binding))
        // Secondary button
        binding.secondaryButton.setOnClickListener(ActionClickListener(this, 10))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first time the screen appears.
        profileAnalyticsLogger.flush()
    }

    companion object {
        /** The default value the theme screen's click class reads (static). */
        const val DEFAULT_INDEX = 0
    }
}
