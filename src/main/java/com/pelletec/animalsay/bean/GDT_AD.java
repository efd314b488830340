package com.pelletec.animalsay.bean;

import android.Manifest;
import android.app.Activity;
import android.widget.FrameLayout;

import adnetwork.BannerAd;

/**
 * The banner below the pager, and the runtime permissions that the ad network asks for.
 */
public class GDT_AD {

    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private Activity mActivity;
    private FrameLayout mContainer;

    public GDT_AD(Activity activity, FrameLayout container) {
        this.mActivity = activity;
        this.mContainer = container;
    }

    public void load() {
        // load() runs on every resume: the new banner takes the place of the one before.
        BannerAd bannerAd = new BannerAd(mActivity);
        mContainer.removeAllViews();
        mContainer.addView(bannerAd);
        bannerAd.loadAd();
    }
}
