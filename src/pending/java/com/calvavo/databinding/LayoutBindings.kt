package com.calvavo.databinding

/*
 * The bindings of the home and adviser layouts under their layout-derived names. Each points at the
 * binding base that the module mapper builds for that layout.
 */

/** item_alert_card */
typealias ItemAlertCardBinding = app.binding.BannerBindingBase

/** item_banner_card */
typealias ItemBannerCardBinding = app.binding.ChatRequestWidgetBinding

/** item_section_carousel */
typealias ItemSectionCarouselBinding = app.binding.ListBinding

/** item_simple_section */
typealias ItemSimpleSectionBinding = app.binding.ImageBaseBinding

/** item_stats_section */
typealias ItemStatsSectionBinding = app.binding.StatsBindingBase

/** item_section_footer */
typealias ItemSectionFooterBinding = app.binding.CardHeaderBinding

/** feature_launching_bottom_sheet */
typealias FeatureLaunchingBottomSheetBinding = app.binding.NewFeatureBindingBase

/** item_issue */
typealias ItemIssueBinding = app.ui.binding.StatusTextBinding

/** list_item_bamw_complete_your_profile */
typealias ListItemBamwCompleteYourProfileBinding = app.ui.binding.ListItemBamwCompleteYourProfileBinding
