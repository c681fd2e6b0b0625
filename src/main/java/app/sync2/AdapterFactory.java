/*
 * Supplies a new object on each get call: kind 0 wraps the StatsRepository from the provider in a
 * MatchRepository, and any other kind returns a new TimeoutInterceptor.
 */
package app.sync2;

import dagger.internal.Factory;

import api.TimeoutInterceptor;

import app.db2.StatsRepository;

import app.di2.AuthModule;

import javax.inject.Provider;

/**
 * Serves two bindings chosen by kind; dependency is a Provider for 0 and an AuthModule
 * otherwise.
 */
public final class AdapterFactory implements Factory {
    public final int kind;
    public final Object dependency;

    public AdapterFactory(Object dependency, int kind) {
        this.kind = kind;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        Object result;
       switch (kind) {
            case 0:
                result = new MatchRepository((StatsRepository)(((Provider) dependency).get()));
                break;
            // A null dependency makes getClass throw NullPointerException, and one that is not an
            // AuthModule fails the cast.
            default:
                ((AuthModule)dependency).getClass();
                result = new TimeoutInterceptor();
        }

        return result;
    }
}
