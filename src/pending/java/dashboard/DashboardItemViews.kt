package dashboard

import app.binding.BannerBindingBase
import app.binding.CardBindingBase

/**
 * The dashboard cards' views under the names the dashboard adapters give them (same ids).
 */
val CardBindingBase.cardView get() = card

val CardBindingBase.imageView get() = icon

/** tv_title */
val CardBindingBase.titleText get() = secondaryText

/** tv_subtitle */
val CardBindingBase.subtitleText get() = primaryText

/** tv_title */
val BannerBindingBase.titleView get() = title

/** tv_banner_cta */
val BannerBindingBase.descriptionView get() = bannerCta

/** container_parent, which the banner card's binding keeps in its root field */
val app.binding.ChatRequestWidgetBinding.container: androidx.constraintlayout.widget.ConstraintLayout get() = root
