/*
 * Request builder whose overrides return their result cast to GlideRequestBuilder, so the subtype
 * survives a chain of calls. Most overrides delegate to the superclass method of the same name. A
 * few reroute instead: the Object, String and Uri model setters go through T, and x goes through y
 * with true. a goes through E_2, j stores one decode format under two options, d passes a fixed
 * strategy and transformation to A, and l sets z directly. Each cast throws ClassCastException if
 * the superclass hands back a builder of another class.
 */
package app.channel.posts;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * A subclass of {@link RequestBuilder} created by {@link GlideRequestManager}.
 *
 * @param <TranscodeType> the type to be transcoded to.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder {
  public GlideRequestBuilder(
      Glide glide,
      RequestManager requestManager,
      Class transcodeClass,
      Context context) {
    // The manager passes itself as requestManager, which ties every builder to the manager that
    // created it.
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public BaseRequestOptions l() {
    // Sets the flag in place and returns this same builder without calling the superclass version,
    // so no copy is made.
    z = true;
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    // Casts the inherited copy back, so a cloned builder keeps this class's overrides.
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public BaseRequestOptions e_5() {
    // e_5 goes through clone, so both names yield the same kind of copy.
    return clone();
  }

  @Override
  public BaseRequestOptions d() {
    return (GlideRequestBuilder<TranscodeType>) A(DownsampleStrategy.b, new q3.j_2());
  }

  @Override
  public BaseRequestOptions c() {
    return (GlideRequestBuilder<TranscodeType>) super.c();
  }

  @Override
  public BaseRequestOptions s(Priority priority) {
    return (GlideRequestBuilder<TranscodeType>) super.s(priority);
  }

  @Override
  public BaseRequestOptions j(DecodeFormat decodeFormat) {
    // The same decodeFormat is stored under two options, Downsampler.f and then GifOptions.a, in
    // one chained call. The second u call dispatches to this class's override, so the cast in it
    // is checked twice.
    return (GlideRequestBuilder<TranscodeType>) u(Downsampler.f, decodeFormat).u(GifOptions.a, decodeFormat);
  }

  @Override
  public RequestBuilder D(RequestListener targetListener) {
    return (GlideRequestBuilder<TranscodeType>) super.D(targetListener);
  }

  @Override
  public RequestBuilder I(RequestBuilder thumbnailRequest) {
    return (GlideRequestBuilder<TranscodeType>) super.I(thumbnailRequest);
  }

  @Override
  public RequestBuilder V(RequestBuilder thumbnailRequest) {
    return (GlideRequestBuilder<TranscodeType>) super.V(thumbnailRequest);
  }

  @Override
  public RequestBuilder E_2(BaseRequestOptions requestOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.E_2(requestOptions);
  }

  @Override
  public BaseRequestOptions a(BaseRequestOptions requestOptions) {
    // Unlike the other overrides, a delegates to the superclass E_2 rather than the superclass a,
    // so both names apply requestOptions the same way.
    return (GlideRequestBuilder<TranscodeType>) super.E_2(requestOptions);
  }

  @Override
  public RequestBuilder W(TransitionOptions transitionOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.W(transitionOptions);
  }

  @Override
  public RequestBuilder O(RequestListener targetListener) {
    return (GlideRequestBuilder<TranscodeType>) super.O(targetListener);
  }

  @Override
  public RequestBuilder Q(Integer model) {
    // Integer models still use the superclass Q, while the other typed setters below bypass their
    // superclass versions.
    return (GlideRequestBuilder<TranscodeType>) super.Q(model);
  }

  @Override
  public RequestBuilder R(Object model) {
    // Object, String and Uri models all funnel into T, so one method handles every model type
    // except Integer.
    return (GlideRequestBuilder<TranscodeType>) T(model);
  }

  @Override
  public RequestBuilder S(String model) {
    return (GlideRequestBuilder<TranscodeType>) T(model);
  }

  @Override
  public RequestBuilder P(Uri model) {
    return (GlideRequestBuilder<TranscodeType>) T(model);
  }

  @Override
  public RequestBuilder J(Object model) {
    return (GlideRequestBuilder<TranscodeType>) super.J(model);
  }

  @Override
  public BaseRequestOptions f(Class resourceClass) {
    return (GlideRequestBuilder<TranscodeType>) super.f(resourceClass);
  }

  @Override
  public BaseRequestOptions g(DiskCacheStrategy strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.g(strategy);
  }

  @Override
  public BaseRequestOptions h(DownsampleStrategy downsampleStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.h(downsampleStrategy);
  }

  @Override
  public BaseRequestOptions i(int errorId) {
    return (GlideRequestBuilder<TranscodeType>) super.i(errorId);
  }

  @Override
  public BaseRequestOptions m() {
    return (GlideRequestBuilder<TranscodeType>) super.m();
  }

  @Override
  public BaseRequestOptions n() {
    return (GlideRequestBuilder<TranscodeType>) super.n();
  }

  @Override
  public BaseRequestOptions o() {
    return (GlideRequestBuilder<TranscodeType>) super.o();
  }

  @Override
  public BaseRequestOptions q(int width, int height) {
    return (GlideRequestBuilder<TranscodeType>) super.q(width, height);
  }

  @Override
  public BaseRequestOptions r(int value) {
    return (GlideRequestBuilder<TranscodeType>) super.r(value);
  }

  @Override
  public BaseRequestOptions u(Option option, Object value) {
    return (GlideRequestBuilder<TranscodeType>) super.u(option, value);
  }

  @Override
  public BaseRequestOptions x(Transformation transformation) {
    // Delegates to y with true, the same call GlideRequestOptions.x makes, so builders and options
    // treat a single transformation alike.
    return (GlideRequestBuilder<TranscodeType>) y(transformation, true);
  }

  @Override
  public BaseRequestOptions B(Transformation[] transformations) {
    return (GlideRequestBuilder<TranscodeType>) super.B(transformations);
  }

  @Override
  public BaseRequestOptions w(boolean skip) {
    return (GlideRequestBuilder<TranscodeType>) super.w(skip);
  }

  @Override
  public BaseRequestOptions v(Key format) {
    return (GlideRequestBuilder<TranscodeType>) super.v(format);
  }

  @Override
  public BaseRequestOptions C(boolean sizeMultiplier) {
    return (GlideRequestBuilder<TranscodeType>) super.C(sizeMultiplier);
  }
}
