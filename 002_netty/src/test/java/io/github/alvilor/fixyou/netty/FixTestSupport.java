/*
 * Base for the netty tests: builds an engine per test from FIXYouConfiguration and hands its
 * channel initializer to EmbeddedChannels, so messages go in and out without a socket. Messages
 * are written as '|' text; fix adds BodyLength and CheckSum, bytes turns '|' into SOH, and
 * readOutbound turns it back. channel must run before loggedOn's logon, sendOrder or any new
 * channel built from component, and stopEngine stops the engine after each test.
 */
package io.github.alvilor.fixyou.netty;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.model.FixSpec;
import io.github.alvilor.fixyou.netty.handler.FixYouNettyComponent;
import io.github.alvilor.fixyou.session.SessionID;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;

import static java.nio.charset.StandardCharsets.US_ASCII;

/**
 * An acceptor engine for FIX.4.0 SERVER/CLIENT whose channels are EmbeddedChannels. Messages are written
 * with '|' for SOH.
 */
abstract class FixTestSupport {

    static final SessionID SERVER_SESSION = new SessionID("FIX.4.0", "SERVER", "CLIENT");
    /**
     * Seconds-precision UTC time, the FIX.4.0 form of SendingTime (52).
     */
    private static final DateTimeFormatter SENDING_TIME = DateTimeFormatter.ofPattern("yyyyMMdd-HH:mm:ss").withZone(ZoneOffset.UTC);

    /**
     * What reached the listener: each message's 35 and 34.
     */
    final List<String> received = new CopyOnWriteArrayList<>();
    /**
     * Set by channel; null until a test calls it, which stopEngine checks.
     */
    AbstractFIXYouNetty engine;
    FixYouNettyComponent component;

    @AfterEach
    void stopEngine() {
        if (engine != null) {
            engine.stop();
        }
    }

    EmbeddedChannel channel(FixSpec fixSpec) {
        // The listener records each message as MsgType plus MsgSeqNum, e.g. D3 for an order
        // numbered 3; the engine is not started here, so nothing binds the port.
        engine = AbstractFIXYouNetty.create(FIXYouConfiguration.builder().acceptorListenPort(9880).fixSpec(fixSpec).session(SERVER_SESSION).build(),
                message -> received.add(String.valueOf(message.getCharSequenceValue(35)) + message.getLongValue(34)));
        component = engine.getFixYouNettyComponent();
        return new EmbeddedChannel(component.channelInitializer());
    }

    EmbeddedChannel loggedOn(FixSpec fixSpec) {
        EmbeddedChannel channel = channel(fixSpec);
        // Logon at 34=1; the answer is read and dropped, leaving 2 as the next number each way.
        send(channel, "35=A|" + header(1) + "98=0|108=30|");
        readOutbound(channel);
        return channel;
    }

    void sendOrder(EmbeddedChannel channel) {
        // A pooled order with body fields only; the tests see the engine add the header when it
        // goes out.
        AbstractPoolableFixMessage order = component.fixMessageObjectPool().get();
        order.setCharSequenceValue(35, "D");
        order.setCharSequenceValue(55, "X");
        order.setCharSequenceValue(11, "Y");
        // Written on the outbound path, where the engine numbers and encodes it like any message
        // the application sends.
        channel.writeAndFlush(order);
    }

    static String header(long seqNum) {
        return header(seqNum, Instant.now());
    }

    static String header(long seqNum, Instant sendingTime) {
        // Header in the client's direction: CLIENT to SERVER, the given MsgSeqNum and SendingTime.
        return "49=CLIENT|56=SERVER|34=" + seqNum + "|52=" + SENDING_TIME.format(sendingTime) + "|";
    }

    /**
     * A FIX.4.0 message of the fields, with BodyLength and CheckSum computed here.
     */
    static String fix(String fields) {
        // BodyLength counts every character after '9=N|' up to the CheckSum field, which is
        // exactly the fields; '|' and SOH are one character each, e.g. '35=0|' gives 9=5.
        String message = "8=FIX.4.0|9=" + fields.length() + "|" + fields;
        // CheckSum is the sum of all characters before it modulo 256, taken with SOH in place of
        // '|' since their codes differ; it is padded to three digits, e.g. 7 becomes 007.
        return message + String.format("10=%03d|", message.replace('|', '\1').chars().sum() % 256);
    }

    static ByteBuf bytes(String message) {
        return Unpooled.copiedBuffer(message.replace('|', '\1'), US_ASCII);
    }

    static void send(EmbeddedChannel channel, String fields) {
        channel.writeInbound(bytes(fix(fields)));
    }

    static String readOutbound(EmbeddedChannel channel) {
        // Runs scheduled tasks first, so writes the engine queued on the event loop reach the
        // outbound queue.
        channel.runPendingTasks();
        StringBuilder out = new StringBuilder();
        for (ByteBuf bytes = channel.readOutbound(); bytes != null; bytes = channel.readOutbound()) {
            out.append(bytes.toString(US_ASCII).replace('\1', '|'));
            // Each buffer is released after copying, since reading it out of the channel hands it
            // to the test.
            bytes.release();
        }
        return out.toString();
    }

    static String value(String message, int fieldNumber) {
        // Searching for '|N=' keeps 52 from matching inside 152; start skips the bar, the digits
        // and '=', e.g. 4 characters for 52.
        int start = message.indexOf("|" + fieldNumber + "=") + String.valueOf(fieldNumber).length() + 2;
        return message.substring(start, message.indexOf('|', start));
    }

    static String readMessage(InputStream in) throws IOException {
        StringBuilder message = new StringBuilder();
        // Reads one byte at a time until the text ends with a CheckSum field, so exactly one
        // message is consumed and the next stays in the stream; end of stream returns what was
        // read.
        while (!message.toString().matches("(?s).*\\|10=\\d{3}\\|")) {
            int b = in.read();
            if (b < 0) {
                break;
            }
            // SOH is shown as '|', every other byte as its character.
            message.append(b == 1 ? '|' : (char) b);
        }
        return message.toString();
    }

    static int freePort() throws IOException {
        // Port 0 lets the OS choose; the socket closes on return so the engine can bind the
        // number.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
