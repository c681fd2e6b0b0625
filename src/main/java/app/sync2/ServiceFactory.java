/*
 * Builds one object per get call from the provider's value: kind 0 gives a SeriesRepository over a
 * LineupRepository, and any other kind a ClubRepository over a RemoteClient. A value of the wrong
 * type makes the cast throw ClassCastException.
 */
package app.sync2;

import dagger.internal.Factory;

import api.RemoteClient;

import app.db2.LineupRepository;

import app.club.ClubRepository;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {

    public final int kind;
    public final Provider source;

    public ServiceFactory(Provider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        Provider provider = source;

        Object result;
        switch (kind) {
            case 0:
                result = new SeriesRepository((LineupRepository)(provider.get()));
                break;
            default:
                result = new ClubRepository((RemoteClient)provider.get());
        }

        return result;
    }
}
