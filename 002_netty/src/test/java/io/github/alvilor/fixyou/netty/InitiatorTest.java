/*
 * Runs an initiator engine against ExampleAcceptor over loopback, sends an order and waits for the
 * ExecutionReport through the listener, and checks that a bad initiator configuration is refused
 * when the engine is created.
 */
package io.github.alvilor.fixyou.netty;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.github.alvilor.fixyou.example.ExampleAcceptor;
import io.github.alvilor.fixyou.model.FixMessage;
import io.github.alvilor.fixyou.netty.handler.FixYouNettyComponent;
import io.github.alvilor.fixyou.session.SessionID;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.jupiter.api.Test;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InitiatorTest {

    /**
     * The mirror of the acceptor's session: CLIENT sends to SERVER.
     */
    private static final SessionID CLIENT_SESSION = new SessionID("FIX.4.0", "CLIENT", "SERVER");

    @Test
    void logsOnToTheExampleAcceptorAndGetsAnExecutionReport() throws Exception {
        int port = FixTestSupport.freePort();
        AbstractFIXYouNetty acceptor = ExampleAcceptor.start(port);
        // Listener output as MsgType/ClOrdID, e.g. 8/C1, queued so the test thread can wait for
        // it.
        BlockingQueue<String> reports = new LinkedBlockingQueue<>();
        AbstractFIXYouNetty initiator = AbstractFIXYouNetty.create(FIXYouConfiguration.builder().initiator(true).initiatorConnectHost("127.0.0.1")
                .initiatorConnectPort(port).session(CLIENT_SESSION).heartbeatInterval(30).build(),
                message -> reports.add(message.getCharSequenceValue(35) + "/" + message.getCharSequenceValue(11)));
        try {
            // Bounded wait, so a failed connection fails the test instead of hanging it.
            initiator.start().get(5, SECONDS);
            FixYouNettyComponent component = initiator.getFixYouNettyComponent();
            FixMessage order = component.fixMessageObjectPool().get();
            order.setCharSequenceValue(35, "D");
            order.setCharSequenceValue(11, "C1");
            order.setCharSequenceValue(55, "ABC");
            // The registry's result is cast to the type asked for; its channel is the connection
            // the initiator opened.
            NettyHandlerAwareSessionState sessionState = component.sessionRegistry().getSessionState(CLIENT_SESSION);
            sessionState.getChannel().writeAndFlush(order);
            // poll gives null after five seconds without a report, which fails the equality.
            assertEquals("8/C1", reports.poll(5, SECONDS));
            // the Logon answer (34=1) and the report (34=2) were taken
            assertEquals(3, sessionState.getNextIncomingSeqNum());
        } finally {
            // Initiator first, then acceptor, both stopped even when an assertion fails.
            initiator.stop();
            acceptor.stop();
        }
    }

    @Test
    void refusesABadInitiatorConfiguration() {
        // A missing host and two sessions must both be reported in one exception message.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> AbstractFIXYouNetty.create(FIXYouConfiguration.builder()
                .initiator(true).initiatorConnectPort(9880).session(CLIENT_SESSION).session(FixTestSupport.SERVER_SESSION).build(), message -> { }));
        assertTrue(e.getMessage().contains("initiatorConnectHost is not set")
                && e.getMessage().contains("an initiator needs exactly one session, not 2"), e.getMessage());
    }
}
