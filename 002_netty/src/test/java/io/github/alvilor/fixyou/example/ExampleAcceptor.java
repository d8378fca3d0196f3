/*
 * Starts an acceptor engine for one FIX.4.0 session and serves as its listener, answering each
 * NewOrderSingle with an ExecutionReport built from a pooled message. start puts the engine into
 * the listener before starting it, because onFixMessage needs the engine's pool; main and the
 * tests both go through start.
 */
package io.github.alvilor.fixyou.example;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.github.alvilor.fixyou.fix40.FixSpec;
import io.github.alvilor.fixyou.model.FixMessage;
import io.github.alvilor.fixyou.netty.AbstractFIXYouNetty;
import io.github.alvilor.fixyou.netty.AbstractNettyAwareFixMessageListener;
import io.github.alvilor.fixyou.session.SessionID;

import java.util.concurrent.atomic.AtomicLong;

/**
 * An acceptor for FIX.4.0 SERVER/CLIENT that answers each NewOrderSingle (35=D) with an ExecutionReport
 * (35=8). Run: see the README.
 */
public class ExampleAcceptor extends AbstractNettyAwareFixMessageListener {

    /**
     * Source of OrderID and ExecID numbers, incremented atomically so ids stay distinct if orders
     * arrive on more than one thread.
     */
    private final AtomicLong ids = new AtomicLong();
    private AbstractFIXYouNetty engine;

    public static void main(String[] args) throws Exception {
        // Port from the first argument, else 9880; a non-numeric argument throws
        // NumberFormatException.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9880;
        start(port);
        System.out.println("Acceptor for FIX.4.0 SERVER/CLIENT listening on port " + port);
    }

    public static AbstractFIXYouNetty start(int port) throws Exception {
        ExampleAcceptor listener = new ExampleAcceptor();
        // The engine is stored before start, so it is already there when the first order arrives.
        listener.engine = AbstractFIXYouNetty.create(FIXYouConfiguration.builder()
                .acceptorListenPort(port)
                .fixSpec(new FixSpec())
                .session(new SessionID("FIX.4.0", "SERVER", "CLIENT"))
                .build(), listener);
        // Blocks until start completes, so the port is listening when start returns.
        listener.engine.start().get();
        return listener.engine;
    }

    @Override
    public void onFixMessage(FixMessage order) {
        // contentEquals compares by content, since the field comes back as a CharSequence; every
        // other message type is ignored.
        if (!"D".contentEquals(order.getCharSequenceValue(35))) {
            return;
        }
        // The first order gets 37=O1 and 17=E1, the second O2 and E2.
        long id = ids.incrementAndGet();
        FixMessage report = engine.getFixYouNettyComponent().fixMessageObjectPool().get();
        report.setCharSequenceValue(35, "8");
        report.setCharSequenceValue(37, "O" + id);
        report.setCharSequenceValue(17, "E" + id);
        report.setCharSequenceValue(20, "0");
        report.setCharSequenceValue(39, "0");
        // ClOrdID, Symbol, Side and OrderQty are copied only when the order has them.
        for (int fieldNumber : new int[]{11, 55, 54, 38}) {
            if (order.isValueSet(fieldNumber)) {
                report.setCharSequenceValue(fieldNumber, order.getCharSequenceValue(fieldNumber));
            }
        }
        // LastShares, LastPx, CumQty and AvgPx are all zero for a new order with no fills.
        report.setLongValue(32, 0);
        report.setLongValue(31, 0);
        report.setLongValue(14, 0);
        report.setLongValue(6, 0);
        // The report carries no header fields here; the tests see 49=SERVER, 56=CLIENT and 34=2 on
        // it, so the outbound path fills them in.
        getChannel().writeAndFlush(report);
    }
}
