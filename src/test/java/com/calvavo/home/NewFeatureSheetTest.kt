package com.calvavo.home

import app.home.NewFeatureBottomSheet
import org.junit.Assert.assertNull
import com.calvavo.onboarding.remoteConfigDefaults
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A remote new-feature campaign for home opens its sheet once per app launch; its button closes it. */
@RunWith(RobolectricTestRunner::class)
class NewFeatureSheetTest {

    @Test
    fun homeCampaignOpensItsSheetOncePerLaunch() {
        val campaign = """[{"is_enabled":true,"target":"app.home"},{"is_enabled":true,"target":"app.home.inspire.home"}]"""
        remoteConfigDefaults(mapOf("new_feature__all_feature_detail" to campaign))

        val home = openHome(returning = true)
        val sheet = { home.childFragmentManager.findFragmentByTag("NewFeatureBottomSheet") as NewFeatureBottomSheet? }
        waitFor { sheet()?.dialog?.isShowing == true }
        sheet()!!.binding.startButton.performClick()
        waitFor { sheet() == null }

        // Home shown again in the same launch: the campaign was shown at this launch count already.
        val again = openHome(returning = true)
        waitFor { again.isResumed }
        assertNull(again.childFragmentManager.findFragmentByTag("NewFeatureBottomSheet"))
    }

    @Test
    fun campaignsOffOrForOtherScreensOpenNothing() {
        val campaigns = """[{"is_enabled":false,"target":"app.home"},{"is_enabled":true,"target":"app.home.inspire.home"}]"""
        remoteConfigDefaults(mapOf("new_feature__all_feature_detail" to campaigns))

        val home = openHome(returning = true)
        waitFor { home.isResumed }
        assertNull(home.childFragmentManager.findFragmentByTag("NewFeatureBottomSheet"))
    }
}
