/*
 * Rebuilds a MediaResource from a parcel, whatever kind holds. The values are read in the order
 * MediaResource.writeToParcel writes them.
 */
package app.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.media.model.MediaResource;

/**
 * The Parcelable creators of the app's parcelable types, by kind; kind 3 is MediaResource (the
 * only one the code uses), read in the order MediaResource.writeToParcel writes.
 */
public final class ParcelCreator implements Parcelable.Creator<Object> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // The reads follow the constructor's order. One long, two strings, the Uri, then three
        // strings, so any change to the write order must be mirrored here.
        return new MediaResource(in.readLong(), in.readString(), in.readString(), in.readParcelable(Uri.class.getClassLoader()),
                in.readString(), in.readString(), in.readString());
    }

    @Override
    public Object[] newArray(int size) {
        // The array holds MediaResource, the type createFromParcel returns.
        return new MediaResource[size];
    }
}
