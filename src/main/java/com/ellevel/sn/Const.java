package com.ellevel.sn;

/**
 * Addresses of the advert and next-news scripts. DOMAIN is the same server as R.string.Domain_name
 * and, like it, ends with '/'.
 */
public class Const {

    static final String DOMAIN = "http://localhost:8080/";
    public static final String URL2 = DOMAIN + "advt_slider.php";
    public static final String URL3 = DOMAIN + "advt_single.php";
    public static final String URL4 = DOMAIN + "nextnews.php";
}
