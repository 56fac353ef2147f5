/*
 * Parcelable record of one media item: a numeric id, bucket id and name, content uri, file path,
 * display name and MIME type, all final. equals compares all seven fields and hashCode folds the
 * same seven in declaration order, so equal objects hash equal. writeToParcel flattens them in
 * that order, and CREATOR comes from ParcelCreator.
 */
package app.media.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import app.data.ParcelCreator;

public final class MediaResource implements Parcelable {

  public final long mediaId;
  @NonNull
  public final String bucketId;
  @NonNull
  public final String bucketName;
  @NonNull
  public final Uri uri;
  @NonNull
  public final String path;
  @NonNull
  public final String name;
  @NonNull
  public final String mimeType;

  public MediaResource(long mediaId, @NonNull String bucketId, @NonNull String bucketName,
      @NonNull Uri uri, @NonNull String path, @NonNull String name, @NonNull String mimeType) {
    this.mediaId = mediaId;
    this.bucketId = bucketId;
    this.bucketName = bucketName;
    this.uri = uri;
    this.path = path;
    this.name = name;
    this.mimeType = mimeType;
  }

  public static final Parcelable.Creator CREATOR = new ParcelCreator(3);

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The order is a long, two strings, the uri as a Parcelable, then three strings; a Parcel
    // carries no field names, so a reader must consume them in exactly this order.
    out.writeLong(this.mediaId);
    out.writeString(this.bucketId);
    out.writeString(this.bucketName);
    out.writeParcelable(this.uri, flags);
    out.writeString(this.path);
    out.writeString(this.name);
    out.writeString(this.mimeType);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof MediaResource)) {
      return false;
    }
    MediaResource other = (MediaResource) obj;
    // The primitive id is checked first, before any string comparison.
    if (!(this.mediaId == other.mediaId)) {
      return false;
    } else if (!Objects.equals(this.bucketId, other.bucketId)) {
      return false;
    } else if (!Objects.equals(this.bucketName, other.bucketName)) {
      return false;
    } else if (!Objects.equals(this.uri, other.uri)) {
      return false;
    } else if (!Objects.equals(this.path, other.path)) {
      return false;
    } else if (!Objects.equals(this.name, other.name)) {
      return false;
    } else if (!Objects.equals(this.mimeType, other.mimeType)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Reading from the inside out: start with Long.hashCode(mediaId) * 31, then for bucketId,
    // bucketName, uri, path and name add that field's hash and multiply by 31, and finally add
    // mimeType's hash. The arithmetic wraps on int overflow, and the field order changes the
    // result.
    return this.mimeType.hashCode() + hashStep(this.name,
        hashStep(this.path, (this.uri.hashCode() + hashStep(this.bucketName,
            hashStep(this.bucketId, Long.hashCode(this.mediaId) * 31, 31), 31)) * 31, 31),
        31);
  }

  // One step of the data-class hash: (acc + s.hashCode()) * factor.
  private static int hashStep(String s, int acc, int factor) {
    return (acc + s.hashCode()) * factor;
  }

  @NonNull
  @Override
  public String toString() {
    // mediaId is printed under the label id.
    return "MediaResource(id=" + this.mediaId + ", bucketId=" + this.bucketId + ", bucketName=" + this.bucketName
        + ", uri=" + this.uri + ", path=" + this.path + ", name=" + this.name + ", mimeType=" + this.mimeType + ")";
  }
}
