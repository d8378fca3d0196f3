/*
 * Client side of the engine. start connects to the configured host and port, binds the
 * configuration's only session to the new channel, and writes a Logon that carries the session's
 * heartbeat interval. The returned future reports whether the connection and the Logon write
 * succeeded.
 */
package io.github.alvilor.fixyou.netty;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.fix.commons.config.validator.ConfigValidator;
import io.github.alvilor.fixyou.netty.handler.FixYouNettyComponent;
import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.concurrent.Promise;
import io.netty.util.concurrent.PromiseNotifier;

import java.util.concurrent.Future;

class FIXYouNettyInitiator extends AbstractFIXYouNetty {

    private final Bootstrap bootstrap;

    FIXYouNettyInitiator(FixYouNettyComponent fixYouNettyComponent, FIXYouConfiguration fixYouConfiguration, ConfigValidator configValidator) {
        super(fixYouNettyComponent, fixYouConfiguration, configValidator);
        // Every connection starts with the shared initializer's base pipeline; the session's own
        // handlers are added in start, once the connection is made.
        bootstrap = new Bootstrap().channel(NioSocketChannel.class).handler(fixYouNettyComponent.channelInitializer()).group(eventLoopGroup);
    }

    /**
     * Connects, binds the one session to the channel and sends Logon. The future completes when the Logon
     * is written.
     */
    public Future<Void> start() {
        // The promise comes from one of the engine's event loops. It fails with the connect error,
        // or else takes the outcome of the Logon write.
        Promise<Void> started = eventLoopGroup.next().newPromise();
        bootstrap.connect(fixYouConfiguration.getInitiatorConnectHost(), fixYouConfiguration.getInitiatorConnectPort()).addListener((ChannelFuture connected) -> {
            if (!connected.isSuccess()) {
                started.setFailure(connected.cause());
                return;
            }
            Channel channel = connected.channel();
            // The initiator validator allows exactly one session, so index 0 is that session.
            NettyHandlerAwareSessionState sessionState = fixYouNettyComponent.sessionRegistry().getSessionState(fixYouConfiguration.getSessions().get(0));
            // Binding before the write puts the flush-consolidation, message-store and validator
            // handlers in place before the Logon goes through the pipeline.
            sessionState.bind(channel, fixYouNettyComponent.beforeSessionMessageValidatorHandler(), fixYouNettyComponent.afterSessionMessageValidatorHandler());
            AbstractPoolableFixMessage logon = fixYouNettyComponent.fixMessageObjectPool().get();
            // Tag 35 (MsgType) "A" marks a Logon, 98 (EncryptMethod) 0 means no encryption, and
            // 108 (HeartBtInt) is in seconds.
            logon.setCharSequenceValue(35, "A");
            logon.setLongValue(98, 0);
            logon.setLongValue(108, sessionState.getHeartbeatInterval());
            // cascade copies the write's success, failure or cancellation into started, so the
            // start future completes only once the Logon has been written.
            PromiseNotifier.cascade(channel.writeAndFlush(logon), started);
        });
        return started;
    }
}
