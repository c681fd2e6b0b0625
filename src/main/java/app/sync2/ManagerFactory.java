/*
 * Builds one object per get call from the provider's value, chosen by type: 0 gives a
 * LikesRepository over a ReferenceRepository, 1 an ApiClientHolder over a PitchApi2, any other
 * type an ApiHolder over a PitchApi. A value of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.sync2;

import dagger.internal.Factory;

import app.db2.ReferenceRepository;

import api.PitchApi;

import api.PitchApi2;

import app.feed2.ApiHolder;

import app.feed2.ApiClientHolder;

import javax.inject.Provider;

public final class ManagerFactory implements Factory {

    public final Provider source;
    public final int type;

    public ManagerFactory(Provider provider, int type) {
        this.type = type;
        this.source = provider;
    }

    @Override
    public final Object get() {
        Object result;
        switch(type) {
            case 0:
                result = new LikesRepository((ReferenceRepository)source.get());
                break;
            case 1:
                result = new ApiClientHolder((PitchApi2)source.get());
                break;
            default:
                result = new ApiHolder((PitchApi)(source.get()));
        }

        return result;
    }
}
