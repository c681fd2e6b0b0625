package androidx.activity;

import analytics4.Analytics;

/** App-wide holder of the analytics that ForzaApplication sets up. */
public class u {
    public static Analytics h;

    /** Sends the event to the app-wide analytics. */
    public static void N(analytics4.Integration event) {
        event.initialize(h);
    }
}
