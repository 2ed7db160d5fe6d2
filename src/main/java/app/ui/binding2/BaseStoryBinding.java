/*
 * Declares the views and bound variables of a story layout: corners widget data, position, view
 * model and click listener, with StoryBinding doing the binding. The constructor stores some of
 * the views it receives under different field names, so go by the parameter-to-field mapping
 * rather than by the names.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.calvavo.jumpingmindsdata.corners.CornersWidgetData;

import app.corners.injection.ItemViewModel;

public abstract class BaseStoryBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final ShapeableImageView avatar;
    public final View divider;
    public final View headerRoot;
    public final MaterialTextView timeText;
    public final ShapeableImageView userAvatar;
    public CornersWidgetData corners;
    public int position;
    public ItemViewModel viewModel;
    public View.OnClickListener clickListener;

    /**
     * Mapping: homeIcon goes to icon, studioAvatar to avatar, imgStorySpacerView to divider,
     * studioName to headerRoot, storyName to timeText and userProfileImage to userAvatar.
     */
    public BaseStoryBinding(Object bindingComponent, View root, int localFieldCount,
                               AppCompatImageView homeIcon,
                               ShapeableImageView studioAvatar,
                               LinearLayout imgStory,
                               View imgStorySpacerView,
                               View studioName,
                               MaterialTextView storyName,
                               ConstraintLayout storyAuthorLayout,
                               MaterialTextView storyPublishedTime,
                               ShapeableImageView userProfileImage,
                               Guideline verticalGuidelineAuthorContainer) {
        super(bindingComponent, root, localFieldCount);
        this.icon = homeIcon;
        this.avatar = studioAvatar;
        this.divider = imgStorySpacerView;
        this.headerRoot = studioName;
        this.timeText = storyName;
        this.userAvatar = userProfileImage;
    }

    /**
     * StoryBinding reads the header and body of this data to fill two text views.
     */
    public abstract void setCorners(CornersWidgetData corners);

    public abstract void setViewModel(ItemViewModel viewModel);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setPosition(int position);
}
