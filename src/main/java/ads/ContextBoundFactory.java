package ads;

import android.content.Context;

import app.di.Provider;
import app.inject.DependencyProvider;

public final class ContextBoundFactory implements Provider {
    public final DependencyProvider<Context> contextProvider;

    public ContextBoundFactory(DependencyProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Every call fetches the Context again and builds a new GamAdLoader; nothing is cached.
        Context context = contextProvider.get();
        return new GamAdLoader(context);
    }
}
