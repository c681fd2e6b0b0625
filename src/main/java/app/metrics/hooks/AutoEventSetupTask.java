/*
 * Refreshes the stored auto_event_setup_enabled setting. When auto logging is on and the fetched
 * app settings allow it, run looks up the advertiser id, requests that field from the app's record
 * and saves the answer with the task's timestamp. Any Throwable is passed to FensaTix.reportCrash
 * instead of escaping run.
 */
package app.metrics.hooks;

import android.content.Context;
import android.os.Bundle;

import app.fensatix.FensaTix;
import app.settings.AdvertisingIdentifiers;
import app.settings.FetchedAppSettings;
import app.settings.SettingsManager;

import org.json.JSONObject;

public final class AutoEventSetupTask implements Runnable {
    public final long timestamp;

    public AutoEventSetupTask(long timestamp) {
        this.timestamp = timestamp;
    }

    // Fetches the auto event setup flag for this app's advertiser id and stores it
    @Override
    public final void run() {
        long fetchTime = this.timestamp;
        // The whole task is skipped when FensaTix.isIgnored returns true for UserSettings.
        if(!FensaTix.isIgnored(UserSettings.class)) {
            try {
                if(UserSettings.autoLogSetting.getValue()) {
                    SettingsManager settingsManager = SettingsManager.INSTANCE;
                    FetchedAppSettings appSettings = SettingsManager.querySettings(AppIdProvider.getApplicationId(), false);
                    if(appSettings != null && appSettings.autoEventSetupEnabled) {
                        Context context = AppIdProvider.getApplicationContext();
                        AdvertisingIdentifiers cached = AdvertisingIdentifiers.cached;
                        AdvertisingIdentifiers identifiers = AdvertisingIdentifiers.Companion.getIdentifiers(context);
                        String advertiserId;
                        // A missing identifiers object and a null advertiser id both mean no
                        // request is made.
                        if(identifiers != null && identifiers.getAdvertiserId() != null) {
                            advertiserId = identifiers.getAdvertiserId();
                        } else {
                            advertiserId = null;
                        }

                        if(advertiserId != null) {
                            Bundle parameters = new Bundle();
                            parameters.putString("advertiser_id", advertiserId);
                            parameters.putString("fields", "auto_event_setup_enabled");
                            String tag = ApiRequest.TAG;
                            ApiRequest request = ApiRequest.Companion.newPathRequest(null, "app", null);
                            request.parameters = parameters;
                            // A null jsonObject leaves the saved setting untouched.
                            JSONObject response = request.executeAndWait().jsonObject;
                            if(response != null) {
                                UserSettings.Setting setting = UserSettings.autoEventSetupSetting;
                                // optBoolean gives false when the key is missing, so a response of
                                // {} stores false.
                                setting.value = response.optBoolean("auto_event_setup_enabled", false);
                                // The recorded time is the one passed to the constructor, not the
                                // time the response arrived.
                                setting.lastUpdated = fetchTime;
                                UserSettings.INSTANCE.saveSetting(setting);
                            }
                        }
                    }
                }

                // Reached after every path that does not throw, including the skipped ones; when
                // something throws, the catch reports it and this flag is left as it was.
                UserSettings.fetchInProgress.set(false);
            } catch (Throwable e) {
                FensaTix.reportCrash(UserSettings.class, e);
            }
        }

    }
}
