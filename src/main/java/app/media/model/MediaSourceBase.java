/*
 * Abstract Parcelable root whose single CREATOR, typed to the base class, is a ParcelCreator.
 */
package app.media.model;

import android.os.Parcelable;

import app.data.ParcelCreator;

public abstract class MediaSourceBase implements Parcelable {

  public static final Creator<MediaSourceBase> CREATOR = new ParcelCreator(1);

}
