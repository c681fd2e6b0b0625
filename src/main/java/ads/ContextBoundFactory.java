/*
 * Supplies a new GamAdLoader on every get call, built from whatever Context the injected provider
 * returns at that moment.
 */
package ads;

import android.content.Context;

import javax.inject.Provider;

public final class ContextBoundFactory implements Provider {
    public final Provider<Context> contextProvider;

    public ContextBoundFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return new GamAdLoader(context);
    }
}
