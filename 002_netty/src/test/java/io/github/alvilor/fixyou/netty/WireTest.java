/*
 * Checks the wire format: outgoing field order with and without a FixSpec, splitting of inbound
 * bytes that arrive joined or cut, sending on a session's first channel after a second logon, and
 * that a released message goes back empty to the pool.
 */
package io.github.alvilor.fixyou.netty;

import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.fix40.FixSpec;
import io.netty.channel.embedded.EmbeddedChannel;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WireTest extends FixTestSupport {

    @Test
    void writesFieldsInTheOrderSetWithComputedBodyLengthAndCheckSum() {
        // With no FixSpec, body fields go out in the order they were set, before the header fields
        // the engine adds.
        EmbeddedChannel channel = loggedOn(null);
        sendOrder(channel);
        String out = readOutbound(channel);
        // SendingTime is copied from the output, so the comparison covers every other byte,
        // BodyLength and CheckSum included.
        assertEquals(fix("35=D|55=X|11=Y|49=SERVER|56=CLIENT|34=2|52=" + value(out, 52) + "|"), out);
    }

    @Test
    void writesFieldsInFixSpecOrder() {
        EmbeddedChannel channel = loggedOn(new FixSpec());
        sendOrder(channel);
        String out = readOutbound(channel);
        // With the FIX.4.0 spec the header comes first and 11 goes before 55, whatever order they
        // were set in.
        assertEquals(fix("35=D|49=SERVER|56=CLIENT|34=2|52=" + value(out, 52) + "|11=Y|55=X|"), out);
    }

    @Test
    void flushesAChannelOfTheSessionAfterASecondLoggedOn() {
        EmbeddedChannel first = loggedOn(null);
        // A second channel logs on as the same session; the order written on the first must still
        // go out.
        EmbeddedChannel second = new EmbeddedChannel(component.channelInitializer());
        send(second, "35=A|" + header(1) + "98=0|108=30|");
        readOutbound(second);
        sendOrder(first);
        String out = readOutbound(first);
        assertTrue(out.contains("|35=D|"), out);
    }

    @Test
    void cutsJoinedAndSplitMessages() {
        EmbeddedChannel channel = loggedOn(new FixSpec());
        String split = fix("35=D|" + header(4) + "11=C|");
        // Two whole messages in one buffer, then a third cut after 20 characters, must reach the
        // listener as three messages in order.
        channel.writeInbound(bytes(fix("35=D|" + header(2) + "11=A|") + fix("35=D|" + header(3) + "11=B|")));
        channel.writeInbound(bytes(split.substring(0, 20)));
        channel.writeInbound(bytes(split.substring(20)));
        assertEquals(List.of("D2", "D3", "D4"), received);
    }

    @Test
    void releasedMessageReturnsEmptyToItsPool() {
        channel(null);
        AbstractPoolableFixMessage message = component.fixMessageObjectPool().get();
        message.setCharSequenceValue(58, "text");
        // release gives the message back to its pool cleared, so the next get returns the same
        // object without field 58.
        message.release();
        AbstractPoolableFixMessage again = component.fixMessageObjectPool().get();
        assertSame(message, again);
        assertFalse(again.isValueSet(58));
    }
}
