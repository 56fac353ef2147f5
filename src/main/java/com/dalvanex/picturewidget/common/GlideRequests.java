/*
 * Request manager that hands out GlideRequest builders in place of plain RequestBuilders. Every
 * typed entry point, whether asBitmap, asGif, asDrawable, asFile, downloadOnly or load, goes
 * through the overridden as method. Default options are kept as GlideOptions, and the
 * default-setting methods return this manager so calls can be chained.
 */
package com.dalvanex.picturewidget.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
  public GlideRequests(Glide glide, Lifecycle lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public void setRequestOptions(RequestOptions toSet) {
    // Options that are not already GlideOptions are copied into a new GlideOptions, so the stored
    // defaults always have that type.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }

  @Override
  public <ResourceType> GlideRequest<ResourceType> as(
      Class<ResourceType> resourceClass) {
    // Each request builder comes from here, and the casts in asBitmap and asGif hold because the
    // base class builds those requests through as.
    return new GlideRequest<ResourceType>(this.glide, this, resourceClass, this.context);
  }

  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  public GlideRequest<Drawable> asDrawable() {
    return this.as(Drawable.class);
  }

  /**
   * Every load overload with no explicit type decodes to a Drawable.
   */
  public GlideRequest<Drawable> load(String string) {
    return asDrawable().load(string);
  }

  public GlideRequest<Drawable> load(Uri uri) {
    return asDrawable().load(uri);
  }

  public GlideRequest<Drawable> load(File file) {
    return asDrawable().load(file);
  }

  public GlideRequest<Drawable> load(Integer resourceId) {
    return asDrawable().load(resourceId);
  }

  @Deprecated
  public GlideRequest<Drawable> load(URL url) {
    return asDrawable().load(url);
  }

  public GlideRequest<Drawable> load(byte[] model) {
    return asDrawable().load(model);
  }

  public GlideRequest<Drawable> load(Object model) {
    return asDrawable().load(model);
  }

  public GlideRequest<Drawable> load(Drawable drawable) {
    return asDrawable().load(drawable);
  }

  public GlideRequest<Drawable> load(Bitmap bitmap) {
    return asDrawable().load(bitmap);
  }

  @Override
  public GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  public GlideRequest<File> download(
      Object model) {
    return this.downloadOnly().load(model);
  }

  public GlideRequest<File> asFile() {
    // A File result skips the memory cache.
    return (GlideRequest<File>) ((GlideRequest) this.as(File.class)).apply(RequestOptions.skipMemoryCacheOf(true));
  }

  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
    // Merges the given options into the current defaults, and the method is synchronized on this
    // manager.
    super.applyDefaultRequestOptions(requestOptions);
    return this;
  }

  @Override
  public GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
    synchronized (this) {
      synchronized (this) {
        // Replaces the defaults through setRequestOptions, so they are again stored as
        // GlideOptions.
        setRequestOptions(requestOptions);
      }
    }
    return this;
  }

  @Override
  public GlideRequests addDefaultRequestListener(RequestListener listener) {
    super.addDefaultRequestListener(listener);
    return this;
  }

  @Override
  public synchronized GlideRequests clearOnStop() {
    super.clearOnStop();
    return this;
  }
}
