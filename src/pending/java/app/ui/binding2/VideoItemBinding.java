package app.ui.binding2;

import androidx.annotation.Nullable;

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

import r7.a0_2;
import r7.d0_2;

import s7.y_2;

import ui.ChatUtils;

import w5.a1_2;
import w5.c0_2;
import w5.c1_2;
import w5.e1_2;
import w5.g0_2;
import w5.m0_2;
import w5.p0_2;
import w5.w0_2;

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

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 holds the reactions layout, which is placed at binding index 7.
        sIncludes.setIncludes(0, new String[]{"layout_reactions"}, new int[]{7}, new int[]{R.layout.layout_reactions});
        sViewsWithIds = new SparseIntArray();
        // Indices 8 to 13 are views looked up by id only; no expressions are bound to them.
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.thumbnail, 9);
        sViewsWithIds.put(R.id.authorLayout, 10);
        sViewsWithIds.put(R.id.author_profile_image, 11);
        sViewsWithIds.put(R.id.time, 12);
        sViewsWithIds.put(R.id.verticalGuidelineAuthorContainer, 13);
    }

    /**
     * Bit field of pending changes; setters OR their bit in and executeBindings reads and clears
     * it under the same lock, so a change made during a bind stays set for the next pass.
     */
    public long mDirtyFlags = -1L;
    public final MaterialTextView captionText;

    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: 0 to 6 bound views, 7 the included reactions binding, 8 to 13 the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[10], (MaterialTextView) bindings[5],
                (ShapeableImageView) bindings[11], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3],
                (StyledPlayerView) bindings[1], (ConstraintLayout) bindings[0], (CircularProgressIndicator) bindings[8],
                (BaseReactionsBinding) bindings[7], (AppCompatTextView) bindings[4], (ImageView) bindings[9],
                (MaterialTextView) bindings[12], (Guideline) bindings[13]);

        // Binding tags are cleared once the views are mapped, so they don't stay on the views.
        title.setTag(null);
        icon.setTag(null);
        timeText.setTag(null);
        playerView.setTag(null);
        captionText = (MaterialTextView) bindings[6];
        captionText.setTag(null);
        controls.setTag(null);
        // Registers the included binding so it is treated as part of this one.
        setContainedBinding(reactions);
        subtitleText.setTag(null);

        // Lets the binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setProgress(int Progress) {
        this.progress = Progress;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

    @Override
    public void setViewModel(ItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(130);
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(132);
        requestRebind();
    }

    @Override
    public void setDuration(int Duration) {
        this.duration = Duration;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(184);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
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

        // Bits 0x02 (userItem), 0x08 (item), 0x10 (progress) and 0x80 (full invalidation) make up
        // 0x9a, so changing any of them builds a new player below; duration, clickListener and
        // viewModel alone do not.
        if ((dirtyFlags & 0x9aL) != 0) {
            if ((dirtyFlags & 0x88L) != 0) {
                BaseUser author = null;
                if (item != null) {
                    itemSubtitle = item.subtitle;
                    itemTitle = item.title;
                    author = item.author;
                }
                // The flag follows the title, not the subtitle, because subtitleText shows
                // itemTitle; an empty title hides the view, while a null title leaves it visible
                // with no text.
                isSubtitleEmpty = itemTitle != null ? itemTitle.isEmpty() : false;
                if (author != null) {
                    authorUsername = author.username;
                }
            }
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

        // Only a full invalidation sets 0x80, so these two view states are applied once per
        // invalidateAll and not on ordinary setter changes.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewUtils.setViewState(icon, true);
            ViewUtils.setViewState(timeText, true);
        }

        if ((dirtyFlags & 0x9aL) != 0) {
            StyledPlayerView player = playerView;
            CircularProgressIndicator progressbar = loader;
            Integer MUSIC_ID = Progress;
            AppCompatTextView progressText = subtitleText;
            AppCompatTextView status = timeText;
            ConstraintLayout controls = authorLayout;
            BaseReactionsBinding reactions = this.reactions;

            String finalMediaUrl = mediaUrl;

            PlayerHolder playerHolder = PlayerHolder.INSTANCE;
            // Preconditions for building the player: item with non-null playbackUrl and
            // thumbnailUrl, and userItem, must all be set before this block runs, otherwise these
            // checks throw.
            Intrinsics.checkNotNullParameter(player, "<this>");
            Intrinsics.checkNotNullParameter(finalMediaUrl, "mediaUrl");
            Intrinsics.checkNotNullParameter(user, "callback");
            Intrinsics.checkNotNullParameter(progressbar, "progressbar");
            Intrinsics.checkNotNullParameter(iconUrl, "thumbnailUrl");

            // Build the player in place
            Context context = player.getContext();
            w5.p_2.b_2 playerBuilder = new w5.p_2.b_2(context);
            // The builder is single-use: its flag is checked and then set, so a second build from
            // the same builder fails the check.
            ViewUtils.checkState(!playerBuilder.q);
            playerBuilder.q = true;
            c0_2 exoPlayer = new c0_2(playerBuilder, null);

            // Devices above API 24 get a SurfaceView; API 24 and below get a TextureView.
            if (Build.VERSION.SDK_INT > 24) {
                Context context2 = player.getContext();
                SurfaceView surfaceView = new SurfaceView(context2);
                exoPlayer.q(surfaceView);
            } else {
                Context context2 = player.getContext();
                TextureView textureView = new TextureView(context2);
                exoPlayer.V(textureView);
            }

            exoPlayer.setLifecycleOwner(false);
            // Keeps the last frame or artwork on screen while the player is swapped or reset.
            player.setKeepContentOnPlayerReset(true);

            Uri uri = Uri.parse(finalMediaUrl);
            Intrinsics.checkNotNullExpressionValue(uri, "mediaUri");
            Context context3 = player.getContext();
            r7.p_2.a_2 defaultDataSourceFactory = new r7.p_2.a_2(context3);

            // Choose the stream type from the file extension of the last path segment
            String objURL = uri.getLastPathSegment();
            // A URL with no path segment makes this check throw, so every playback URL needs at
            // least one path segment.
            Intrinsics.checkNotNull(objURL);
            UiState initialState;
            // Segments matching mp3 or mp4 map to Empty, m3u8 to Loading, anything else to
            // Content; here these states only choose which source is built below.
            if (!ti.m_2.D(objURL, "mp3", false, 2)) {
                String segment = uri.getLastPathSegment();
                Intrinsics.checkNotNull(segment);
                if (!ti.m_2.D(segment, "mp4", false, 2)) {
                    String lastSegment = uri.getLastPathSegment();
                    Intrinsics.checkNotNull(lastSegment);
                    if (ti.m_2.D(lastSegment, "m3u8", false, 2)) {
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

            y6.a_2 mediaSource;
            // Content builds a DASH source, Loading an HLS source, and Empty a progressive source;
            // any other state throws.
            if (Intrinsics.areEqual(initialState, UiState.Content.INSTANCE)) {
                DashMediaSource.Factory factory = new DashMediaSource.Factory(defaultDataSourceFactory);
                p0_2 mediaItem = p0_2.a(uri);
                Objects.requireNonNull(mediaItem.h);
                c7.d_2 manifestParser = new c7.d_2();
                List streamKeys = mediaItem.h.d;
                // When the media item carries stream keys, the manifest parser is wrapped so only
                // those streams are kept; an empty key list uses the parser as is.
                d0_2.a_2 filteringParser = !streamKeys.isEmpty() ? new x6.b_2<>(manifestParser, streamKeys) : manifestParser;
                r7.i_2.a_2 manifestDataSourceFactory = factory.b;
                com.google.android.exoplayer2.source.dash.a_2.a_3 chunkSourceFactory = factory.a;
                i3.a_2 compositeLoaderFactory = factory.d;
                a6.i_2 drmSessionManager = ((a6.DataBindingComponent) factory.c).b(mediaItem);
                a0_2 loadErrorPolicy = factory.e;
                long fallbackTargetLiveOffset = factory.f;
                mediaSource = new DashMediaSource(mediaItem, null, manifestDataSourceFactory, filteringParser,
                        chunkSourceFactory, compositeLoaderFactory, drmSessionManager, loadErrorPolicy,
                        fallbackTargetLiveOffset, null);
            } else if (Intrinsics.areEqual(initialState, UiState.Loading.INSTANCE)) {
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(defaultDataSourceFactory);
                p0_2 mediaItem = p0_2.a(uri);
                Objects.requireNonNull(mediaItem.h);
                e7.i_2 playlistParserFactory = factory.c;
                List<x6.DataBindingComponent> streamKeys = mediaItem.h.d;
                // Same stream-key rule as the DASH branch, applied to the HLS playlist parser.
                e7.i_2 parserFactory = !streamKeys.isEmpty() ? new e7.DataBindingComponent(playlistParserFactory, streamKeys) : playlistParserFactory;
                d7.g_2 dataSourceFactory = factory.a;
                d7.h_2 extractorFactory = factory.b;
                i3.a_2 compositeLoaderFactory = factory.e;
                a6.i_2 drmSessionManager = ((a6.DataBindingComponent) factory.f).b(mediaItem);
                a0_2 loadErrorPolicy = factory.g;
                e7.j_2.a_2 playlistTrackerFactory = factory.d;
                d7.g_2 trackerDataSourceFactory = factory.a;
                Objects.requireNonNull((j1.d_2) playlistTrackerFactory);
                e7.b_2 playlistTracker = new e7.b_2(trackerDataSourceFactory, loadErrorPolicy, parserFactory);
                long elapsedRealTimeOffset = factory.j;
                boolean allowChunklessPreparation = factory.h;
                int metadataType = factory.i;
                mediaSource = new HlsMediaSource(mediaItem, dataSourceFactory, extractorFactory, compositeLoaderFactory,
                        drmSessionManager, loadErrorPolicy, playlistTracker, elapsedRealTimeOffset,
                        allowChunklessPreparation, metadataType, false, null);
            } else {
                if (!Intrinsics.areEqual(initialState, UiState.Empty.INSTANCE)) {
                    throw new h9.o_2(1);
                }
                b6.f_2 defaultExtractorsFactory = new b6.f_2();
                j1.a0_2 progressiveFactory = new j1.a0_2(defaultExtractorsFactory, 5);
                a6.DataBindingComponent drmProvider = new a6.DataBindingComponent();
                r7.r_2 loadErrorPolicy = new r7.r_2();
                p0_2 mediaItem = p0_2.a(uri);
                Objects.requireNonNull(mediaItem.h);
                Object tag = mediaItem.h.g;
                a6.i_2 drmSessionManager = drmProvider.b(mediaItem);
                // 1048576 is 1024 × 1024 bytes.
                mediaSource = new y6.x(mediaItem, defaultDataSourceFactory, progressiveFactory, drmSessionManager,
                        loadErrorPolicy, 1048576, null);
            }

            // Replace the player's media source list with the single source and prepare
            exoPlayer.A0();
            List list = Collections.singletonList(mediaSource);
            exoPlayer.A0();
            exoPlayer.A0();
            exoPlayer.j0();
            exoPlayer.Y();
            exoPlayer.H++;
            // Any sources already in the player are removed first, so after this block it holds
            // exactly one source at index 0.
            if (!exoPlayer.o.isEmpty()) {
                exoPlayer.r0(0, exoPlayer.o.size());
            }
            ArrayList holders = new ArrayList<>();
            for (int index = 0; index < list.size(); index++) {
                y6.q_2 source = (y6.q_2) list.get(index);
                boolean useLazyPreparation = exoPlayer.p;
                w0_2.DataBindingComponent holder = new w0_2.DataBindingComponent(source, useLazyPreparation);
                holders.add(holder);
                List<c0_2.e_2> snapshots = exoPlayer.o;
                Object uid = holder.b;
                y6.m_2.a_2 holderTimeline = holder.a.o;
                snapshots.add(index + 0, new c0_2.e_2(uid, holderTimeline));
            }
            y6.c0_2 shuffleOrder = exoPlayer.M = exoPlayer.M.f(0, holders.size());
            List<c0_2.e_2> snapshots = exoPlayer.o;
            e1_2 timeline = new e1_2(snapshots, shuffleOrder);
            if (!timeline.r() && -1 >= timeline.getRoot()) {
                throw new m0_2(timeline, -1, -9223372036854775807L);
            }
            int windowIndex = timeline.b(exoPlayer.G);
            a1_2 playbackInfo = exoPlayer.n0(exoPlayer.j0, timeline, exoPlayer.o0(timeline, windowIndex, -9223372036854775807L));
            int playbackState = playbackInfo.e;
            // State 1 is kept as it is; otherwise a window index inside a non-empty timeline gives
            // 2, and an empty timeline or out-of-range index gives 4.
            if (windowIndex != -1 && playbackState != 1) {
                if (!timeline.r() && windowIndex < timeline.getRoot()) {
                    playbackState = 2;
                } else {
                    playbackState = 4;
                }
            }
            a1_2 maskedInfo = playbackInfo.g(playbackState);
            g0_2 internalPlayer = exoPlayer.getRoot();
            long startPositionUs = s7.c0_2.J(-9223372036854775807L);
            y6.c0_2 currentShuffleOrder = exoPlayer.M;
            ((y_2.b_2) internalPlayer.n.i(17, new g0_2.a_2(holders, currentShuffleOrder, windowIndex, startPositionUs, null))).b();
            exoPlayer.y0(maskedInfo, 0, 1, false,
                    !exoPlayer.j0.b.a.equals(maskedInfo.b.a) && !exoPlayer.j0.a.r(), 4, exoPlayer.i0(maskedInfo), -1);
            exoPlayer.b();
            player.setPlayer(exoPlayer);

            // Players are keyed by the progress value, so rebinding with the same progress drops
            // the earlier entry before the new player is stored.
            if (PlayerHolder.playersById.containsKey(MUSIC_ID)) {
                Map<Integer, w5.p_2> playersMap = PlayerHolder.playersById;
                if (playersMap instanceof ni.a_2) {
                    mi.a0_2.c(playersMap, "kotlin.collections.MutableMap");
                    throw null;
                }
                playersMap.remove(MUSIC_ID);
            }

            if (MUSIC_ID != null) {
                PlayerHolder.playersById.put(MUSIC_ID, exoPlayer);
            }

            // Controls hide 500 ms after the last interaction.
            player.setControllerShowTimeoutMs((int) 500L);
            // Both listeners get the same four views, so a layout transition and a visibility
            // change on the controller update them alike.
            player.getLayoutTransition().addTransitionListener(new ControlsTransitionListener(progressText, status, controls, reactions));
            player.setControllerVisibilityListener(new ControlsVisibilityListener(progressText, status, controls, reactions));

            Uri imageUri = Uri.parse(iconUrl);
            Intrinsics.checkNotNullExpressionValue(imageUri, "parse(thumbnailUrl)");
            // Artwork is loaded only for mp3 segments; a missing artwork resource is logged and
            // binding carries on.
            try {
                ImageView imageView = (ImageView) player.findViewById(R.id.exo_artwork);
                String segment = uri.getLastPathSegment();
                Intrinsics.checkNotNull(segment);
                if (ti.m_2.D(segment, "mp3", false, 2)) {
                    player.setUseArtwork(true);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    ImageLoadingKt.loadImage(imageView, imageUri.toString(), new ArtworkSetter(player));
                }
            } catch (Resources.NotFoundException error) {
                ChatUtils.logError(player, "failed to imageResource ->" + error.getMessage());
            }

            // This is the player set just above, so it is non-null here.
            c1_2 currentPlayer = player.getPlayer();
            Intrinsics.checkNotNull(currentPlayer);
            currentPlayer.r(new PlayerStateListener(player, user, currentPlayer, progressbar, exoPlayer));
        }

        // 0xc0 is viewModel or full invalidation, 0xa0 clickListener or full invalidation, 0x84
        // duration or full invalidation.
        if ((dirtyFlags & 0xc0L) != 0) {
            reactions.setViewModel(vModel);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            reactions.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The duration value is passed on to the reactions layout as its position.
            reactions.setPosition(playlistPosition);
        }

        // Runs every pass, so the included reactions layout rebinds even when none of this
        // binding's own flags were set.
        reactions.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or the included reactions layout still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return reactions.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 is part of every mask in executeBindings, so the next
            // pass runs every block.
            mDirtyFlags = 0x80L;
        }
        // The included layout is invalidated too, because its own flags are separate from
        // mDirtyFlags.
        reactions.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included reactions binding needs the same owner to observe lifecycle-aware data.
        reactions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setUserItem(PlaybackActionListener userItem) {
        this.userItem = userItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void setItem(SoundItemData item) {
        this.item = item;
        synchronized (this) {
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
            setUserItem((PlaybackActionListener) variable);
        } else if (33 == variableId) {
            setItem((SoundItemData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
