/*
 * Tests the acceptor's session layer: logon and an order over a real TCP socket against
 * ExampleAcceptor, then, on EmbeddedChannels, closing on an unknown session or a first message
 * that is not a logon, rejects for a missing header field or a stale SendingTime, a ResendRequest
 * for a gap, a Logout for a number too low, and validation of the configuration. received, from
 * FixTestSupport, shows what reached the application.
 */
package io.github.alvilor.fixyou.netty;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.github.alvilor.fixyou.example.ExampleAcceptor;
import io.github.alvilor.fixyou.fix40.FixSpec;
import io.netty.channel.embedded.EmbeddedChannel;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.time.Instant;

import org.junit.jupiter.api.Test;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AcceptorTest extends FixTestSupport {

    @Test
    void logsOnAndAnswersAnOrderOverTcp() throws Exception {
        // A port the OS reported free, so the test does not depend on 9880 being unused.
        int port = freePort();
        AbstractFIXYouNetty acceptor = ExampleAcceptor.start(port);
        try (Socket socket = new Socket("127.0.0.1", port)) {
            OutputStream out = socket.getOutputStream();
            InputStream in = socket.getInputStream();
            // fix computes BodyLength and CheckSum over the '|' form; SOH replaces '|' only for
            // the bytes sent.
            out.write(fix("35=A|" + header(1) + "98=0|108=30|").replace('|', '\1').getBytes(US_ASCII));
            String logon = readMessage(in);
            // The logon answer goes from SERVER to CLIENT as the acceptor's own 34=1 and repeats
            // EncryptMethod 0 and HeartBtInt 30.
            assertTrue(logon.contains("|35=A|49=SERVER|56=CLIENT|34=1|") && logon.contains("|98=0|108=30|"), logon);
            // The order uses 34=2, the number the acceptor expects after the logon.
            out.write(fix("35=D|" + header(2) + "11=C1|21=1|55=ABC|54=1|38=100|40=1|").replace('|', '\1').getBytes(US_ASCII));
            String report = readMessage(in);
            // The report is the acceptor's second outgoing message and copies ClOrdID C1 from the
            // order.
            assertTrue(report.contains("|35=8|49=SERVER|56=CLIENT|34=2|") && report.contains("|11=C1|"), report);
        } finally {
            // In finally, so the acceptor is stopped and the port freed even when an assertion
            // fails.
            acceptor.stop();
        }
    }

    @Test
    void closesOnUnknownSessionOrAFirstMessageOtherThanLogon() {
        EmbeddedChannel unknown = channel(new FixSpec());
        // The CompIDs OTHER and SERVER match no configured session.
        send(unknown, "35=A|49=OTHER|56=SERVER|34=1|52=20260101-00:00:00|98=0|108=30|");
        // A second channel on the same engine, whose first message is an order rather than a
        // logon.
        EmbeddedChannel notLogon = new EmbeddedChannel(component.channelInitializer());
        send(notLogon, "35=D|" + header(1));
        assertFalse(unknown.isOpen());
        assertFalse(notLogon.isOpen());
        // Neither channel wrote anything before closing, so both reads give empty text.
        assertEquals("", readOutbound(unknown) + readOutbound(notLogon));
    }

    @Test
    void rejectsAMessageLackingAHeaderField() {
        EmbeddedChannel channel = loggedOn(new FixSpec());
        // SendingTime (52) is left out; the reject names RefSeqNum 45=2 and the missing tag in
        // Text 58.
        send(channel, "35=D|49=CLIENT|56=SERVER|34=2|11=A|");
        String out = readOutbound(channel);
        assertTrue(out.contains("|35=3|") && out.contains("|45=2|58=Required tag missing: 52|"), out);
        // A rejected message never reaches the listener.
        assertTrue(received.isEmpty());
    }

    @Test
    void asksForResendWhenSeqNumIsTooHigh() {
        EmbeddedChannel channel = loggedOn(new FixSpec());
        // Expected 2 but got 5: the acceptor asks for 2 onward with EndSeqNo 0, and the order is
        // not delivered.
        send(channel, "35=D|" + header(5));
        String out = readOutbound(channel);
        assertTrue(out.contains("|35=2|") && out.contains("|7=2|16=0|"), out);
        assertTrue(received.isEmpty());
    }

    @Test
    void logsOutWhenSeqNumIsTooLowUnlessPossDup() {
        EmbeddedChannel channel = loggedOn(new FixSpec());
        // PossDupFlag 43=Y on an already seen number makes the message dropped with no answer, and
        // the channel stays open.
        send(channel, "35=D|" + header(1) + "43=Y|");
        assertEquals("", readOutbound(channel));
        assertTrue(channel.isOpen());
        // The same number without 43=Y ends the session with a Logout naming the expected and
        // received numbers.
        send(channel, "35=D|" + header(1));
        String out = readOutbound(channel);
        assertTrue(out.contains("|35=5|") && out.contains("|58=MsgSeqNum too low, expecting 2 but received 1|"), out);
        assertFalse(channel.isOpen());
        assertTrue(received.isEmpty());
    }

    @Test
    void rejectsASendingTimeTooFarFromTheClock() {
        EmbeddedChannel channel = loggedOn(new FixSpec());
        // A SendingTime 121 seconds in the past must be rejected as inaccurate.
        send(channel, "35=D|" + header(2, Instant.now().minusSeconds(121)));
        String out = readOutbound(channel);
        assertTrue(out.contains("|35=3|") && out.contains("|58=SendingTime accuracy problem|"), out);
        assertTrue(received.isEmpty());
    }

    @Test
    void refusesABadAcceptorConfiguration() {
        // An empty builder leaves port 0 and no sessions, and both problems must appear in one
        // exception message.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> AbstractFIXYouNetty.create(FIXYouConfiguration.builder().build(), message -> { }));
        assertTrue(e.getMessage().contains("acceptorListenPort must be in 1..65535, not 0")
                && e.getMessage().contains("an acceptor needs at least one session"), e.getMessage());
    }
}
