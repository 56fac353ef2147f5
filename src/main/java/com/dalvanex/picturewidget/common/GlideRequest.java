/*
 * Wraps Glide's request builder so that every chained setting returns a GlideRequest rather than
 * the base RequestBuilder, letting callers keep a typed chain. Each override hands the work to the
 * base class and casts the builder it returns. Convenience methods such as timeout, frame,
 * dontAnimate and encodeQuality store a single Glide option through set. Others, such as
 * centerCrop, fitCenter and circleCrop, pair a downsample strategy with a transformation. The
 * error and thumbnail helpers build secondary requests that run in place of, or before, the main
 * load.
 */
package com.dalvanex.picturewidget.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import uk.x_2;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  public GlideRequest(Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Builds a request for a new transcode type that copies the loading settings of another builder;
   * getDownloadOnlyRequest relies on this to turn the current request into a File request.
   */
  public GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  @Override
  public GlideRequest<File> getDownloadOnlyRequest() {
    // The copied request gets the download-only options on top of the options it inherited, so the
    // same model is fetched and stored as a File.
    return new GlideRequest<>(File.class, this)
        .apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
  }

  @Override
  public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
    // The cast holds because the base builder returns itself after merging the options, and that
    // object is this GlideRequest.
    return (GlideRequest<TranscodeType>) super.apply(options);
  }

  @Override
  public GlideRequest<TranscodeType> transition(
      TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }

  @Override
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
  }

  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> priority(Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @Override
  public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> placeholder(int resourceId) {
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  @Override
  public GlideRequest<TranscodeType> fallback(Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> fallback(int resourceId) {
    return (GlideRequest<TranscodeType>) super.fallback(resourceId);
  }

  @Override
  public GlideRequest<TranscodeType> error(Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.error(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> error(int resourceId) {
    return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

  @Override
  public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
  }

  @Override
  public GlideRequest<TranscodeType> override(int width, int height) {
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  /**
   * Square shortcut: override(300) becomes override(300, 300).
   */
  public GlideRequest<TranscodeType> override(int size) {
    return override(size, size);
  }

  @Override
  public GlideRequest<TranscodeType> signature(Key signature) {
    return (GlideRequest<TranscodeType>) super.signature(signature);
  }

  @Override
  public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  @Override
  public GlideRequest<TranscodeType> decode(Class<?> resourceClass) {
    return (GlideRequest<TranscodeType>) super.decode(resourceClass);
  }

  public GlideRequest<TranscodeType> timeout(int timeoutMs) {
    // The value is in milliseconds and is read by the HTTP URL loader, so it only affects loads
    // that go through that loader.
    return set(HttpGlideUrlLoader.TIMEOUT, timeoutMs);
  }

  @Override
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  public GlideRequest<TranscodeType> centerCrop() {
    // CENTER_OUTSIDE downsampling keeps the decoded bitmap at least as large as the target on both
    // sides, so CenterCrop then only has to trim the overflow.
    return (GlideRequest<TranscodeType>) transform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
  }

  @Override
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  public GlideRequest<TranscodeType> fitCenter() {
    // The trailing true marks the transformation as required, unlike optionalFitCenter, which is
    // applied only where it can be.
    return (GlideRequest<TranscodeType>) scaleOnlyTransform(DownsampleStrategy.FIT_CENTER, new FitCenter(), true);
  }

  @Override
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) scaleOnlyTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside(), true);
  }

  public GlideRequest<TranscodeType> optionalCircleCrop() {
    // The optional form of circle crop pairs CircleCrop with CENTER_OUTSIDE downsampling, while
    // circleCrop below uses CENTER_INSIDE.
    return (GlideRequest<TranscodeType>) optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CircleCrop());
  }

  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) transform(DownsampleStrategy.CENTER_INSIDE, new CircleCrop());
  }

  public <Y> GlideRequest<TranscodeType> transform(Class<Y> resourceClass,
      Transformation<Y> transformation) {
    // The true flag makes this transformation required for resources of the given class, while
    // optionalTransform passes false.
    return (GlideRequest<TranscodeType>) transform(resourceClass, transformation, true);
  }

  public <Y> GlideRequest<TranscodeType> optionalTransform(Class<Y> resourceClass,
      Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) transform(resourceClass, transformation, false);
  }

  @Override
  public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) transform(transformation, true);
  }

  public GlideRequest<TranscodeType> optionalTransform(
      Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) transform(transformation, false);
  }

  @Deprecated
  public GlideRequest<TranscodeType> transforms(
      Transformation<Bitmap>... transformations) {
    // Wraps the given transformations in one MultiTransformation, which applies them in array
    // order, and marks it as required.
    return (GlideRequest<TranscodeType>) transform(new MultiTransformation<>(transformations), true);
  }

  @Override
  public GlideRequest<TranscodeType> transform(
      Transformation<Bitmap>... transformations) {
    return (GlideRequest<TranscodeType>) super.transform(transformations);
  }

  @Override
  public GlideRequest<TranscodeType> dontTransform() {
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  public GlideRequest<TranscodeType> dontAnimate() {
    // Sets the GIF option that turns animation off.
    return set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
  }

  @Override
  public GlideRequest<TranscodeType> format(DecodeFormat format) {
    return (GlideRequest<TranscodeType>) super.format(format);
  }

  public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
    // The time is in microseconds and selects which frame the video decoder takes from a video
    // source.
    return set(VideoDecoder.TARGET_FRAME, frameTimeMicros);
  }

  @Override
  public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    // Sets the downsampler option to false so decoded bitmaps are not given a hardware bitmap
    // config.
    return set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE);
  }

  public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
    Option<Bitmap.CompressFormat> option = BitmapEncoder.COMPRESSION_FORMAT;
    x_2.l(format);
    return set(option, format);
  }

  public GlideRequest<TranscodeType> encodeQuality(int quality) {
    // The quality goes unchanged to the bitmap encoder's compression quality option, and no range
    // check is done here; Bitmap.compress uses a 0 to 100 scale.
    return set(BitmapEncoder.COMPRESSION_QUALITY, quality);
  }

  @Override
  public GlideRequest<TranscodeType> addListener(
      RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.addListener(listener);
  }

  @Override
  public GlideRequest<TranscodeType> listener(
      RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.listener(listener);
  }

  @Override
  public GlideRequest<TranscodeType> error(
      RequestBuilder<TranscodeType> errorBuilder) {
    return (GlideRequest<TranscodeType>) super.error(errorBuilder);
  }

  /**
   * Builds an error request that loads another model with the same settings as this one.
   */
  public GlideRequest<TranscodeType> error(Object model) {
    if (model == null) {
      // A null model clears any error request set before.
      return error((RequestBuilder<TranscodeType>) null);
    }
    // The clone captures the options at this moment, so settings added later do not reach the
    // error request. Its own error and thumbnail are cleared, so the fallback neither falls back
    // again nor shows the thumbnails of the main request.
    return error(clone().error((RequestBuilder<TranscodeType>) null)
        .thumbnail((RequestBuilder<TranscodeType>) null).load(model));
  }

  @Override
  public GlideRequest<TranscodeType> thumbnail(
      RequestBuilder<TranscodeType> thumbnailRequest) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
  }

  /**
   * Nests the list so that each earlier thumbnail holds the later ones as its own thumbnail.
   */
  public GlideRequest<TranscodeType> thumbnail(List<RequestBuilder<TranscodeType>> thumbnails) {
    // Chains the thumbnails from the last one to the first one.
    RequestBuilder<TranscodeType> temp = null;
    if (thumbnails != null && !thumbnails.isEmpty()) {
      int current = thumbnails.size();
      // Tracing [a, b, c]: first temp becomes c, then b.thumbnail(c), then
      // a.thumbnail(b.thumbnail(c)). Null entries are skipped, and a list that is null, empty or
      // all null leaves temp null.
      while (--current >= 0) {
        RequestBuilder<TranscodeType> builder = thumbnails.get(current);
        if (builder == null) {
          continue;
        }
        if (temp == null) {
          temp = builder;
          continue;
        }
        temp = builder.thumbnail(temp);
      }
    }
    // Passing null here clears any thumbnail set before.
    return thumbnail(temp);
  }

  @SafeVarargs
  public final GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... thumbnails) {
    // Zero thumbnails clears the thumbnail, while a non-empty array goes through the list form, so
    // the same nesting order applies.
    if (thumbnails == null || thumbnails.length == 0) {
      return thumbnail((RequestBuilder<TranscodeType>) null);
    } else {
      return thumbnail(Arrays.asList(thumbnails));
    }
  }

  @Override
  @Deprecated
  public GlideRequest<TranscodeType> thumbnail(
      float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequest<TranscodeType> autoClone() {
    return (GlideRequest<TranscodeType>) super.autoClone();
  }

  @Override
  public GlideRequest<TranscodeType> lock() {
    // This returns this rather than the base result, so the chain keeps its GlideRequest type.
    super.lock();
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> load(Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @Override
  public GlideRequest<TranscodeType> load(Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> load(Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @Override
  public GlideRequest<TranscodeType> load(File file) {
    // File, Object, String and URL models go straight to loadGeneric, while the other load
    // overloads go through the base builder's typed versions.
    return (GlideRequest<TranscodeType>) loadGeneric(file);
  }

  @Override
  public GlideRequest<TranscodeType> load(Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  @Override
  public GlideRequest<TranscodeType> load(Object model) {
    return (GlideRequest<TranscodeType>) loadGeneric(model);
  }

  @Override
  public GlideRequest<TranscodeType> load(String string) {
    return (GlideRequest<TranscodeType>) loadGeneric(string);
  }

  @Override
  @Deprecated
  public GlideRequest<TranscodeType> load(URL url) {
    return (GlideRequest<TranscodeType>) loadGeneric(url);
  }

  @Override
  public GlideRequest<TranscodeType> load(byte[] model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }
}
