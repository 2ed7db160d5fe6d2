package com.calvavo.profile.personalinfo

import androidx.recyclerview.widget.RecyclerView
import app.profile.ProfileDataSource
import app.profile.model.UserTag
import app.result2.Outcome
import app.view.setAnimationsEnabled as setItemAnimationsEnabled
import wallet.AnalyticsTracker
import analytics.logScreenView
import androidx.lifecycle.LifecycleOwner
import app.binding3.EducationStepBindingBase
import app.binding3.FlowTabsBindingBase
import app.binding3.PersonalDetailsIntroBindingBase
import app.binding3.ProfessionStepBindingBase
import app.navigation.Screen
import com.calvavo.core.state.BaseStateViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import kotlin.reflect.KProperty1
import personalinfo.PersonalInfoViewState

/** The outcome's value (null unless it is a Success), in the call form the view model uses. */
operator fun <T> Outcome<T>.invoke(): T? = value

/** A tag's place in its list. */
val UserTag.order: Int
    get() = priority

/** Whether the tag was picked as an issue the user can advise on. */
val UserTag.isAdvisorIssue: Boolean
    get() = isAdvisorTag

/** [RecyclerView.setItemAnimationsEnabled] in the form the steps call it. */
fun setAnimationsEnabled(recyclerView: RecyclerView, enable: Boolean) = recyclerView.setItemAnimationsEnabled(enable)

/** The profile tags update, with the argument names the wizard's update uses. */
suspend fun ProfileDataSource.updateProfileTags(
    displayName: String,
    problemIds: List<UserTag>,
    ageRange: UserTag?,
    educationId: UserTag?,
    professionIds: List<UserTag>,
    advisorsProblemsIds: List<UserTag>,
) = updateProfileTags(displayName, problemIds, ageRange, educationId, professionIds, advisorsProblemsIds)

/** The CTA event, with the argument names the wizard's update uses. */
fun AnalyticsTracker.logCtaClicked(
    isFirstOrLast: Boolean,
    ctaType: String?,
    sourceScreen: String,
    destinationScreen: String?,
    successState: Boolean,
) = logCtaClicked(isFirstOrLast, ctaType, sourceScreen, destinationScreen, successState)

/** The edit-mode flag under the name the profession step observes. */
val PersonalInfoViewState.inEditMode: Boolean
    get() = isInEditMode

/** The continue flag under the name the profession step observes. */
val PersonalInfoViewState.isContinueClicked: Boolean
    get() = isContinueBtnClicked

/** The profile update's loading flag under the name the profession step observes. */
val PersonalInfoViewState.isLoading: Boolean
    get() = isProfileUpdateLoading

/** [logScreenView] of the profession step. */
fun AnalyticsTracker.logProfessionScreenViewed() = tracker.logScreenView(Screen.ProfessionTag.route)

/**
 * [BaseStateViewModel.observe] of one decompiled property reference (the steps' `XxxProperty`
 * objects), typed by the observer.
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseStateViewModel<PersonalInfoViewState>.observe(
    owner: LifecycleOwner,
    property: KProperty1<Any?, Any?>,
    onSuccess: (T) -> Unit,
) = observeProperty(owner, { property.get(it) as T }, onSuccess)

/** [BaseStateViewModel.observe] of two decompiled property references. */
@Suppress("UNCHECKED_CAST")
fun <T, U> BaseStateViewModel<PersonalInfoViewState>.observe(
    owner: LifecycleOwner,
    property1: KProperty1<Any?, Any?>,
    property2: KProperty1<Any?, Any?>,
    onSuccess: (T, U) -> Unit,
) = observePair(owner, { property1.get(it) as T }, { property2.get(it) as U }, onSuccess)

/** [BaseStateViewModel.observe] of three decompiled property references. */
@Suppress("UNCHECKED_CAST")
fun <T, U, V> BaseStateViewModel<PersonalInfoViewState>.observe(
    owner: LifecycleOwner,
    property1: KProperty1<Any?, Any?>,
    property2: KProperty1<Any?, Any?>,
    property3: KProperty1<Any?, Any?>,
    onSuccess: (T, U, V) -> Unit,
) = observeTriple(owner, { property1.get(it) as T }, { property2.get(it) as U }, { property3.get(it) as V }, onSuccess)

/** The step bindings' views under the names the steps use. */
val EducationStepBindingBase.optionOneButton: MaterialButton
    get() = optionOne!!
val EducationStepBindingBase.optionTwoButton: MaterialButton
    get() = optionTwo!!
val ProfessionStepBindingBase.optionOneButton: MaterialButton
    get() = optionOne!!
val ProfessionStepBindingBase.optionTwoButton: MaterialButton
    get() = optionTwo!!
val PersonalDetailsIntroBindingBase.continueButton: MaterialButton
    get() = continueBtn!!
val FlowTabsBindingBase.tabLayout: TabLayout
    get() = tabs!!
val FlowTabsBindingBase.secondButton: MaterialButton
    get() = secondBtn!!
