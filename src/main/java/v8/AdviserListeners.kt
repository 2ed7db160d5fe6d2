package v8

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.navigation.Screen
import app.navigation.destinations.WebViewDestination
import app.network.Result
import app.profile.model.UserTag
import app.view.navigateToDestination
import com.calvavo.R
import com.calvavo.adviser.AdviserGuideLineFragment
import com.calvavo.adviser.AdviserInfoLinkedInFragment
import com.calvavo.adviser.AdviserInfoTagsFragment
import gd.GuidelineAdapter
import kotlinx.coroutines.launch
import w8.FragmentGuidelineBinding
import w8.FragmentInfoLinkedinBinding
import w8.FragmentInfoTagsBinding
import w8.FragmentPledgeParentBinding

/** Back from an adviser screen: the previous screen. */
open class PopBackListener(val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}

typealias BackPressListener = PopBackListener
typealias OnboardBackPressListener = PopBackListener
typealias LinkedInBackPressListener = PopBackListener
typealias TagsBackPressListener = PopBackListener

/** Back from a pledge page: the previous pledge, or out of the pledges from the first one. */
class PledgeBackPressListener(val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        val pager = DataBindingUtil.getBinding<FragmentPledgeParentBinding>(fragment.requireParentFragment().requireView())!!.viewPager
        if (pager.currentItem > 0) pager.currentItem = pager.currentItem - 1
        else NavHostFragment.findNavController(fragment).popBackStack()
    }
}

typealias ListenBackPressListener = PledgeBackPressListener
typealias EmpathizeBackPressListener = PledgeBackPressListener
typealias SafeSpaceBackPressListener = PledgeBackPressListener
typealias QuestionBackPressListener = PledgeBackPressListener

/** A pledge taken (its number [pledge]): on to the next pledge page, after the last one to the onboarding. */
class PledgeClickListener(val fragment: Fragment, val pledge: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment as AdviserFragment).injector.analyticsLogger().log("adviser_pledge_taken", mapOf("pledge" to pledge))
        val pager = DataBindingUtil.getBinding<FragmentPledgeParentBinding>(fragment.requireParentFragment().requireView())!!.viewPager
        if (pager.currentItem + 1 < (pager.adapter?.count ?: 0)) pager.currentItem = pager.currentItem + 1
        else NavHostFragment.findNavController(fragment).navigate(R.id.adviserOnboardFragment)
    }
}

/** The onboarding's continue (step [step]): on to the guidelines. */
class OnboardClickListener(val fragment: Fragment, val binding: ViewDataBinding, val step: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment as AdviserFragment).injector.analyticsLogger().log("adviser_onboard_continue", mapOf("step" to step))
        NavHostFragment.findNavController(fragment).navigate(R.id.adviserGuideLineFragment)
    }
}

/** Guidelines: skip (binding first) or continue (fragment first, the guidelines read); both go on to LinkedIn. */
class ActionClickListener private constructor(val fragment: AdviserGuideLineFragment, val read: Boolean) : View.OnClickListener {
    constructor(binding: FragmentGuidelineBinding, fragment: AdviserGuideLineFragment) : this(fragment, false)
    constructor(fragment: AdviserGuideLineFragment, binding: FragmentGuidelineBinding) : this(fragment, true)

    override fun onClick(v: View?) {
        fragment.viewModel.setState { copy(guidelinesRead = guidelinesRead || read, navigation = OneShot(R.id.adviserInfoLinkedInFragment)) }
    }
}

/** Once the guidelines are read, logs how many there were. */
class GuidelinesObserver(val binding: FragmentGuidelineBinding, val adapter: GuidelineAdapter, val fragment: AdviserGuideLineFragment) : (Boolean) -> Unit {
    override fun invoke(read: Boolean) {
        if (read) fragment.adviserAnalyticsLogger.log("adviser_guidelines_read", mapOf("count" to adapter.itemCount))
    }
}

/** Goes to the destination the state asks for, once. */
class NavigationObserver(val binding: ViewDataBinding) : (OneShot<Int>?) -> Unit {
    override fun invoke(event: OneShot<Int>?) {
        event?.take()?.let { Navigation.findNavController(binding.root).navigate(it) }
    }
}

/** Goes back when the state asks for it, once. */
class BackPressObserver(val fragment: Fragment) : (OneShot<Unit>?) -> Unit {
    override fun invoke(event: OneShot<Unit>?) {
        event?.take()?.let { NavHostFragment.findNavController(fragment).popBackStack() }
    }
}

/** Back from the guidelines, through the state. */
class GuidelineBackPressListener(val fragment: AdviserGuideLineFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setState { copy(backPress = OneShot(Unit)) }
    }
}

