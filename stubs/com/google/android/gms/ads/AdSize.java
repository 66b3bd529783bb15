// Stand-in for the Google Mobile Ads SDK (see MobileAds): a banner's size.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
