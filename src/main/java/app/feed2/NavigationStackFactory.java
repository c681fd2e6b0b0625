package app.feed2;

import api.ClubApi;
import api.PitchApi2;
import app.channel.ChannelRepository;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the NavigationStack from its four providers (raw, as AppComponentImpl hands them).
 */
public final class NavigationStackFactory implements Factory<NavigationStack> {
    private final Provider api;
    private final Provider clubApi;
    private final Provider channelRepository;
    private final Provider gson;

    public NavigationStackFactory(Provider api, Provider clubApi, Provider channelRepository, Provider gson) {
        this.api = api;
        this.clubApi = clubApi;
        this.channelRepository = channelRepository;
        this.gson = gson;
    }

    @Override
    public NavigationStack get() {
        return new NavigationStack((PitchApi2) api.get(), (ClubApi) clubApi.get(),
                (ChannelRepository) channelRepository.get(), (Gson) gson.get());
    }
}
