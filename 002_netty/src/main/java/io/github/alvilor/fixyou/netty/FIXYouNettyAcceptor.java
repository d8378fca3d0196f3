/*
 * Accepts incoming FIX connections over Netty. The constructor sets up a ServerBootstrap once: it
 * uses NIO server sockets, runs on the inherited event loop group, and gives each accepted child
 * channel the component's channel initializer. Nothing listens until start is called.
 */
package io.github.alvilor.fixyou.netty;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.github.alvilor.fixyou.fix.commons.config.validator.ConfigValidator;
import io.github.alvilor.fixyou.netty.handler.FixYouNettyComponent;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.util.concurrent.Future;

class FIXYouNettyAcceptor extends AbstractFIXYouNetty {

    private final ServerBootstrap serverBootstrap;

    FIXYouNettyAcceptor(FixYouNettyComponent fixYouNettyComponent, FIXYouConfiguration fixYouConfiguration, ConfigValidator configValidator) {
        super(fixYouNettyComponent, fixYouConfiguration, configValidator);
        serverBootstrap = new ServerBootstrap().channel(NioServerSocketChannel.class).childHandler(fixYouNettyComponent.channelInitializer()).group(eventLoopGroup);
    }

    /**
     * Binds to the configured interface and port. The returned Netty future completes when the
     * bind succeeds or fails, so callers must await or check it to learn whether the acceptor is
     * actually listening.
     */
    public Future<Void> start() {
        return serverBootstrap.bind(fixYouConfiguration.getAcceptorBindInterface(), fixYouConfiguration.getAcceptorListenPort());
    }
}
