package app.di;

import app.api.AdvertiserApi;
import app.repository.AdvertiserRepository;

/**
 * Passes the AdvertiserRepository built by RepositoryModule through dagger.internal.Preconditions.checkNotNullFromProvides, then casts it back.
 */
public abstract class AdvertiserRepositoryLookup implements dagger.internal.Factory {

    public static AdvertiserRepository resolveAdvertiserRepository(RepositoryModule repositoryModule, AdvertiserApi advertiserApi) {
        return (AdvertiserRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideAdvertiserRepository(advertiserApi));
    }
}
