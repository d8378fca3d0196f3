/*
 * Contributes the seven administrative message handlers to the multibound handler set, and
 * provides the raw pool of ResendSubscriber objects used for resends.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;

import io.github.alvilor.fixyou.commons.pool.ObjectPool;

import java.util.Set;

import javax.inject.Singleton;

@Module
public class AdminModule {

    private static final int SUBSCRIBER_POOL_SIZE = 4;

    @Provides
    @Singleton
    @ElementsIntoSet
    static Set<AdministrativeMessageHandler> provideHandlers(LogonHandler logonHandler, ResendRequestHandler resendRequestHandler,
                                                            SequenceResetGapFillModeHandler sequenceResetGapFillModeHandler, LogoutHandler logoutHandler,
                                                            HeartbeatHandler heartbeatHandler, TestRequestHandler testRequestHandler, RejectHandler rejectHandler) {
        // @ElementsIntoSet adds each element of this set to the Set<AdministrativeMessageHandler>
        // binding rather than binding the set as one element.
        return Set.of(logonHandler, resendRequestHandler, sequenceResetGapFillModeHandler, logoutHandler, heartbeatHandler, testRequestHandler, rejectHandler);
    }

    /**
     * The subscribers that hand stored messages to a resend.
     */
    @Provides
    @Singleton
    @SuppressWarnings("rawtypes")
    static ObjectPool provideFixMessageSubscriberPool() {
        // Raw type, so it matches the raw ObjectPool that ResendRequestHandler and the component
        // ask for. The pool is given size 4 and makes each ResendSubscriber through the lambda.
        return new ObjectPool<>(SUBSCRIBER_POOL_SIZE, pool -> new ResendSubscriber());
    }
}
