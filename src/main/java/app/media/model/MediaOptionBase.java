/*
 * Abstract Parcelable base exposing one CREATOR, built by ParcelCreator and typed to the base
 * class.
 */
package app.media.model;

import android.os.Parcelable;

import app.data.ParcelCreator;

public abstract class MediaOptionBase implements Parcelable {

  public static final Creator<MediaOptionBase> CREATOR = new ParcelCreator(2);

}
