/*
 * Binds a SoundItemData item and related variables onto a list item that hosts a StyledPlayerView
 * and an included reactions layout. It uses a dirty bitmask: 0x2 user, 0x4 duration, 0x8 item,
 * 0x10 progress, 0x20 click listener, 0x40 view model, and 0x80 full refresh. Each setter stores
 * its value, sets its bit and requests a rebind. executeBindings then updates only the views whose
 * bits are set, and when the item, user, progress or refresh bit is set it builds a new ExoPlayer
 * for the item's playback URL. That player is attached to the view, and registered in
 * PlayerHolder.playersById under the progress value.
 */
package app.ui.binding2;

import androidx.annotation.Nullable;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import com.calvavo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import ui.ChatUtils;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import kotlin.text.StringsKt;

import app.user.BaseUser;
import app.media.ArtworkSetter;
import media.ControlsTransitionListener;
import app.media.ControlsVisibilityListener;
import app.media.ImageLoadingKt;
import app.media.PlaybackActionListener;
import app.media.PlayerHolder;
import app.media.PlayerStateListener;
import app.media.UiState;
import app.sound.SoundItemData;
import app.view.util.ViewUtils;
import app.corners.injection.ItemViewModel;

public class VideoItemBinding extends BasePlayerBinding {

    /**
     * Sized 14 to match the bindings array filled by mapBindings; the reactions layout included at
     * the root (index 0) is placed in slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Views that carry ids but no binding expressions are mapped to slots 8 to 13 of the bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_reactions"}, new int[]{7}, new int[]{R.layout.layout_reactions});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.thumbnail, 9);
        sViewsWithIds.put(R.id.authorLayout, 10);
        sViewsWithIds.put(R.id.author_profile_image, 11);
        sViewsWithIds.put(R.id.time, 12);
        sViewsWithIds.put(R.id.verticalGuidelineAuthorContainer, 13);
    }

    /**
     * Starts at -1 so every bit is set; the constructor's invalidateAll then replaces it with
     * 0x80.
     */
    public long mDirtyFlags = -1L;
    /**
     * Read from slot 6 of the bindings array and kept here rather than passed to the base
     * constructor.
     */
    public final MaterialTextView captionText;

    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 14-element array whose indices
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout (controls), slot 1 the player view and slot 7 the
        // included reactions binding.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[10], (MaterialTextView) bindings[5],
                (ShapeableImageView) bindings[11], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3],
                (StyledPlayerView) bindings[1], (ConstraintLayout) bindings[0], (CircularProgressIndicator) bindings[8],
                (BaseReactionsBinding) bindings[7], (AppCompatTextView) bindings[4], (ImageView) bindings[9],
                (MaterialTextView) bindings[12], (Guideline) bindings[13]);

        title.setTag(null);
        icon.setTag(null);
        timeText.setTag(null);
        playerView.setTag(null);
        captionText = (MaterialTextView) bindings[6];
        captionText.setTag(null);
        controls.setTag(null);
        // Registers reactions as a child of this binding so it takes part in this binding's
        // rebinds.
        setContainedBinding(reactions);
        subtitleText.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding so it can be retrieved from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first rebind with only the 0x80 bit set, which every block in
        // executeBindings tests, so the first pass sets up all views and the player.
        invalidateAll();
    }

    @Override
    public void setProgress(int Progress) {
        this.progress = Progress;
        synchronized (this) {
            // Bit 0x10 is part of the 0x9a mask, so changing progress rebuilds the player and
            // changes its key in PlayerHolder.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

    @Override
    public void setViewModel(ItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 only reaches reactions.setViewModel.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(130);
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x20 only reaches reactions.setClickListener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(132);
        requestRebind();
    }

    @Override
    public void setDuration(int Duration) {
        this.duration = Duration;
        synchronized (this) {
            // Bit 0x4 only reaches reactions.setPosition; duration is forwarded there as the
            // position.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(184);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaybackActionListener user = userItem;
        int playlistPosition = duration;
        SoundItemData item = this.item;
        int Progress = progress;
        View.OnClickListener clickListener = this.clickListener;
        ItemViewModel vModel = viewModel;

        String itemTitle = null;
        String itemSubtitle = null;
        boolean isSubtitleEmpty = false;
        String authorUsername = null;
        String iconUrl = null;
        String mediaUrl = null;

        // 0x9a is 0x80 | 0x10 | 0x8 | 0x2, so a refresh or a change of progress, item or user gets
        // here.
        if ((dirtyFlags & 0x9aL) != 0) {
            // 0x88 limits text updates to an item change or a full refresh; with only progress or
            // user dirty, the text views are left as they are.
            if ((dirtyFlags & 0x88L) != 0) {
                BaseUser author = null;
                if (item != null) {
                    itemSubtitle = item.subtitle;
                    itemTitle = item.title;
                    author = item.author;
                }
                // True only when the title is non-null and empty. For example, a title of "" hides
                // subtitleText, while a null title leaves it visible.
                isSubtitleEmpty = itemTitle != null ? itemTitle.isEmpty() : false;
                if (author != null) {
                    authorUsername = author.username;
                }
            }
            // The URLs are read on every pass through the 0x9a block, even when the text block
            // above was skipped.
            if (item != null) {
                iconUrl = item.thumbnailUrl;
                mediaUrl = item.playbackUrl;
            }
        }

        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(title, authorUsername);
            TextViewBindingAdapter.setText(captionText, itemSubtitle);
            ViewUtils.setGone(subtitleText, isSubtitleEmpty);
            TextViewBindingAdapter.setText(subtitleText, itemTitle);
        }

        // Runs only on a full refresh, since no setter sets 0x80.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewUtils.setVisible(icon, true);
            ViewUtils.setVisible(timeText, true);
        }

        if ((dirtyFlags & 0x9aL) != 0) {
            StyledPlayerView player = playerView;
            CircularProgressIndicator progressbar = loader;
            // Progress is boxed here to serve as the PlayerHolder.playersById key.
            Integer MUSIC_ID = Progress;
            AppCompatTextView progressText = subtitleText;
            AppCompatTextView status = timeText;
            // This local shadows the field name and holds the root layout, which is handed to the
            // controls listeners below.
            ConstraintLayout controls = root;
            BaseReactionsBinding reactions = this.reactions;

            String finalMediaUrl = mediaUrl;

            PlayerHolder playerHolder = PlayerHolder.INSTANCE;
            // Each check throws NullPointerException on null. The item (with both URLs) and the
            // user must therefore be set before any pass reaches this block.
            Intrinsics.checkNotNullParameter(player, "<this>");
            Intrinsics.checkNotNullParameter(finalMediaUrl, "mediaUrl");
            Intrinsics.checkNotNullParameter(user, "callback");
            Intrinsics.checkNotNullParameter(progressbar, "progressbar");
            Intrinsics.checkNotNullParameter(iconUrl, "thumbnailUrl");

            // Build the player in place
            Context context = player.getContext();
            // A new player is built on every pass through this block and is not reused across
            // rebinds.
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context);
            // The builder is single-use: a second build from the same builder fails its check.
            ExoPlayer exoPlayer = playerBuilder.build();

            // Above API 24 a SurfaceView is created for video output; otherwise a TextureView is
            // created. Either view is created from the player view's context.
            if (Build.VERSION.SDK_INT > 24) {
                Context context2 = player.getContext();
                SurfaceView surfaceView = new SurfaceView(context2);
                exoPlayer.setVideoSurfaceView(surfaceView);
            } else {
                Context context2 = player.getContext();
                TextureView textureView = new TextureView(context2);
                exoPlayer.setVideoTextureView(textureView);
            }

            // The player is prepared but does not start until something requests playback.
            exoPlayer.setPlayWhenReady(false);
            // Keeps the current frame or artwork visible when the view's player is swapped below.
            player.setKeepContentOnPlayerReset(true);

            Uri uri = Uri.parse(finalMediaUrl);
            Intrinsics.checkNotNullExpressionValue(uri, "mediaUri");
            Context context3 = player.getContext();
            DefaultDataSource.Factory defaultDataSourceFactory = new DefaultDataSource.Factory(context3);

            // Choose the stream type from the file extension of the last path segment
            String objURL = uri.getLastPathSegment();
            // Throws if the URL has no path segment, such as a bare host.
            Intrinsics.checkNotNull(objURL);
            UiState initialState;
            // The match is case-sensitive. "mp3" and "mp4" map to Empty (progressive) and "m3u8"
            // maps to Loading (HLS); anything else maps to Content (DASH). For example,
            // "clip.m3u8" gets HLS, while "song.MP3" misses every test and gets DASH.
            if (!StringsKt.endsWith(objURL, "mp3", false)) {
                String segment = uri.getLastPathSegment();
                Intrinsics.checkNotNull(segment);
                if (!StringsKt.endsWith(segment, "mp4", false)) {
                    String lastSegment = uri.getLastPathSegment();
                    Intrinsics.checkNotNull(lastSegment);
                    if (StringsKt.endsWith(lastSegment, "m3u8", false)) {
                        initialState = UiState.Loading.INSTANCE;
                    } else {
                        initialState = UiState.Content.INSTANCE;
                    }
                } else {
                    initialState = UiState.Empty.INSTANCE;
                }
            } else {
                initialState = UiState.Empty.INSTANCE;
            }

            BaseMediaSource mediaSource;
            if (Intrinsics.areEqual(initialState, UiState.Content.INSTANCE)) {
                DashMediaSource.Factory factory = new DashMediaSource.Factory(defaultDataSourceFactory);
                MediaItem mediaItem = MediaItem.fromUri(uri);
                Objects.requireNonNull(mediaItem.localConfiguration);
                mediaSource = factory.createMediaSource(mediaItem);
            } else if (Intrinsics.areEqual(initialState, UiState.Loading.INSTANCE)) {
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(defaultDataSourceFactory);
                MediaItem mediaItem = MediaItem.fromUri(uri);
                Objects.requireNonNull(mediaItem.localConfiguration);
                mediaSource = factory.createMediaSource(mediaItem);
            } else {
                if (!Intrinsics.areEqual(initialState, UiState.Empty.INSTANCE)) {
                    // Only reachable for a state outside the three assigned above.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
                ProgressiveMediaSource.Factory progressiveFactory = new ProgressiveMediaSource.Factory(defaultDataSourceFactory, defaultExtractorsFactory);
                DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
                DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
                MediaItem mediaItem = MediaItem.fromUri(uri);
                Objects.requireNonNull(mediaItem.localConfiguration);
                // The progressive source uses default extractors, DRM provider and error policy,
                // and checks whether to continue loading every 1048576 bytes (1 MiB).
                mediaSource = progressiveFactory.setDrmSessionManagerProvider(drmProvider).setLoadErrorHandlingPolicy(loadErrorPolicy)
                        .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
            }

            // Replace the player's media source list with the single source and prepare
            List<MediaSource> list = Collections.singletonList(mediaSource);
            // Replaces any playlist with this one source before preparing.
            exoPlayer.setMediaSources(list);
            exoPlayer.prepare();
            Player previousPlayer = player.getPlayer();
            // The old player is released only when it differs from the new one, so a player is
            // never released while still set on the view.
            if (previousPlayer != null && previousPlayer != exoPlayer) {
                previousPlayer.release();
            }
            player.setPlayer(exoPlayer);

            // An existing entry for this key is removed before the new player is put under it.
            if (PlayerHolder.playersById.containsKey(MUSIC_ID)) {
                Map<Integer, ExoPlayer> playersMap = PlayerHolder.playersById;
                // Throws ClassCastException if the shared map is a read-only Kotlin map.
                if (playersMap instanceof kotlin.jvm.internal.markers.KMappedMarker) {
                    kotlin.jvm.internal.TypeIntrinsics.throwCce(playersMap, "kotlin.collections.MutableMap");
                    throw null;
                }
                playersMap.remove(MUSIC_ID);
            }

            // MUSIC_ID is boxed from an int, so this test always passes.
            if (MUSIC_ID != null) {
                PlayerHolder.playersById.put(MUSIC_ID, exoPlayer);
            }

            // The controller hides 500 ms after its last interaction.
            player.setControllerShowTimeoutMs((int) 500L);
            LayoutTransition layoutTransition = player.getLayoutTransition();
            List<LayoutTransition.TransitionListener> oldListeners = layoutTransition.getTransitionListeners();
            if (oldListeners != null) {
                // Iterates over a copy so listeners can be removed during the loop. Only
                // ControlsTransitionListener instances are dropped, which keeps repeated rebinds
                // from stacking them; other listeners stay.
                for (LayoutTransition.TransitionListener oldListener : new ArrayList<>(oldListeners)) {
                    if (oldListener instanceof ControlsTransitionListener) {
                        layoutTransition.removeTransitionListener(oldListener);
                    }
                }
            }
            layoutTransition.addTransitionListener(new ControlsTransitionListener(progressText, status, controls, reactions));
            // This setter holds one listener, so the previous visibility listener is replaced.
            player.setControllerVisibilityListener(new ControlsVisibilityListener(progressText, status, controls, reactions));

            Uri imageUri = Uri.parse(iconUrl);
            Intrinsics.checkNotNullExpressionValue(imageUri, "parse(thumbnailUrl)");
            // Artwork is shown only for a last segment ending in "mp3". If the artwork view's
            // resource is missing, the error is logged and binding continues.
            try {
                ImageView imageView = (ImageView) player.findViewById(R.id.exo_artwork);
                String segment = uri.getLastPathSegment();
                Intrinsics.checkNotNull(segment);
                if (StringsKt.endsWith(segment, "mp3", false)) {
                    player.setUseArtwork(true);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    ImageLoadingKt.loadImage(imageView, imageUri.toString(), new ArtworkSetter(player));
                }
            } catch (Resources.NotFoundException error) {
                ChatUtils.logError(player, "failed to imageResource ->" + error.getMessage());
            }

            // getPlayer returns the player set above; a new PlayerStateListener is added to it on
            // each rebuild.
            Player currentPlayer = player.getPlayer();
            Intrinsics.checkNotNull(currentPlayer);
            currentPlayer.addListener(new PlayerStateListener(player, user, currentPlayer, progressbar, exoPlayer));
        }

        // 0xc0 is 0x80 | 0x40: a refresh or a view model change.
        if ((dirtyFlags & 0xc0L) != 0) {
            reactions.setViewModel(vModel);
        }
        // 0xa0 is 0x80 | 0x20: a refresh or a click listener change.
        if ((dirtyFlags & 0xa0L) != 0) {
            reactions.setClickListener(clickListener);
        }
        // 0x84 is 0x80 | 0x4: a refresh or a duration change.
        if ((dirtyFlags & 0x84L) != 0) {
            reactions.setPosition(playlistPosition);
        }

        // Applies the reactions binding's pending changes in this same pass.
        executeBindingsOn(reactions);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the reactions child has pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return reactions.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed: any bits set earlier are replaced by 0x80, which every
            // block already covers.
            mDirtyFlags = 0x80L;
        }
        reactions.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included reactions layout follows the same lifecycle.
        reactions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setUser(PlaybackActionListener userItem) {
        this.userItem = userItem;
        synchronized (this) {
            // Bit 0x2 is in the 0x9a mask, so a new user also rebuilds the player and its state
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void setItem(SoundItemData item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x8 is in both 0x88 and 0x9a, so a new item refreshes the texts and rebuilds the
            // player.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (67 == variableId) {
            setProgress((Integer) variable);
        } else if (130 == variableId) {
            setViewModel((ItemViewModel) variable);
        } else if (132 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (184 == variableId) {
            setDuration((Integer) variable);
        } else if (16 == variableId) {
            setUser((PlaybackActionListener) variable);
        } else if (33 == variableId) {
            setItem((SoundItemData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }
}
