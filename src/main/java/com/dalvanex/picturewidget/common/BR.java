package com.dalvanex.picturewidget.common;

/**
 * Ids of the data binding variables.
 */
public class BR {
    /**
     * Fixed binding variable ids; 0 is reserved for _all.
     */
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int dialog = 2;
    public static final int viewModel = 3;
}
