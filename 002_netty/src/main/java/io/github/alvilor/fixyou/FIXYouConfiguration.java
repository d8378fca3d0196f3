package io.github.alvilor.fixyou;

import io.github.alvilor.fixyou.model.FixSpec;
import io.github.alvilor.fixyou.session.SessionID;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Singular;

@Builder
@Getter
public class FIXYouConfiguration {

    /**
     * False makes an acceptor.
     */
    private final boolean initiator;
    @Builder.Default
    private final String acceptorBindInterface = "0.0.0.0";
    private final int acceptorListenPort;
    private final String initiatorConnectHost;
    private final int initiatorConnectPort;
    /**
     * The sessions this engine serves, each seen from this engine.
     */
    @Singular
    private final List<SessionID> sessions;
    /**
     * When set, fields go out in its order; when not, in the order they were set.
     */
    private final FixSpec fixSpec;
    /**
     * Seconds; the HeartBtInt an initiator sends.
     */
    @Builder.Default
    private final int heartbeatInterval = 30;
    @Builder.Default
    private final int regionSize = 1024;
    @Builder.Default
    private final int regionPoolSize = 256;
    @Builder.Default
    private final int fixMessagePoolSize = 256;
}
