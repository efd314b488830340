/*
 * Stand-in for the ad network's banner view, which can't be had here. It fetches nothing: loading
 * shows a plain pale yellow strip with the word 广告 where the ad would be.
 */
package adnetwork;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class BannerAd extends TextView {

    public BannerAd(Activity activity) {
        super(activity);
        setBackgroundColor(Color.rgb(255, 236, 179));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        setText("广告");
    }
}
