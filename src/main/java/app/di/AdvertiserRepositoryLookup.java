package app.di;

import app.api.AdvertiserApi;
import app.repository.AdvertiserRepository;

/**
 * Passes the AdvertiserRepository built by RepositoryModule through fe.b_2.d, then casts it back.
 */
public abstract class AdvertiserRepositoryLookup implements ag.a_2 {

    public static AdvertiserRepository resolveAdvertiserRepository(RepositoryModule repositoryModule, AdvertiserApi advertiserApi) {
        return (AdvertiserRepository) fe.b_2.d(repositoryModule.provideAdvertiserRepository(advertiserApi));
    }
}
