/*
 * Gathers several small callbacks, and kind chooses the branch in onCompleted: kind 0 requests the
 * crash, error and ANR report feature checks, while any other kind starts ANR reporting. The other
 * methods ignore kind: apply reads a long from a cursor, extract names the device type from system
 * features, fromBundle rebuilds an object from a Bundle, and evaluate answers false.
 */
package app.metrics.hooks;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;

import app.anr.AnrDetector;
import app.anr.AnrHandler;
import app.fensatix.FensaTix;
import app.feed.RecordProcessor;
import app.metadata.TagDecoder;
import app.platform.VersionComponent;
import app.reports.CrashReportCallback;
import app.reports.ErrorReportCallback;
import app.settings.FeatureManager;
import app.transport.Encoding;

import com.kaltura.android.exoplayer2.Bundleable;
import com.kaltura.android.exoplayer2.e0_2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceInfoHelper implements FeatureManager.Callback, RecordProcessor.Transform, TagDecoder.FramePredicate, VersionComponent.VersionExtractor, Bundleable.Creator {
    public final int kind;

    public DeviceInfoHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object row) {
        Cursor cursor = (Cursor)row;
        Encoding encoding = RecordProcessor.defaultEncoding;
        long value;
        // Advances the cursor one row and reads column 0 as a long; an empty or exhausted cursor
        // gives 0, which is returned boxed as a Long.
        if(cursor.moveToNext()) {
            value = cursor.getLong(0);
        } else {
            value = 0L;
        }

        return value;
    }

    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Rejects every input, whatever the version and ids.
        return false;
    }

    @Override
    public final String extract(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        // The checks run in a fixed order, so a device that reports several types gets the first
        // match; a device with both the television and the watch feature yields "tv".
        if(context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }

        if(context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }

        // The automotive check runs only on API 23 and above and the embedded check only on API 26
        // and above; with none of the features present the result is an empty string.
        if(sdk >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }

        if(sdk >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }

        return "";
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Keys come from e0_2.b_2.i with indexes 0 to 4; absent keys fall back to 0, the large
        // negative default, 0 and false.
        int windowIndex = bundle.getInt(e0_2.b_2.i(0), 0);
        long duration = bundle.getLong(e0_2.b_2.i(1), -9223372036854775807L);
        long positionInWindow = bundle.getLong(e0_2.b_2.i(2), 0L);
        boolean placeholder = bundle.getBoolean(e0_2.b_2.i(3));
        Bundle adsBundle = bundle.getBundle(e0_2.b_2.i(4));
        com.kaltura.android.exoplayer2.source.ads.a_2 adState;
        // Without a nested bundle under index 4, the shared a_2.h value is used instead of a
        // parsed one.
        if(adsBundle != null) {
            adState = (com.kaltura.android.exoplayer2.source.ads.a_2)com.kaltura.android.exoplayer2.source.ads.a_2.j.fromBundle(adsBundle);
        } else {
            adState = com.kaltura.android.exoplayer2.source.ads.a_2.h;
        }

        e0_2.b_2 period = new e0_2.b_2();
        period.j(null, null, windowIndex, duration, positionInWindow, adState, placeholder);
        return period;
    }

    @Override
    public final void onCompleted(boolean enabled) {
        switch(kind) {
        case 0: {
            AppIdProvider sdk = AppIdProvider.INSTANCE;
            if(enabled && UserSettings.isAutoLogEnabled()) {
                FeatureManager featureManager = FeatureManager.INSTANCE;
                FeatureManager.checkFeature(new CrashReportCallback(0), FeatureManager.Feature.CrashReport);
                FeatureManager.checkFeature(new ErrorReportCallback(0), FeatureManager.Feature.ErrorReport);
                // The ANR check reuses this class with kind 1, so its result reaches the default
                // branch below.
                FeatureManager.checkFeature(new DeviceInfoHelper(1), FeatureManager.Feature.AnrReport);
            }
            break;
        }
        default:
            if(enabled) {
                AtomicBoolean started = AnrHandler.started;
                Class<AnrHandler> handlerClass = AnrHandler.class;
                // Starts ANR detection only once; failures go to the crash shield
                synchronized(handlerClass) {
                    if(!FensaTix.isIgnored(handlerClass)) {
                        try {
                            // getAndSet lets only the first enabled call through; every later call
                            // finds true and starts nothing.
                            if(!AnrHandler.started.getAndSet(true)) {
                                AppIdProvider sdk = AppIdProvider.INSTANCE;
                                if(UserSettings.isAutoLogEnabled()) {
                                    AnrHandler.sendReports();
                                }

                                int uid = AnrDetector.uid;
                                if(!FensaTix.isIgnored(AnrDetector.class)) {
                                    try {
                                        // Runs detectionTask at once and then with a 500 ms delay
                                        // between runs; the inner try reports a scheduling failure
                                        // against AnrDetector rather than AnrHandler.
                                        AnrDetector.executor.scheduleWithFixedDelay(AnrDetector.detectionTask, 0L, 500, TimeUnit.MILLISECONDS);
                                    } catch (Throwable e) {
                                        FensaTix.reportCrash(AnrDetector.class, e);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            FensaTix.reportCrash(handlerClass, e);
                        }
                    }
                }

            }
            break;
        }

    }
}
