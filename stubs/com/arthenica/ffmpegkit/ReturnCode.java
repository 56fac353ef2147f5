package com.arthenica.ffmpegkit;

// Stand-in for FFmpegKit's ReturnCode: 0 success, 255 cancelled, anything else an error.
public final class ReturnCode {
    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
