/*
 * Base of the Netty engine. It validates the configuration, registers one session state per
 * configured session, and owns the event loop group that the subclasses use. create builds the
 * Dagger component from the configuration and the listener, then picks the initiator or acceptor
 * subclass by the initiator flag, together with its matching validator. Callers then call start to
 * connect or listen, and stop to shut down.
 */
package io.github.alvilor.fixyou.netty;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.github.alvilor.fixyou.fix.commons.FixMessageListener;
import io.github.alvilor.fixyou.fix.commons.config.validator.ConfigValidator;
import io.github.alvilor.fixyou.model.FixMessage;
import io.github.alvilor.fixyou.netty.handler.DaggerFixYouNettyComponent;
import io.github.alvilor.fixyou.netty.handler.FixYouNettyComponent;
import io.github.alvilor.fixyou.session.InMemoryMessageStore;
import io.github.alvilor.fixyou.session.MessageStore;
import io.github.alvilor.fixyou.session.SessionID;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;

import java.util.concurrent.Future;

import lombok.Getter;

public abstract class AbstractFIXYouNetty {

    /**
     * An application sends its own messages with its fixMessageObjectPool() and the channel of a session
     * from its sessionRegistry().
     */
    @Getter
    protected final FixYouNettyComponent fixYouNettyComponent;
    protected final FIXYouConfiguration fixYouConfiguration;
    protected final EventLoopGroup eventLoopGroup;

    /**
     * @throws IllegalArgumentException when the validator finds the configuration bad; nothing starts then
     */
    protected AbstractFIXYouNetty(FixYouNettyComponent fixYouNettyComponent, FIXYouConfiguration fixYouConfiguration, ConfigValidator configValidator) {
        // Validation runs first, so a bad configuration throws before any session is registered or
        // any event loop group exists.
        configValidator.validate(fixYouConfiguration);
        this.fixYouNettyComponent = fixYouNettyComponent;
        this.fixYouConfiguration = fixYouConfiguration;
        for (SessionID sessionId : fixYouConfiguration.getSessions()) {
            // Each session gets its own in-memory store, shared by its state and by the handlers
            // that the resettable supplier builds for it, so resetting the state clears that
            // store.
            MessageStore<FixMessage> messageStore = new InMemoryMessageStore<>();
            fixYouNettyComponent.sessionRegistry().register(new NettyHandlerAwareSessionState(sessionId, fixYouConfiguration.getFixSpec(),
                    fixYouConfiguration.getHeartbeatInterval(), messageStore, fixYouNettyComponent.resettableSupplier().get(sessionId, messageStore)));
        }
        // Created after the sessions are registered, so the group only exists once validation has
        // passed.
        eventLoopGroup = new NioEventLoopGroup();
    }

    public static AbstractFIXYouNetty create(FIXYouConfiguration fixYouConfiguration, FixMessageListener fixMessageListener) {
        // A new component is built for each engine, so two engines never share the registry, pools
        // or handlers that are singletons within a component.
        FixYouNettyComponent component = DaggerFixYouNettyComponent.builder().fixMessageListener(fixMessageListener).fixYouConfiguration(fixYouConfiguration).build();
        if (fixYouConfiguration.isInitiator()) {
            return new FIXYouNettyInitiator(component, fixYouConfiguration, component.initiatorConfigValidator());
        }
        return new FIXYouNettyAcceptor(component, fixYouConfiguration, component.acceptorConfigValidator());
    }

    public abstract Future<Void> start();

    public Future<?> stop() {
        // Shutting down the group closes the channels on its event loops; the returned future
        // completes when the group has terminated.
        return eventLoopGroup.shutdownGracefully();
    }
}
