package com.ellevel.sn;

/**
 * The no-connection message, opened by isInternetOn when no network is up: the about screen with
 * another text.
 */
public class error404 extends about_us {

    @Override
    int text() {
        return R.string.error_text;
    }
}
