/*
 * Base binding that takes the image and description views a subclass finds, and keeps the
 * description TextView as a final field for callers.
 */
package app.subscription.ui;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView descriptionView;

	public ImageTextBinding(Object _bindingComponent, 
		@androidx.annotation.NonNull android.view.View _root, 
		int _localFieldCount,
		com.google.android.material.imageview.ShapeableImageView imageView, 
		android.widget.TextView descriptionView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.descriptionView = descriptionView;
	}

}
