/*
 * Checks how the engine answers each administrative message on a logged-on EmbeddedChannel:
 * Heartbeat, TestRequest, ResendRequest, SequenceReset, Reject, Logout and a Logon with
 * ResetSeqNumFlag. Each test asserts on the outbound wire text or on received, the messages that
 * reached the listener.
 */
package io.github.alvilor.fixyou.netty;

import io.github.alvilor.fixyou.fix40.FixSpec;
import io.netty.channel.embedded.EmbeddedChannel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AdminMessagesTest extends FixTestSupport {

    @Test
    void heartbeatIsConsumed() {
        EmbeddedChannel channel = loggedOn(new FixSpec());
        // The heartbeat uses number 2 and is not passed on, so the order at 3 is the only message
        // received.
        send(channel, "35=0|" + header(2));
        send(channel, "35=D|" + header(3));
        assertEquals(List.of("D3"), received);
    }

    @Test
    void testRequestIsAnsweredWithAHeartbeatCarryingItsId() {
        EmbeddedChannel channel = loggedOn(new FixSpec());
        // 112=X must come back on a heartbeat numbered with the acceptor's next outgoing number,
        // 2.
        send(channel, "35=1|" + header(2) + "112=X|");
        String out = readOutbound(channel);
        assertTrue(out.contains("|35=0|49=SERVER|56=CLIENT|34=2|") && out.contains("|112=X|"), out);
    }

    @Test
    void resendRequestGapFillsAdministrativeMessagesAndResendsApplicationOnes() {
        EmbeddedChannel channel = loggedOn(new FixSpec());
        // The order goes out as outgoing 2 after the logon at 1; its SendingTime is kept to check
        // OrigSendingTime later.
        sendOrder(channel);
        String firstSendingTime = value(readOutbound(channel), 52);
        // Resend from 1 with EndSeqNo 0: the logon at 1 comes back as a gap fill jumping to 2, and
        // the order at 2 is sent again with 43=Y and its first SendingTime in 122.
        send(channel, "35=2|" + header(2) + "7=1|16=0|");
        String out = readOutbound(channel);
        assertTrue(out.contains("|35=4|49=SERVER|56=CLIENT|34=1|43=Y|") && out.contains("|36=2|123=Y|"), out);
        assertTrue(out.contains("|35=D|49=SERVER|56=CLIENT|34=2|43=Y|") && out.contains("|122=" + firstSendingTime + "|11=Y|55=X|"), out);
    }

    @Test
    void sequenceResetGapFillSetsTheNextExpectedNumber() {
        EmbeddedChannel channel = loggedOn(new FixSpec());
        // A gap fill from the client sets the next expected number to 5, so the order numbered 5
        // is taken with no ResendRequest.
        send(channel, "35=4|" + header(2) + "123=Y|36=5|");
        send(channel, "35=D|" + header(5));
        assertEquals(List.of("D5"), received);
        assertEquals("", readOutbound(channel));
    }

    @Test
    void rejectIsLogged() {
        EmbeddedChannel channel = loggedOn(new FixSpec());
        // System.err is swapped for a buffer and restored in finally, so later tests print
        // normally.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            send(channel, "35=3|" + header(2) + "45=7|58=Bad field|");
        } finally {
            System.setErr(err);
        }
        // The log names the Reject's RefSeqNum (45) and Text (58); the Reject itself is not passed
        // to the listener.
        assertTrue(log.toString().contains("Reject received for MsgSeqNum 7: Bad field"), log.toString());
        assertTrue(received.isEmpty());
    }

    @Test
    void logoutIsAnsweredThenTheChannelCloses() {
        EmbeddedChannel channel = loggedOn(new FixSpec());
        // The answer uses the acceptor's outgoing 2, and the channel closes after it.
        send(channel, "35=5|" + header(2));
        assertTrue(readOutbound(channel).contains("|35=5|49=SERVER|56=CLIENT|34=2|"));
        assertFalse(channel.isOpen());
    }

    @Test
    void logonWithResetStartsTheNumbersAgainAndEmptiesTheStore() {
        // A first connection sends an order, so the store holds it at outgoing 2.
        sendOrder(loggedOn(new FixSpec()));
        EmbeddedChannel channel = new EmbeddedChannel(component.channelInitializer());
        // 141=Y resets the numbers; the answer also carries 141=Y and starts again at 34=1.
        send(channel, "35=A|" + header(1) + "98=0|108=30|141=Y|");
        String logon = readOutbound(channel);
        assertTrue(logon.contains("|35=A|49=SERVER|56=CLIENT|34=1|") && logon.contains("|141=Y|"), logon);
        // Resending from 1 now yields only a gap fill to 2 and no order, which shows the store was
        // emptied.
        send(channel, "35=2|" + header(2) + "7=1|16=0|");
        String out = readOutbound(channel);
        assertTrue(out.contains("|34=1|43=Y|") && out.contains("|36=2|123=Y|") && !out.contains("35=D"), out);
    }
}
