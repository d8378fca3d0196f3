/*
 * Supplies the engine's session registry and its pool of FIX messages. Each pooled message stores
 * its values in regions taken from the shared region pool. When its reference count drops to zero,
 * it gives those regions back and returns itself to the pool that made it.
 */
package io.github.alvilor.fixyou.fix.commons.session;

import dagger.Module;
import dagger.Provides;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.commons.memory.Region;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;
import io.github.alvilor.fixyou.session.SessionRegistry;

import javax.inject.Singleton;

@Module
public class SessionModule {

    @Provides
    @Singleton
    static SessionRegistry provideSessionRegistry() {
        return new SessionRegistry();
    }

    @Provides
    @Singleton
    static ObjectPool<? extends AbstractPoolableFixMessage> provideFixMessageObjectPool(FIXYouConfiguration configuration, ObjectPool<Region> regionPool) {
        return new ObjectPool<AbstractPoolableFixMessage>(configuration.getFixMessagePoolSize(), pool -> new AbstractPoolableFixMessage(regionPool) {
            @Override
            protected void returnToPool() {
                pool.returnObject(this);
            }
        });
    }
}
