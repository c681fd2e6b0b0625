/*
 * Builds one object per get call from the provider's value, chosen by kind: 0 gives a
 * FeedRepository over a StandingRepository, 1 an AdBannerRepository over a PitchApi2, 2 a
 * TeamSlugApiHolder over a ClubApi, and any other kind a ChannelRepository over an
 * AppAccountAuthenticator. The provider must yield the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.sync2;

import dagger.internal.Factory;

import app.db2.StandingRepository;

import app.feed2.TeamSlugApiHolder;

import app.feed2.AdBannerRepository;

import api.PitchApi2;

import api.ClubApi;

import app.auth.AppAccountAuthenticator;

import app.channel.ChannelRepository;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory {
    public final Provider source;
    public final int kind;

    public ViewModelFactory(Provider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        Provider provider = source;

        Object result;
        switch (kind) {
            case 0:
                result = new FeedRepository((StandingRepository)(provider.get()));
                break;
            case 1:
                result = new AdBannerRepository((PitchApi2)(provider.get()));
                break;
            case 2:
                result = new TeamSlugApiHolder((ClubApi)(provider.get()));
                break;
            default:
                result = new ChannelRepository((AppAccountAuthenticator)(provider.get()));
        }

        return result;
    }
}
