package app.binding;

import android.view.View;

/**
 * The accepted adviser's card (include_chat_request_accepted) under the name the finding and
 * processing layouts give their included binding. Its views and variables are those of
 * MwarriorProfileBaseBinding.
 */
public abstract class IncludeChatRequestAcceptedBinding extends MwarriorProfileBaseBinding {

    public IncludeChatRequestAcceptedBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.constraintlayout.widget.ConstraintLayout profileLayout ,androidx.appcompat.widget.AppCompatTextView profileInfoView ,com.google.android.material.imageview.ShapeableImageView profileImageView
        ,android.widget.FrameLayout imgContainer ,androidx.appcompat.widget.AppCompatTextView percentView ,androidx.appcompat.widget.AppCompatTextView profileMatchView
        ,android.widget.LinearLayout matchContainer ,androidx.appcompat.widget.AppCompatTextView matchView ,androidx.appcompat.widget.AppCompatTextView matchLabelView
    ) {
        super(_bindingComponent, _root, _localFieldCount, profileLayout, profileInfoView, profileImageView, imgContainer,
            percentView, profileMatchView, matchContainer, matchView, matchLabelView);
    }
}
