package io.github.alvilor.fixyou.netty.handler;

import dagger.BindsInstance;
import dagger.Component;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;
import io.github.alvilor.fixyou.fix.commons.CoreModule;
import io.github.alvilor.fixyou.fix.commons.FixMessageListener;
import io.github.alvilor.fixyou.fix.commons.config.validator.ConfigValidator;
import io.github.alvilor.fixyou.fix.commons.config.validator.ConfigValidatorModule;
import io.github.alvilor.fixyou.fix.commons.session.SessionModule;
import io.github.alvilor.fixyou.netty.handler.admin.AdminModule;
import io.github.alvilor.fixyou.session.SessionRegistry;
import io.netty.channel.ChannelHandler;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = {CoreModule.class, SessionModule.class, ConfigValidatorModule.class, HandlerModule.class, AdminModule.class})
public interface FixYouNettyComponent {

    FIXYouChannelInitializer channelInitializer();

    SessionRegistry sessionRegistry();

    NettyResettablesSupplier resettableSupplier();

    @NamedHandler(Handlers.BEFORE_SESSION_MESSAGE_VALIDATOR)
    ChannelHandler beforeSessionMessageValidatorHandler();

    @NamedHandler(Handlers.AFTER_SESSION_MESSAGE_VALIDATOR)
    ChannelHandler afterSessionMessageValidatorHandler();

    @NamedHandler(Handlers.LISTENER_INVOKER)
    ChannelHandler fixMessageListenerInvoker();

    @Named("acceptor")
    ConfigValidator acceptorConfigValidator();

    @Named("initiator")
    ConfigValidator initiatorConfigValidator();

    // Raw ObjectPool, matching the raw binding AdminModule provides for ResendSubscriber
    // instances.
    ObjectPool retransmissionSubscriberPool();

    ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool();

    @Component.Builder
    interface Builder {

        /**
         * Both instances are bound as given and injected wherever their types are requested, for
         * example the listener into the LISTENER_INVOKER handler.
         */
        @BindsInstance
        Builder fixMessageListener(FixMessageListener fixMessageListener);

        @BindsInstance
        Builder fixYouConfiguration(FIXYouConfiguration fixYouConfiguration);

        FixYouNettyComponent build();
    }
}
