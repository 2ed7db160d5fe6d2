/*
 * Request manager that makes every builder a GlideRequestBuilder and every applied default-options
 * object a GlideRequestOptions. b builds the subtype directly. The model-taking methods start from
 * d and pass the model to the matching builder setter. k copies plain RequestOptions into a new
 * GlideRequestOptions before passing them up.
 */
package app.channel.posts;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * A subclass of {@link RequestManager} that creates {@link GlideRequestBuilder} requests and
 * applies its default options as {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends RequestManager {
  public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public RequestManager a(RequestListener requestListener) {
    // Adds the listener to o and returns this manager for chaining, without calling the superclass
    // version.
    o.add(requestListener);
    return this;
  }

  @Override
  public RequestBuilder b(Class resourceClass) {
    return new GlideRequestBuilder<>(g, this, resourceClass, h);
  }

  @Override
  public void k(RequestOptions options) {
    // Options already of the subtype pass through unchanged. Any other options are applied onto a
    // fresh GlideRequestOptions through D, so the superclass only ever receives the subtype.
    if (options instanceof GlideRequestOptions) {
      super.k(options);
    } else {
      super.k(new GlideRequestOptions().D(options));
    }
  }

  @Override
  public RequestBuilder c() {
    return (GlideRequestBuilder) super.c();
  }

  @Override
  public RequestBuilder d() {
    return (GlideRequestBuilder) super.d();
  }

  @Override
  public RequestBuilder h(Object model) {
    // Each typed overload goes through d and then the builder's matching setter, so a model of any
    // of these types ends up in a GlideRequestBuilder.
    return (GlideRequestBuilder) d().R(model);
  }

  @Override
  public RequestBuilder i(String string) {
    return (GlideRequestBuilder) d().S(string);
  }

  @Override
  public RequestBuilder f(Uri uri) {
    return (GlideRequestBuilder) d().P(uri);
  }

  @Override
  public RequestBuilder g(Integer resourceId) {
    return (GlideRequestBuilder) d().Q(resourceId);
  }
}
