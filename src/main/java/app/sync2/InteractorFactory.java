/*
 * Builds one object per get call by kind: 0 gives an app.sync2.PlayerRepository around the
 * PlayerRepository from the provider, and any other kind a new DefaultRequestInterceptor.
 */
package app.sync2;

import dagger.internal.Factory;

import app.db2.PlayerRepository;

import app.di2.AuthModule;

import app.di2.DefaultRequestInterceptor;

import javax.inject.Provider;

/**
 * Serves two bindings chosen by kind; dependency is a Provider for 0 and an AuthModule
 * otherwise.
 */
public final class InteractorFactory implements Factory {

    public final int kind;
    public final Object dependency;

    public InteractorFactory(Object dependency, int kind) {
        this.kind = kind;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
       Object result;
       switch (kind) {
           case 0:
               // The full name keeps this class apart from the imported app.db2.PlayerRepository
               // of the same simple name.
               result = new app.sync2.PlayerRepository((PlayerRepository)(((Provider)dependency).get()));
               break;
            default:
                ((AuthModule)dependency).getClass();
                result = new DefaultRequestInterceptor();
        }

        return result;
    }
}
