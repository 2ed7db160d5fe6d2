/*
 * Options type that GlideRequestManager uses for its defaults. Every override returns its result
 * cast back to GlideRequestOptions, so chained calls keep the subtype, and a cast throws
 * ClassCastException if the superclass hands back another class. D is the method the manager uses
 * to apply arbitrary options onto a new instance through the superclass a. l and x do not delegate
 * to their superclass namesakes: l sets z and returns this, and x goes through y with true.
 */
package app.channel.posts;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * A subclass of {@link RequestOptions} that {@link GlideRequestManager} uses for its default options.
 */
public final class GlideRequestOptions extends RequestOptions {
  /**
   * Does the same work as a but is declared to return GlideRequestOptions, so callers such as
   * GlideRequestManager.k need no cast.
   */
  public GlideRequestOptions D(BaseRequestOptions<?> options) {
    return (GlideRequestOptions) super.a(options);
  }

  @Override
  public BaseRequestOptions a(BaseRequestOptions options) {
    return (GlideRequestOptions) super.a(options);
  }

  @Override
  public BaseRequestOptions b() {
    return (GlideRequestOptions) super.b();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Copies come from the superclass e_5 rather than Object's clone, so clone and e_5 produce the
    // same kind of copy.
    return (GlideRequestOptions) super.e_5();
  }

  @Override
  public BaseRequestOptions e_5() {
    return (GlideRequestOptions) super.e_5();
  }

  @Override
  public BaseRequestOptions f(Class resourceClass) {
    return (GlideRequestOptions) super.f(resourceClass);
  }

  @Override
  public BaseRequestOptions g(DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.g(strategy);
  }

  @Override
  public BaseRequestOptions h(DownsampleStrategy downsampleStrategy) {
    return (GlideRequestOptions) super.h(downsampleStrategy);
  }

  @Override
  public BaseRequestOptions i(int errorId) {
    return (GlideRequestOptions) super.i(errorId);
  }

  @Override
  public BaseRequestOptions l() {
    // Sets z on this object and returns it, so no copy is made and the superclass l is skipped.
    z = true;
    return this;
  }

  @Override
  public BaseRequestOptions m() {
    return (GlideRequestOptions) super.m();
  }

  @Override
  public BaseRequestOptions n() {
    return (GlideRequestOptions) super.n();
  }

  @Override
  public BaseRequestOptions o() {
    return (GlideRequestOptions) super.o();
  }

  @Override
  public BaseRequestOptions q(int width, int height) {
    return (GlideRequestOptions) super.q(width, height);
  }

  @Override
  public BaseRequestOptions r(int value) {
    return (GlideRequestOptions) super.r(value);
  }

  @Override
  public BaseRequestOptions s(Priority priority) {
    return (GlideRequestOptions) super.s(priority);
  }

  @Override
  public BaseRequestOptions u(Option option, Object value) {
    return (GlideRequestOptions) super.u(option, value);
  }

  @Override
  public BaseRequestOptions v(Key format) {
    return (GlideRequestOptions) super.v(format);
  }

  @Override
  public BaseRequestOptions w(boolean skip) {
    return (GlideRequestOptions) super.w(skip);
  }

  @Override
  public BaseRequestOptions x(Transformation transformation) {
    // Delegates to y with true rather than the superclass x, matching GlideRequestBuilder.x.
    return (GlideRequestOptions) y(transformation, true);
  }

  @Override
  public BaseRequestOptions C(boolean sizeMultiplier) {
    return (GlideRequestOptions) super.C(sizeMultiplier);
  }
}
