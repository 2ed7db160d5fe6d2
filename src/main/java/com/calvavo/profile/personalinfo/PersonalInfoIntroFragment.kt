/*
 * Shows the opening screen of the personal info flow. It has no list, only a back button, a
 * continue button and one observation that passes the edit-mode value to a handler built from the
 * binding. The view model comes from the nav graph's back stack entry, so this screen shares its
 * state with the later steps.
 */
package com.calvavo.profile.personalinfo

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.binding3.PersonalDetailsIntroBindingBase
import app.navigation.Screen
import app.player.controls.ActionClickListener
import com.calvavo.R
import javax.inject.Inject
import personalinfo.AgeVisibilityHandler
import personalinfo.InEditModeAccessor
import personalinfo.IntroFragmentBase
import wallet.AnalyticsTracker
import wallet.ViewClickHandler

class PersonalInfoIntroFragment : IntroFragmentBase<PersonalDetailsIntroBindingBase>(R.layout.fragment_personal_info_intro) {

    // The view model is shared by all screens of the personal info nav graph
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_personal_info)
    }
    val viewModel: PersonalInfoViewModel by createViewModelLazy(
        PersonalInfoViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    override val screen: Screen = Screen.OnboardingPersonalInfo

    @Inject
    lateinit var profileAnalyticsLogger: AnalyticsTracker

    override fun bindView(binding: PersonalDetailsIntroBindingBase, savedInstanceState: Bundle?) {
        // Inside run, this is the binding, so the click handlers name the fragment explicitly as
        // this@PersonalInfoIntroFragment.
        binding.run {

            backButton.setOnClickListener(
                ViewClickHandler(this@PersonalInfoIntroFragment, 3)
            )

            // Here this is the binding, so AgeVisibilityHandler gets the views, not the fragment.
            viewModel.observe(viewLifecycleOwner, InEditModeAccessor, AgeVisibilityHandler(this))

            continueButton.setOnClickListener(
                ActionClickListener(this@PersonalInfoIntroFragment, 29)
            )
        }
    }

    override fun onResume(){
        super.onResume()
        profileAnalyticsLogger.flush()
    }
}
