/*
 * Builds one object per get call by kind: 0 wraps the provider's MatchRepository in a
 * FeedRepositoryImpl, 1 wraps the provider's Context in a ContextHolder, and any other kind
 * returns a new GzipDecompressInterceptor.
 */
package app.sync2;

import dagger.internal.Factory;

import android.content.Context;

import se.velrivik.pitch.utils.ContextHolder;

import se.velrivik.pitch.utils.GzipDecompressInterceptor;

import app.db2.MatchRepository;

import app.di2.AuthModule;

import javax.inject.Provider;

/**
 * Serves three bindings chosen by kind; dependency is a Provider for 0 and 1, an
 * AuthModule otherwise.
 */
public final class UtilsFactory implements Factory {

   public final Object dependency;
    public final int kind;

    public UtilsFactory(Object dependency, int kind) {
        this.kind = kind;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {


        Object result;
        switch (kind) {
            case 0:
                result = new FeedRepositoryImpl((MatchRepository)((Provider)dependency).get());
                break;
            case 1:
                result = new ContextHolder((Context)((Provider)dependency).get());
                break;
            // For kinds other than 0 and 1, a null dependency makes getClass throw
            // NullPointerException, and one that is not an AuthModule fails the cast.
            default:
                ((AuthModule)dependency).getClass();
                result = new GzipDecompressInterceptor();
        }

        return result;
    }
}
