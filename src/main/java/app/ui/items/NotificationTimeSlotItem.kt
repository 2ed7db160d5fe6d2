/*
 * Card row for one notification time slot. bind shows the slot name, picks an icon, formats the
 * start-end range, paints the selection colors and wires a tap toggle. The selected flag lives on
 * the NotificationTimeSlot object itself, so updateSelection changes that shared object and the
 * colors follow it. onSelected then receives the tapped view and that same slot. Binding only
 * repaints from the stored flag and never flips it.
 */
package app.ui.items

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.binding4.CardItemBinding
import app.list.DiffItem
import app.view.BindingItem
import app.view.loadImage
import app.view.loadResource
import com.calvavo.R
import com.calvavo.jumpingmindsdata.user.NotificationTimeSlot
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class NotificationTimeSlotItem(
    @JvmField val timeSlot: NotificationTimeSlot,
    val onSelected: (View, NotificationTimeSlot) -> Unit
) : BindingItem<ViewDataBinding>(R.layout.list_item_notification_time_slot) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Every time-slot item matches every other one when diffing, so the slot's identity plays no
     * part here.
     */
    override fun isSameAs(other: DiffItem) = other is NotificationTimeSlotItem

    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as CardItemBinding).let { cardBinding ->
            cardBinding.titleView.text = timeSlot.name

            // The name is upper-cased in the root locale. A null or unknown name matches no
            // branch and leaves the image view unchanged.
            when (timeSlot.name?.uppercase(Locale.ROOT)) {
                "MORNING" -> {
                    // A non-blank iconUrl wins over the bundled drawable. Each branch repeats this
                    // check with its own fallback image.
                    if (!timeSlot.iconUrl.isNullOrBlank()) {
                        cardBinding.notificationTimeslotImg.loadImage(timeSlot.iconUrl!!)
                    } else {
                        cardBinding.notificationTimeslotImg.loadResource(R.drawable.ic_settings_snooze_morning)
                    }
                }

                "NOON" -> {

                    if (!timeSlot.iconUrl.isNullOrBlank()) {
                        cardBinding.notificationTimeslotImg.loadImage(timeSlot.iconUrl!!)
                    } else {
                        cardBinding.notificationTimeslotImg.loadResource(R.drawable.ic_settings_snooze_afternoon)
                    }
                }

                "EVENING" -> {

                    if (!timeSlot.iconUrl.isNullOrBlank()) {
                        cardBinding.notificationTimeslotImg.loadImage(timeSlot.iconUrl!!)
                    } else {
                        cardBinding.notificationTimeslotImg.loadResource(R.drawable.ic_settings_snooze_evening)
                    }
                }

                "NIGHT" -> {

                    if (!timeSlot.iconUrl.isNullOrBlank()) {
                        cardBinding.notificationTimeslotImg.loadImage(timeSlot.iconUrl!!)
                    } else {
                        cardBinding.notificationTimeslotImg.loadResource(R.drawable.ic_settings_snooze_night)
                    }
                }
            }

            // Repaints from the current flag without toggling, so a reused view loses colors left
            // by another slot.
            updateSelection(cardBinding, false)

            try {
                // Start and end are read as 24-hour "HH:mm:ss" and shown as hour plus marker. In
                // an English locale, "09:00:00" and "11:00:00" give "9AM-11AM".
                val sdf =
                    SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                // h is the 1–12 hour without padding and aa is the AM/PM marker, so minutes and
                // seconds are dropped: "09:30:00" shows as "9AM".
                val sdfs = SimpleDateFormat("haa".trim(), Locale.getDefault())

                // A value whose beginning does not fit HH:mm:ss raises ParseException, which is
                // handled below.
                val formattedStart = sdfs.format(sdf.parse(timeSlot.start))
                val formattedEnd = sdfs.format(sdf.parse(timeSlot.end))
                val newStr = "$formattedStart-$formattedEnd"
                cardBinding.subTitleView.text = newStr

            } catch (e: ParseException) {
                e.printStackTrace()
                // On a bad time the subtitle is cleared rather than left showing a previous slot's
                // range.
                cardBinding.subTitleView.text = ""
            }

            // The toggle runs before onSelected, so the callback sees the slot's new isSelected
            // value.
            cardBinding.container.setOnClickListener {
                updateSelection(cardBinding, true)
                onSelected(it, timeSlot)
            }
        }
    }

    /**
     * Flips isSelected only when toggle is true, then colors the card, title and subtitle from it.
     * Selected uses colorPrimary with colorBackground text; unselected uses card_bg_color with
     * color_heading_title and color_primary_70 text.
     */
    fun updateSelection(cardBinding: CardItemBinding, toggle: Boolean) {
        if (toggle) timeSlot.isSelected = !timeSlot.isSelected
        cardBinding.card.setCardBackgroundColor(
            ContextCompat.getColor(
                cardBinding.root.context,
                if (timeSlot.isSelected) R.color.colorPrimary else R.color.card_bg_color
            )
        )
        cardBinding.titleView.setTextColor(
            ContextCompat.getColor(
                cardBinding.root.context,
                if (timeSlot.isSelected) R.color.colorBackground else R.color.color_heading_title
            )
        )
        cardBinding.subTitleView.setTextColor(
            ContextCompat.getColor(
                cardBinding.root.context,
                if (timeSlot.isSelected) R.color.colorBackground else R.color.color_primary_70
            )
        )
    }
}
