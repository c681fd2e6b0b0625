/*
 * Builds one of two objects on each get call, chosen by kind. Kind 0 wraps the ScorerRepository
 * from a Provider in a new LocalPlayerRepository; any other kind casts dependency to AppModule and
 * builds a new Gson.
 */
package app.sync2;

import dagger.internal.Factory;

import com.google.gson.GsonBuilder;

import se.velrivik.pitch.utils.SafeTypeAdapterFactory;

import app.db2.ScorerRepository;

import javax.inject.Provider;

import app.common.AppModule;

public final class GsonFactory implements Factory {

    public final Object dependency;
    public final int kind;

    public GsonFactory(Object dependency, int kind) {
        this.kind = kind;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        Object dependency = this.dependency;

        Object result;
        switch (kind) {
            case 0:
                result = new LocalPlayerRepository((ScorerRepository)((Provider)dependency).get());
                break;
            default:
                ((AppModule)dependency).getClass();
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Lets Gson write NaN and infinite float or double values instead of rejecting
                // them.
                gsonBuilder.serializeSpecialFloatingPointValues();
                SafeTypeAdapterFactory factory = new SafeTypeAdapterFactory();
                gsonBuilder.registerTypeAdapterFactory(factory);

                result = gsonBuilder.create();
        }

        return result;
    }
}
