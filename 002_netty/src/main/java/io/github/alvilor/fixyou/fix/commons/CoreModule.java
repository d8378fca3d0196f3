/*
 * Dagger module that supplies engine-wide singletons: a UTC clock, an authenticator that accepts
 * every Logon, and the region pool that message values are stored in.
 */
package io.github.alvilor.fixyou.fix.commons;

import dagger.Module;
import dagger.Provides;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.github.alvilor.fixyou.commons.memory.Region;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;

import java.time.Clock;

import javax.inject.Singleton;

@Module
public class CoreModule {

    @Provides
    @Singleton
    static Clock provideClock() {
        return Clock.systemUTC();
    }

    /**
     * Accepts every Logon of a registered session.
     */
    @Provides
    @Singleton
    static Authenticator authenticator() {
        return logon -> true;
    }

    @Provides
    @Singleton
    static ObjectPool<Region> provideRegionPool(FIXYouConfiguration configuration) {
        // The pool keeps at most regionPoolSize returned regions. When it is empty it makes a
        // fresh region of regionSize bytes, so a message never waits for one.
        return new ObjectPool<>(configuration.getRegionPoolSize(), pool -> new Region(configuration.getRegionSize()));
    }
}
