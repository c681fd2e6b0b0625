/* Stand-in for the Google Mobile Ads SDK (the served version lacks these classes or cannot be resolved):
 * the ad network is the backend stand-in's gampad/ads (a unit's custom-format ad); anything else is a no-fill.
 * Only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import app.config.AppEnvironments;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import org.json.JSONException;
import org.json.JSONObject;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Asks the backend stand-in for the unit's ad off the main thread; the answer comes on the main thread, as
     * the SDK's does: an ad of a format the loader takes goes to that format's listener, no ad (404 or another
     * format) is a no-fill, an unreachable server a network error.
     */
    public void loadAd(AdManagerAdRequest request) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JSONObject ad = fetch(builder.adUnitId);
                String format = ad == null ? null : ad.optString("format");
                if (ad != null && format.equals(builder.formatId) && builder.loadedListener != null) {
                    JSONObject assets = ad.optJSONObject("assets");
                    NativeCustomFormatAd custom = assetName -> assets == null ? null : assets.optString(assetName, null);
                    main.post(() -> builder.loadedListener.onCustomFormatAdLoaded(custom));
                } else {
                    fail(main, AdRequest.ERROR_CODE_NO_FILL, "No fill.");
                }
            } catch (IOException | JSONException e) {
                fail(main, AdRequest.ERROR_CODE_NETWORK_ERROR, e.toString());
            }
        }, "ad-loader").start();
    }

    private void fail(Handler main, int code, String message) {
        if (builder.listener != null) main.post(() -> builder.listener.onAdFailedToLoad(new LoadAdError(code, message)));
    }

    /** The unit's ad, or null where the server has none (404); AdManagerAdView asks it for a banner too. */
    public static JSONObject fetch(String adUnitId) throws IOException, JSONException {
        URL url = new URL(AppEnvironments.INSTANCE.getBackendUrl() + "gampad/ads?iu=" + URLEncoder.encode(adUnitId, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() == 404) return null;
            if (connection.getResponseCode() != 200) throw new IOException("HTTP " + connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return new JSONObject(out.toString("UTF-8"));
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class Builder {
        private final String adUnitId;
        private String formatId;
        private NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forCustomFormatAd(String formatId,
                NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
                NativeCustomFormatAd.OnCustomClickListener clickListener) {
            this.formatId = formatId;
            this.loadedListener = loadedListener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
