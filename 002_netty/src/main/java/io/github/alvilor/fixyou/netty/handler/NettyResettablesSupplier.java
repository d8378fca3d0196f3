/*
 * Creates, for one session, the handlers that are not shared between channels: a flush
 * consolidation handler, and a message store handler tied to the session's id and store. Each call
 * to get returns new instances, unlike the singleton handlers.
 */
package io.github.alvilor.fixyou.netty.handler;

import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.commons.memory.Region;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;
import io.github.alvilor.fixyou.model.FixMessage;
import io.github.alvilor.fixyou.session.MessageStore;
import io.github.alvilor.fixyou.session.SessionID;
import io.netty.channel.ChannelHandler;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes a session's own handlers, each {@link io.github.alvilor.fixyou.Resettable}, by name.
 */
@Singleton
public class NettyResettablesSupplier {

    @Inject
    NettyResettablesSupplier(ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool, ObjectPool<Region> regionPool) {
    }

    public Map<Handlers, ChannelHandler> get(SessionID sessionId, MessageStore<FixMessage> messageStore) {
        // EnumMap iterates in Handlers declaration order, so FLUSH_CONSOLIDATION comes before
        // MESSAGE_STORE for whoever walks the map.
        Map<Handlers, ChannelHandler> handlers = new EnumMap<>(Handlers.class);
        handlers.put(Handlers.FLUSH_CONSOLIDATION, new ResettableFlushConsolidationHandler());
        handlers.put(Handlers.MESSAGE_STORE, new MessageStoreHandler(sessionId, messageStore));
        return handlers;
    }
}
