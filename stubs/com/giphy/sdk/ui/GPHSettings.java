/* Stand-in for the Giphy SDK's dialog settings (see Giphy.java): the content types to offer. */
package com.giphy.sdk.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class GPHSettings implements Parcelable {
    /**
     * Only GIFs by default; the Giphy SDK's default also offers stickers, text and emoji.
     */
    public GPHContentType[] mediaTypeConfig = {GPHContentType.gif};

    public GPHSettings() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mediaTypeConfig.length);
        for (GPHContentType type : mediaTypeConfig) dest.writeString(type.name());
    }

    public static final Creator<GPHSettings> CREATOR = new Creator<GPHSettings>() {
        @Override
        public GPHSettings createFromParcel(Parcel in) {
            GPHSettings settings = new GPHSettings();
            settings.mediaTypeConfig = new GPHContentType[in.readInt()];
            for (int i = 0; i < settings.mediaTypeConfig.length; i++) settings.mediaTypeConfig[i] = GPHContentType.valueOf(in.readString());
            return settings;
        }

        @Override
        public GPHSettings[] newArray(int size) {
            return new GPHSettings[size];
        }
    };
}
