/*
 * Shows sound items as data-bound rows and turns row and player events into the callbacks it was
 * built with. Each bind fills a row from one SoundItemData and hands it a ReactionListener, so
 * reactions reach onReactionClick with that item. Players sit in PlayerHolder.playersById keyed by
 * adapter position, and recycling a row releases the player under its position. Player play and
 * pause events map to onStartPlaying and onStopPlaying.
 */
package app.sound.ui

import android.text.format.DateUtils
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.NoOpDrawableConsumer
import app.media.PlaybackActionListener
import app.media.PlayerHolder
import app.media.loadImage
import app.sound.SoundItemData
import app.ui.binding2.BasePlayerBinding
import com.google.android.exoplayer2.Player
import com.calvavo.R
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import ui.hide

class SoundListAdapter(
    val onPlayClicked: () -> Unit,
    val onPauseClicked: () -> Unit,
    val onStartPlaying: () -> Unit,
    val onStopPlaying: () -> Unit,
    val onReactionClick: (String, SoundItemData) -> Unit,
    @JvmField val onItemClose: () -> Unit,
) : ListAdapter<SoundItemData, SoundListAdapter.SoundViewHolder>(SoundDiffCallback), PlaybackActionListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<BasePlayerBinding>(
            layoutInflater, R.layout.list_item_sound_corner,
            parent, false
        )
        // Root clicks on the row call onPlayClicked and icon clicks call onPauseClicked, through
        // the holder's two listener slots.
        return SoundViewHolder(binding, onPlayClicked, onPauseClicked)
    }

    override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        val sound = getItem(position)
        holder.binding.apply {
            setItem(sound)
            setUser(this@SoundListAdapter)
            setProgress(holder.bindingAdapterPosition)

            // Blank credits hide the credits view; otherwise web URLs in the credits become
            // tappable links.
            if (sound.credits.isNotBlank()) {
                creditsTv.setText(sound.credits)
                creditsTv.autoLinkMask = Linkify.WEB_URLS
            } else {
                hide(creditsTv)
            }

            holder.binding.authorProfileImage.loadImage(sound.author?.displayPic, NoOpDrawableConsumer)

            // Items created today show an abbreviated relative time against now; other days show
            // month abbreviation and two-digit day in the device zone. A null createdAt checks
            // epoch 0, which is not today, and formatting null throws inside runCatching, so the
            // text is empty.
            holder.binding.description.text = run {
                val createdAt = sound.createdAt
                if (DateUtils.isToday((createdAt?.toEpochMilli() ?: 0))) {
                    createdAt?.toEpochMilli()
                        ?.let {
                            DateUtils.getRelativeTimeSpanString(
                                it,
                                Date().time,
                                0L,
                                DateUtils.FORMAT_ABBREV_RELATIVE
                            ).toString()
                        }
                } else {
                    runCatching {
                        val dtf = DateTimeFormatter.ofPattern("MMM dd")
                            .withZone(ZoneId.systemDefault())
                        dtf.format(createdAt)

                    }.getOrNull() ?: ""
                }
            }



            // Pending changes are applied now; variables set below are applied on the binding's
            // next scheduled pass.
            executePendingBindings()
            setDuration(R.color.colorBackground)
            // A fresh ReactionListener per bind ties this row's reactions to its current item.
            setViewModel(ReactionListener(this@SoundListAdapter, sound))
            setClickListener(View.OnClickListener { onItemClose() })
        }

    }

    override fun onViewRecycled(holder: SoundViewHolder) {
        // The position is read at recycle time; a holder without an adapter position gives -1,
        // which is then used as the key.
        val oldHolderPosition = holder.bindingAdapterPosition
        PlayerHolder.playersById[oldHolderPosition]?.release()
    }

    /**
     * Stop, buffering and seek events are ignored.
     */
    override fun onStop(player: Player?) {

    }

    override fun onPlay(player: Player?) {
        onStartPlaying()
    }

    override fun onPause(player: Player?) {
        onStopPlaying()
    }

    override fun onBuffering(player: Player?) {

    }

    override fun onSeekPosition(position: Long, player: Player?) {

    }

    /**
     * Rows are matched by id and contents by equality, so an edited item with the same id is
     * rebound.
     */
    object SoundDiffCallback : DiffUtil.ItemCallback<SoundItemData>() {
        override fun areItemsTheSame(oldItem: SoundItemData, newItem: SoundItemData) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SoundItemData, newItem: SoundItemData) = oldItem == newItem
    }

    companion object{
        const val VIEW_TYPE = 0
    }

    inner class SoundViewHolder(
        val binding: BasePlayerBinding,
        @JvmField val onItemClickListener: () -> Unit,
        @JvmField val onItemClose:()->Unit
    ) : RecyclerView.ViewHolder(
        binding.getRoot()
    ) {
        /**
         * Listeners are attached once at creation, so rebinding the row to another item does not
         * change them.
         */
        init {

            binding.getRoot().setOnClickListener {
                onItemClickListener()
            }

            binding.icon.setOnClickListener {
                onItemClose()
            }
        }

    }
}
