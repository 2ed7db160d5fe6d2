/*
 * Declares the view references and bound variables of a media player item layout and leaves the
 * dirty-flag bookkeeping and the binding itself to a subclass. The subclass maps the views and
 * passes them to the constructor, which keeps them in final fields, including the nested reactions
 * binding. The item data, playback listener, view model, progress, duration and click listener are
 * public fields declared alongside abstract setters. The implementing class decides how setting
 * one marks the layout for rebinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.corners.injection.ItemViewModel;
import app.media.PlaybackActionListener;
import app.sound.SoundItemData;

public abstract class BasePlayerBinding extends ViewDataBinding {

    public static final int defaultValue = 0x0;

    public final ConstraintLayout root;
    public final MaterialTextView title;
    public final ShapeableImageView thumbnail;
    public final AppCompatImageView icon;
    public final AppCompatTextView timeText;
    public final StyledPlayerView playerView;
    public final ConstraintLayout controls;
    public final CircularProgressIndicator loader;
    /**
     * Child binding for the reactions row inside this layout. It is typed as the base class, so
     * any BaseReactionsBinding subclass, such as ReactionsBinding, can be passed in.
     */
    public final BaseReactionsBinding reactions;
    public final AppCompatTextView subtitleText;
    public final MaterialTextView description;

    public PlaybackActionListener userItem;
    public SoundItemData item;
    /**
     * Both are plain ints and read 0 until something assigns them.
     */
    public int progress;
    public int duration;
    public ItemViewModel viewModel;
    public View.OnClickListener clickListener;


    /**
     * Views arrive in the order the subclass maps them. The reactions argument is the included
     * layout's own binding, so this class holds a binding there rather than a raw view.
     */
    public BasePlayerBinding(Object _bindingComponent, View _root,
                                int _localFieldCount,
                                ConstraintLayout root,
                                MaterialTextView title,
                                ShapeableImageView thumbnail,
                                AppCompatImageView icon,
                                AppCompatTextView timeText,
                                StyledPlayerView playerView,
                                ConstraintLayout controls,
                                CircularProgressIndicator loader,
                                BaseReactionsBinding reactions,
                                AppCompatTextView subtitleText,
                                ImageView isPlaying,
                                MaterialTextView description,
                                Guideline guidelineLeftCardVertical) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.title = title;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.timeText = timeText;
        this.playerView = playerView;
        this.controls = controls;
        this.loader = loader;
        this.reactions = reactions;
        this.subtitleText = subtitleText;
        this.description = description;
    }

    /**
     * These abstract setters are the typed entry points for the layout variables. How each one
     * marks its part of the layout dirty and triggers a rebind is left to the implementing class.
     */
    public abstract void setProgress(int progress);

    public abstract void setDuration(int duration);

    public abstract void setUser(PlaybackActionListener userData);

    public abstract void setViewModel(ItemViewModel viewModel);

    public abstract void setItem(SoundItemData item);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
