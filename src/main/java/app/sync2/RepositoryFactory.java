/*
 * Builds one object per get call from the provider's value: kind 0 gives a MatchRepositoryImpl
 * over an AssistRepository, and any other kind an ApiClientHolder over a PitchApi2. The provider
 * must yield the type its kind expects.
 */
package app.sync2;

import dagger.internal.Factory;

import app.db2.AssistRepository;

import api.PitchApi2;

import app.feed2.ApiClientHolder;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory {

    public final Provider source;
    public final int kind;

    public RepositoryFactory(Provider provider, int type) {
        this.kind = type;
        this.source = provider;
    }

    @Override
    public final Object get() {
        Object result;
        switch(kind) {
            case 0:
                result = new MatchRepositoryImpl((AssistRepository)source.get());
                break;
            default:
                result = new ApiClientHolder((PitchApi2)source.get());
        }

        return result;
    }
}