/** The LinkedIn footnote's privacy policy link: the policy in the web view. */
class PrivacyLinkListener(val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        val title = fragment.getString(R.string.privacy_policy)
        fragment.navigateToDestination(WebViewDestination(url = "https://company.example/privacypolicy", title = title, screenInfo = Screen.PrivacyPolicy))
    }
}

/** Continue is offered once a link is typed. */
class FootnoteObserver(val binding: FragmentInfoLinkedinBinding) : (AdviserState) -> Unit {
    override fun invoke(state: AdviserState) {
        binding.continueButton.isEnabled = state.linkedInUrl.isNotBlank()
    }
}

/** Marks the link field when the link typed is not a LinkedIn web address. */
class LinkValidationObserver(val binding: FragmentInfoLinkedinBinding) : (Boolean) -> Unit {
    override fun invoke(invalid: Boolean) {
        binding.etLink.error = if (invalid) binding.root.context.getString(R.string.error_generic) else null
    }
}

/** Keeps the typed link in the state. */
class LinkTextWatcher(val fragment: AdviserInfoLinkedInFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val link = s?.toString().orEmpty().trim()
        fragment.viewModel.setState { copy(linkedInUrl = link, linkInvalid = false) }
    }
}

/** The link field focused: the screen scrolls down so the footnote and continue stay in sight. */
class LinkFocusListener(val fragment: AdviserInfoLinkedInFragment, val binding: FragmentInfoLinkedinBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) fragment.scrollToBottom(binding)
    }
}

/** Clicks of the LinkedIn (index 0: the link field) and tags (index 1: continue, which applies) screens. */
class IndexedBindingClickListener(val fragment: Fragment, val binding: ViewDataBinding, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> (fragment as AdviserInfoLinkedInFragment).scrollToBottom(binding as FragmentInfoLinkedinBinding)
            else -> {
                (binding as FragmentInfoTagsBinding).continueButton.isEnabled = false
                (fragment as AdviserInfoTagsFragment).viewModel.becomeAdvisor()
            }
        }
    }
}

/** Clicks of the LinkedIn (index 0: continue, with a valid link) and tags (index 1: add, which loads the advisor tags) screens. */
class IndexedClickListener(val fragment: Fragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val linkedIn = fragment as AdviserInfoLinkedInFragment
                val link = linkedIn.viewModel.currentState().linkedInUrl
                if (Patterns.WEB_URL.matcher(link).matches() && link.contains("linkedin.com")) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.adviserInfoTagsFragment)
                } else {
                    linkedIn.viewModel.setState { copy(linkInvalid = true) }
                }
            }
            else -> {
                val tags = fragment as AdviserInfoTagsFragment
                tags.viewModel.viewModelScope.launch {
                    when (val result = tags.tagRepository.getAllAvailableTags()) {
                        is Result.Success -> tags.viewModel.setState { copy(tags = result.data.filter { it.isAdvisorTag }, tagsError = null) }
                        is Result.Failure -> tags.viewModel.setState { copy(tagsError = result.exception.message.orEmpty()) }
                    }
                }
            }
        }
    }
}

/** Shows the advisor tags to choose from, one check box each; a failed load is told. */
class TagsObserver(val binding: FragmentInfoTagsBinding, val fragment: AdviserInfoTagsFragment) : (List<UserTag>?, String?) -> Unit {
    override fun invoke(tags: List<UserTag>?, error: String?) {
        binding.tagsList.removeAllViews()
        tags?.forEach { tag ->
            binding.tagsList.addView(CheckBox(binding.root.context).apply {
                text = tag.displayName
                this.tag = tag.id
                isChecked = fragment.viewModel.currentState().selectedTags.any { it.id == tag.id }
                setOnClickListener {
                    fragment.viewModel.setState {
                        copy(selectedTags = if (selectedTags.any { it.id == tag.id }) selectedTags.filter { it.id != tag.id } else selectedTags + tag)
                    }
                }
            })
        }
        if (error != null) Toast.makeText(binding.root.context, R.string.error_generic, Toast.LENGTH_SHORT).show()
    }
}

/** Continue is offered once a tag is chosen and nothing is being sent. */
class TagsSelectionObserver(val binding: FragmentInfoTagsBinding) : (AdviserState) -> Unit {
    override fun invoke(state: AdviserState) {
        binding.continueButton.isEnabled = state.selectedTags.isNotEmpty() && !state.saving
    }
}

/** Applied: out of the adviser screens; a failed application is told and can be sent again. */
class TagsSaveObserver(val binding: FragmentInfoTagsBinding) : (Boolean, OneShot<String>?) -> Unit {
    override fun invoke(saved: Boolean, error: OneShot<String>?) {
        if (saved) {
            Navigation.findNavController(binding.root).popBackStack(R.id.advisor_nav_graph, true)
        } else if (error?.take() != null) {
            binding.continueButton.isEnabled = true
            Toast.makeText(binding.root.context, R.string.error_generic, Toast.LENGTH_SHORT).show()
        }
    }
}
