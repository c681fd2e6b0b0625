/* Stand-in for the Google Mobile Ads SDK (the served version lacks these classes or cannot be resolved):
 * a banner comes from the backend stand-in's gampad/ads (a unit's ad of format "banner") and shows as a plain
 * placeholder: a child view of the banner's size in its solid colour with its text. Only the members the app calls. */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import java.io.IOException;
import org.json.JSONException;
import org.json.JSONObject;

/** A banner slot: loadAd asks the backend stand-in for the unit's banner and shows it. */
public class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        adSize = adSizes.length > 0 ? adSizes[0] : null;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Asks for the unit's ad off the main thread; on the main thread it then shows a banner (format "banner"); no ad,
     * another format or an unreachable server leaves the slot empty.
     */
    public void loadAd(AdManagerAdRequest request) {
        Handler main = new Handler(Looper.getMainLooper());
        String unit = adUnitId;
        new Thread(() -> {
            try {
                JSONObject ad = AdLoader.fetch(unit);
                if (ad != null && "banner".equals(ad.optString("format"))) main.post(() -> show(ad));
            } catch (IOException | JSONException ignored) {
            }
        }, "banner-loader").start();
    }

    private void show(JSONObject ad) {
        JSONObject assets = ad.optJSONObject("assets");
        float density = getResources().getDisplayMetrics().density;
        TextView banner = new TextView(getContext());
        banner.setText(assets == null ? null : assets.optString("Text", null));
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.parseColor(assets == null ? "#808080" : assets.optString("Color", "#808080")));
        int width = ad.optInt("width", adSize == null ? 0 : adSize.getWidth());
        int height = ad.optInt("height", adSize == null ? 0 : adSize.getHeight());
        addView(banner, new LayoutParams((int) (width * density), (int) (height * density), Gravity.CENTER));
    }
}
