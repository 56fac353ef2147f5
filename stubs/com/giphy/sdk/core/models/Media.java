/* Stand-in for the Giphy SDK's Media (see com.giphy.sdk.ui.Giphy): an id and the GIF's address. */
package com.giphy.sdk.core.models;

public final class Media {
    private final String id;
    private final String gifUrl;

    public Media(String id, String gifUrl) {
        this.id = id;
        this.gifUrl = gifUrl;
    }

    public String getId() {
        return id;
    }

    public String getGifUrl() {
        return gifUrl;
    }
}
