/*
 * Renders a mixed dashboard feed. Each DashboardWidget's type maps to an integer view type. That
 * integer picks the binding and holder to inflate, and binding then fills the holder from the
 * widget's header, body, media list and sub-widgets. Images load through Glide. Clicks go either
 * straight to onAction or through a callback the holder got at creation. The public widgets list
 * is the only data source, and nothing in this adapter notifies itself of changes, so callers fill
 * the list and notify.
 */
package dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvavo.R
import com.calvavo.databinding.ItemAlertCardBinding
import com.calvavo.databinding.ItemBannerCardBinding
import com.calvavo.databinding.ItemSectionCarouselBinding
import com.calvavo.databinding.ItemSectionFooterBinding
import com.calvavo.databinding.ItemSimpleSectionBinding
import com.calvavo.databinding.ItemStatsSectionBinding
import com.calvavo.jumpingmindsdata.home.DashboardWidget
import com.calvavo.jumpingmindsdata.home.DashboardWidgetType
import com.calvavo.jumpingmindsdata.user.User

/**
 * context is passed to every holder and builds placeholder views. onAction takes two nullable
 * strings; the binds below pass the widget id first and the deep link second.
 */
class DashboardWidgetAdapter(
    val context: Context,
    user: User?,
    val onAction: (clickType: String?, id: String?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every callback reads this list by position, so its size and order define the rows. It starts
     * empty, so nothing shows until it is filled.
     */
    val widgets: MutableList<DashboardWidget> = mutableListOf()

    override fun getItemCount(): Int = widgets.size

    /**
     * These codes must match the branches of onCreateViewHolder. For example,
     * WIDGET_STATS_BANNER_CARD returns 1, which inflates ItemStatsSectionBinding into a
     * StatsBannerViewHolder. Any other type returns -1 and falls to the placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(widgets[position].type) {
            DashboardWidgetType.WIDGET_PHONE_NUMBER_ALERT_CARD -> 0
            DashboardWidgetType.WIDGET_BANNER_CARD -> 2
            DashboardWidgetType.WIDGET_CAROUSEL_SECTION -> 3
            DashboardWidgetType.WIDGET_SIMPLE_STATIC_SECTION -> 4
            DashboardWidgetType.WIDGET_FOOTER_SECTION -> 5
            DashboardWidgetType.WIDGET_STATS_BANNER_CARD-> 1
            else -> -1
        }
    }

    /**
     * Each binding is inflated against parent without attaching, as RecyclerView expects. The
     * carousel holder gets onAction for both its primary and its secondary click.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemAlertCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                WidgetViewHolder(context, binding, onAction)
            }
            2 -> {
                val binding = ItemBannerCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                BannerViewHolder(context, binding, onAction)
            }
            3 -> {
                val binding = ItemSectionCarouselBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                DualActionViewHolder(context, binding, onAction, onAction)
            }
            4 -> {
                val binding = ItemSimpleSectionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                SimpleSectionViewHolder(context, binding)
            }
            1 -> {
                val binding = ItemStatsSectionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                StatsBannerViewHolder(context, binding)
            }
            5 -> {
                val binding = ItemSectionFooterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                SectionFooterViewHolder(context, binding)
            }
            else -> PlaceholderViewHolder(View(context))
        }
    }

    /**
     * This switches on the widget type again rather than on the holder class. Every branch except
     * the alert card casts with as, so a holder of another class throws ClassCastException; the
     * alert card just skips binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val widget = widgets[position]
        when (widget.type) {
            DashboardWidgetType.WIDGET_PHONE_NUMBER_ALERT_CARD -> {
                if (holder is WidgetViewHolder) {
                    with(holder.binding) {
                        // Here iconUrl is a drawable key: "ic_chats" puts the chat icon at the
                        // start of the title, and any other value, null included, passes 0, which
                        // sets no drawable.
                        titleView.setCompoundDrawablesWithIntrinsicBounds(
                            when (widget.data?.body?.iconUrl) {
                                "ic_chats" -> R.drawable.ic_chat
                                "ic_add_contact" -> R.drawable.ic_add_contact
                                else -> 0
                            }, 0, 0, 0,
                        )
                        titleView.text = widget.data?.header?.title
                        descriptionView.text = widget.data?.body?.title
                        // Each bind replaces the listener, so a recycled view reports the widget
                        // it now shows. A null deep link is sent as an empty string.
                        container.setOnClickListener {
                            onAction(widget.id, widget.data?.deepLink.orEmpty())
                        }
                    }
                }
            }

            DashboardWidgetType.WIDGET_BANNER_CARD -> {
                holder as BannerViewHolder
                val binding = holder.binding
                with(binding) {
                    tvTitle.text = widget.data?.header?.title
                    tvContent.text = widget.data?.body?.content
                    // A null icon URI is still handed to Glide. The main image, by contrast, is
                    // requested only when a first media entry exists.
                    val iconUri = widget.data?.body?.iconUrl?.toUri()

                    Glide.with(holder.context).load(iconUri).into(binding.ivSubtitleIcon)
                    val mainUri = widget.data?.body?.mediaList?.getOrNull(0)?.toUri()

                    if (mainUri != null) {
                        Glide.with(holder.context).load(mainUri).into(binding.ivMain)
                    }
                    container.setOnClickListener {
                        holder.onClick?.invoke(
                            widget.id,
                            widget.data?.deepLink.orEmpty(),
                        )
                    }
                }
            }
            DashboardWidgetType.WIDGET_CAROUSEL_SECTION -> {
                holder as DualActionViewHolder
                // A fresh CarouselAdapter is built on every bind and wired to the secondary
                // callback. Item taps inside the carousel go there, while root taps go to onClick.
                val adapter = CarouselAdapter(holder.context,holder.onSecondaryClick)
                with(holder.binding) {
                    subtitle.text= widget.data?.header?.title
                    title.text= widget.data?.header?.subtitle
                    val iconUri = widget.data?.body?.mediaList?.getOrNull(0)?.toUri()

                    if (iconUri != null) {
                        Glide.with(holder.context).load(iconUri).into(icon)
                    }
                    list.layoutManager = LinearLayoutManager(
                        list.context, LinearLayoutManager.HORIZONTAL, false,
                    )
                    list.adapter = adapter
                    // Sub-widgets are copied only when the list is non-null and non-empty, which
                    // also keeps the !! below from failing. With none, the new adapter keeps its
                    // empty list.
                    if (widget.subWidgets.isNullOrEmpty().not()) {
                        adapter.widgets.clear()
                        adapter.widgets.addAll(widget.subWidgets!!)
                        adapter.notifyDataSetChanged()
                    }
                    root.setOnClickListener {
                        holder.onClick.invoke(
                            widget.id,
                            widget.data?.deepLink.orEmpty(),
                        )
                    }
                }
            }
            DashboardWidgetType.WIDGET_SIMPLE_STATIC_SECTION -> {
                holder as SimpleSectionViewHolder
                with(holder.binding) {
                    // The first media entry gates the whole row. With null or empty media, the
                    // root is hidden and no listener or image is set.
                    val simpleSectionImageUri = widget.data?.body?.mediaList?.getOrNull(0)?.toUri()
                    if (simpleSectionImageUri == null) {
                        root.visibility = View.GONE
                    } else {
                        root.visibility = View.VISIBLE
                        root.setOnClickListener {
                            holder.onClick?.invoke(widget.id)
                        }

                        Glide.with(holder.context).load(simpleSectionImageUri)
                            .into(backgroundView)
                    }
                }
            }

            DashboardWidgetType.WIDGET_STATS_BANNER_CARD -> {
                holder as StatsBannerViewHolder
                with(holder.binding) {
                    // A missing body title becomes an empty string, which hides the insights view
                    // instead of showing blank text.
                    val statsInsights = widget.data?.body?.title.orEmpty()
                    this.statsInsights.isGone = statsInsights.isEmpty()
                    this.statsInsights.text = statsInsights

                    // Only exactly two sub-widgets are bound: index 0 fills the smile row and
                    // index 1 the chat row. With null, one or three sub-widgets, binding stops
                    // after the insights text.
                    if (widget.subWidgets?.size != 2) {
                        return@with // expect 2 subwidgets
                    }
                    val weeklySmileCount = widget.subWidgets?.get(0)
                    val monthlyChatRequestCount = widget.subWidgets?.get(1)

                    holder.bindWidget(
                        widget = weeklySmileCount,
                        imageView = ivSmile,
                        titleView = tvSmileCount,
                        contentView = tvSmileText,
                    )
                    holder.bindWidget(
                        widget = monthlyChatRequestCount,
                        imageView = ivChats,
                        titleView = tvChatCount,
                        contentView = tvChatText,
                    )
                }
            }
            DashboardWidgetType.WIDGET_FOOTER_SECTION -> {
                holder as SectionFooterViewHolder
                with(holder.binding) {
                    val leftIconUri = widget.data?.body?.mediaList?.getOrNull(0)?.toUri()
                    if (leftIconUri == null) {
                        root.visibility = View.GONE
                    } else {
                        root.visibility = View.VISIBLE
                        descriptionView.text = widget.data?.header?.title
                        titleView.text = widget.data?.header?.subtitle
                        // takeUnless turns an empty string into null too, so an iconUrl of "" or
                        // null hides the right icon.
                        val rightIconUri = widget.data?.body?.iconUrl.takeUnless { it.isNullOrEmpty() }?.toUri()
                        if (rightIconUri == null) {
                            rightIconView.visibility = View.GONE
                        } else {
                            rightIconView.visibility = View.VISIBLE
                            Glide.with(holder.context).load(rightIconUri)
                                .into(rightIconView)
                        }
                        root.setOnClickListener {
                            holder.onClick?.invoke(widget.id)
                        }
                        Glide.with(holder.context).load(leftIconUri)
                            .into(leftIconView)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Backs view type -1 with a bare View, so unknown widget types take a slot and bind nothing.
     */
    class PlaceholderViewHolder(view: View): RecyclerView.ViewHolder(view)
}
