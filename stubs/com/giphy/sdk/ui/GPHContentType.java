/* Stand-in for the Giphy SDK's content types (see Giphy.java). */
package com.giphy.sdk.ui;

public enum GPHContentType {
    gif, sticker, text, emoji, clips
}
