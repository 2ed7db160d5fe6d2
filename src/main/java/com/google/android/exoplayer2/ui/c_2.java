package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;

/**
 * The player control view's internals under the names the shrinker gave them. Their click lambdas
 * were merged into the app's shared click classes (ActionClickListener, ClickListener and
 * ConfirmClickListener kind 0, ClickDispatcher kinds 1 and 2); exoplayer-ui keeps these members
 * private, so only what those branches read stands here.
 */
public abstract class c_2 extends FrameLayout {

    /** The attached player (null until one is set). */
    public Player U;
    public Player player;

    /** The settings popup. */
    public PopupWindow s0;
    public PopupWindow settingsWindow;

    /** Playback speed and audio track adapters of the settings popup. */
    public RecyclerView.Adapter<?> r0;
    public RecyclerView.Adapter<?> w0;

    /** The main settings list; e holds each row's sub text. */
    public SettingsAdapter settingsAdapter;

    protected c_2(Context context) {
        super(context);
    }

    /** Shows {@code adapter} in the settings popup. */
    public abstract void f(RecyclerView.Adapter<?> adapter);

    /** Handles a click on one of the control buttons. */
    public abstract void onControlClick(View view);

    public static void a(c_2 controlView, View view) {
        controlView.onControlClick(view);
    }

    /** A row of the main settings list. */
    public abstract static class g_2 extends RecyclerView.ViewHolder {
        public final c_2 this$0;

        protected g_2(c_2 controlView, View itemView) {
            super(itemView);
            this$0 = controlView;
        }

        /** The row's position in its adapter. */
        public int f() {
            return getBindingAdapterPosition();
        }
    }

    public abstract static class SettingsAdapter extends RecyclerView.Adapter<g_2> {
        public final String[] e;

        protected SettingsAdapter(String[] subTexts) {
            e = subTexts;
        }
    }

    /** One selectable track: its group, its index in the group and its display name. */
    public static final class k_2 {
        public final Tracks.Group a;
        public final int b;
        public final String c;

        public k_2(Tracks.Group group, int trackIndex, String trackName) {
            a = group;
            b = trackIndex;
            c = trackName;
        }
    }

    /** A track selection list of the settings popup. */
    public abstract static class l_2 extends RecyclerView.Adapter<g_2> {
        public final c_2 this$0;

        protected l_2(c_2 controlView) {
            this$0 = controlView;
        }

        /** Shows {@code subText} as the selected track in the main settings list. */
        public abstract void A(String subText);
    }

    public abstract static class AudioTrackSelectionAdapter extends l_2 {
        public final c_2 this$0$;

        protected AudioTrackSelectionAdapter(c_2 controlView) {
            super(controlView);
            this$0$ = controlView;
        }
    }

    public abstract static class TextTrackSelectionAdapter extends l_2 {
        public final c_2 this$0$;

        protected TextTrackSelectionAdapter(c_2 controlView) {
            super(controlView);
            this$0$ = controlView;
        }
    }
}
