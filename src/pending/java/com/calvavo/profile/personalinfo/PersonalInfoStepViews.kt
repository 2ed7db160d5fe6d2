package com.calvavo.profile.personalinfo

import app.binding3.EducationStepBindingBase
import app.binding3.FlowTabsBindingBase

/**
 * The education step's two buttons (fragment_personal_info_education) under the names the step gives them.
 */
val EducationStepBindingBase.optionOneButton get() = optionOne

val EducationStepBindingBase.optionTwoButton get() = optionTwo

/** The issues step's tabs (fragment_personal_info_issues). */
val FlowTabsBindingBase.tabLayout get() = tabs

/** The issues step's second button. */
val FlowTabsBindingBase.secondButton get() = secondBtn!!
