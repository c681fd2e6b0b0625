package app.feed2;

import android.content.Context;

import api.PitchApi;
import api.PitchApi2;
import app.auth.AppAccountAuthenticator;
import app.preferences.SecurityPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.velrivik.pitch.db.ForzaDatabase;

/**
 * Builds the UserSessionRepository from its seven providers (raw, as AppComponentImpl hands them).
 */
public final class UserSessionRepositoryFactory implements Factory<UserSessionRepository> {
    private final Provider authenticator;
    private final Provider api;
    private final Provider apiV5;
    private final Provider feedRepository;
    private final Provider context;
    private final Provider database;
    private final Provider securityPreferences;

    public UserSessionRepositoryFactory(Provider authenticator, Provider api,
            Provider apiV5, Provider feedRepository, Provider context,
            Provider database, Provider securityPreferences) {
        this.authenticator = authenticator;
        this.api = api;
        this.apiV5 = apiV5;
        this.feedRepository = feedRepository;
        this.context = context;
        this.database = database;
        this.securityPreferences = securityPreferences;
    }

    @Override
    public UserSessionRepository get() {
        return new UserSessionRepository((AppAccountAuthenticator) authenticator.get(), (PitchApi) api.get(),
                (PitchApi2) apiV5.get(), (FeedRepository) feedRepository.get(), (Context) context.get(),
                (ForzaDatabase) database.get(), (SecurityPreferences) securityPreferences.get());
    }
}
