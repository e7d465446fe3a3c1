// Stand-in for Zenvilio/IZAC field controllers on a serial bus (not part of the driver): a localhost TCP server that plays the controllers.
// The TCP endpoint stands in for the serial line, as a serial device server would; the driver connects as a TCP client.
// Frames follow the driver's classes (util/Utils, comm/BZenvilioReceiver, comm/req/*, comm/rsp/*).
// Usage: java -cp stubs/target/classes standin.ControllerStandIn PORT UNIT[=s1,s2,...] [UNIT[=...]] ... [--period MS]
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays a set of numbered controller units over a loopback TCP server, accepting one client
 * connection at a time and answering its binary requests from in-memory per-unit state. Incoming
 * bytes are framed by a 0x7F start byte, a two-byte length and an additive checksum; any byte
 * whose value masked with 0x5F equals 'A' is followed by one padding byte, which the reader drops
 * and the sender inserts. Frames addressed to a known unit are dispatched by type to set a point
 * value, read or write forced flags, or trigger, cancel or query an input override, and each
 * handled request is answered with a frame back to its origin. A second thread sends two value
 * frames for every unit each period, and sends them at once when a client connects, because the
 * accept thread sets publishNow and notifies the wake monitor. The units map and each Unit are
 * locked while read or changed, and every write to the socket goes through the synchronized send,
 * which gives up on the connection when a write fails.
 */
public class ControllerStandIn {
    /** State of one controller unit; arrays are indexed from 0 (item 1 = index 0). */
    public static class Unit {
        public final int number;
        public final double[] inputs = new double[8];
        public final boolean[] inputOverridden = new boolean[8];
        public final int[] overrideMinutes = new int[8];
        public final double[] virtuals = new double[16];
        public final double[] analogOut = new double[8];
        public final boolean[] digitalOut = new boolean[8];
        public final boolean[] inputForced = new boolean[8];
        public final boolean[] outputForced = new boolean[8];
        public final boolean[] outputForcedValues = new boolean[8];
        public final boolean[] pwmForced = new boolean[8];
        public final int[] pwmForcedValues = new int[8];

        public Unit(int number) {
            this.number = number;
        }
    }

    private final int port;
    private final int periodMs;
    private final Map<Integer, Unit> units = new LinkedHashMap<Integer, Unit>();
    private final Object wake = new Object();
    private boolean publishNow;
    private volatile boolean running;
    private ServerSocket server;
    private Socket client;
    private volatile OutputStream out;

    public ControllerStandIn(int port, int periodMs) {
        this.port = port;
        this.periodMs = periodMs;
    }

    public Unit addUnit(int number) {
        if (number < 1 || number > 1000) throw new IllegalArgumentException("unit number must be 1..1000: " + number);
        Unit u = new Unit(number);
        synchronized (units) {
            units.put(number, u);
        }
        return u;
    }

    public void start() throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        running = true;
        System.out.println("listening on 127.0.0.1:" + server.getLocalPort() + ", units " + units.keySet() + ", period " + periodMs + " ms");
        Thread[] threads = {
            new Thread(new Runnable() { public void run() { acceptLoop(); } }, "standin-accept"),
            new Thread(new Runnable() { public void run() { publishLoop(); } }, "standin-publish") };
        for (Thread t : threads) {
            t.setDaemon(true);
            t.start();
        }
    }

    public void stop() {
        running = false;
        closeQuietly(server);
        closeQuietly(client);
        synchronized (wake) {
            wake.notifyAll();
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException e) { /* ignore */ }
    }

    // ---------------------------------------------------------------- connection

    private void acceptLoop() {
        while (running) {
            Socket s;
            try {
                s = server.accept();
            } catch (IOException e) {
                if (running) System.out.println("accept failed: " + e);
                return;
            }
            System.out.println("client connected from " + s.getRemoteSocketAddress());
            try {
                synchronized (this) {
                    client = s;
                    out = s.getOutputStream();
                }
                synchronized (wake) {
                    publishNow = true;
                    wake.notifyAll();
                }
                readFrames(new BufferedInputStream(s.getInputStream()));
            } catch (IOException e) {
                // connection dropped
            } finally {
                synchronized (this) {
                    out = null;
                    client = null;
                }
                closeQuietly(s);
                System.out.println("connection closed");
            }
        }
    }

    /** Reads escaped frames starting at 0x7F; unescapes as it goes, checks length and checksum. */
    private void readFrames(InputStream in) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        boolean inFrame = false;
        boolean dropNext = false;
        int b;
        while ((b = in.read()) != -1) {
            if (!inFrame) {
                if (b != 0x7F) continue;
                inFrame = true;
                dropNext = false;
                frame.reset();
            }
            if (dropNext) {
                dropNext = false;
                continue;
            }
            frame.write(b);
            if ((b & 0x5F) == 'A') dropNext = true;
            byte[] f = frame.toByteArray();
            if (f.length < 7) continue;
            int length = ((f[4] & 0xFF) << 8) | (f[5] & 0xFF);
            if (length <= 1050 && f.length < length + 7) continue;
            inFrame = false;
            if (length > 1050) continue;
            byte sum = 0;
            for (int i = 0; i < f.length - 1; i++) sum += f[i];
            if (sum != f[f.length - 1]) System.out.println("bad checksum, frame ignored");
            else handleFrame(f);
        }
    }

    // ---------------------------------------------------------------- requests

    private void handleFrame(byte[] f) {
        int org = f[1] & 0xFF;
        int dst = f[2] & 0xFF;
        int type = f[3] & 0xFF;
        int start = 6;
        int len = ((f[4] & 0xFF) << 8) | (f[5] & 0xFF);
        if (org == 0 && dst == 0 && len >= 5) {
            type += (f[6] & 0xFF) << 8;
            org = ((f[7] & 0xFF) << 8) | (f[8] & 0xFF);
            dst = ((f[9] & 0xFF) << 8) | (f[10] & 0xFF);
            start = 11;
            len -= 5;
        }
        Unit u;
        synchronized (units) {
            u = units.get(dst);
        }
        if (u == null) return;
        byte[] d = new byte[len];
        System.arraycopy(f, start, d, 0, len);
        byte[] answer = null;
        int answerType = 0;
        String text;
        synchronized (u) {
            if (type == 0x65 && len >= 4) {
                text = set(u, ((d[0] & 0xFF) << 8) | (d[1] & 0xFF), ((d[2] << 8) | (d[3] & 0xFF)) / 8.0);
                answerType = 0xE5;
                answer = new byte[] { d[0], d[1], d[2], d[3] };
            } else if (type == 0x1C) {
                answer = new byte[12];
                for (int i = 0; i < 8; i++) {
                    if (u.inputForced[i]) answer[0] |= 0x80 >> i;
                    if (u.outputForced[i]) answer[1] |= 0x80 >> i;
                    if (u.outputForcedValues[i]) answer[2] |= 0x80 >> i;
                    if (u.pwmForced[i]) answer[3] |= 0x80 >> i;
                    answer[4 + i] = (byte) u.pwmForcedValues[i];
                }
                answerType = 0x9C;
                text = "get forced";
            } else if (type == 0x3E && len >= 12) {
                for (int i = 0; i < 8; i++) {
                    u.inputForced[i] = (d[0] & (0x80 >> i)) != 0;
                    u.outputForced[i] = (d[1] & (0x80 >> i)) != 0;
                    u.outputForcedValues[i] = (d[2] & (0x80 >> i)) != 0;
                    u.pwmForced[i] = (d[3] & (0x80 >> i)) != 0;
                    u.pwmForcedValues[i] = d[4 + i] & 0xFF;
                }
                answer = new byte[0];
                answerType = 0xBE;
                text = "put forced " + toHex(d);
            } else if (type == 0x63 && len >= 3) {
                int i = (((d[0] & 0xFF) << 8) | (d[1] & 0xFF)) & 7;
                int action = d[2] & 0xFF;
                if (action == 1) {
                    u.inputOverridden[i] = true;
                    u.overrideMinutes[i] = 60;
                } else if (action == 0) {
                    u.inputOverridden[i] = false;
                    u.overrideMinutes[i] = 0;
                }
                answer = new byte[] { d[0], d[1], (byte) (u.inputOverridden[i] ? 1 : 0), (byte) u.overrideMinutes[i] };
                answerType = 0xE3;
                text = "override s" + (i + 1) + (action == 1 ? " trigger" : action == 0 ? " cancel" : " query")
                    + " -> " + (u.inputOverridden[i] ? "overridden, " + u.overrideMinutes[i] + " min" : "not overridden");
            } else {
                text = "unhandled request type 0x" + Integer.toHexString(type) + " data " + toHex(d) + ", no answer";
            }
        }
        System.out.println("unit " + u.number + ": " + text);
        if (answer != null) send(frame(u.number, org, answerType, answer));
    }

    /** Applies a set request; address layout as Utils.makeAddress. */
    private static String set(Unit u, int address, double value) {
        int pointType = address >> 13;
        int i = address & 7;
        String what = "set " + (pointType == 3 ? "v" + (i + 9) : new String[] { "s", "s", "v", "", "ao", "do", "", "" }[pointType] + (i + 1));
        switch (pointType) {
            case 0: case 1: u.inputs[i] = value; break;
            case 2: u.virtuals[i] = value; break;
            case 3: u.virtuals[8 + i] = value; break;
            case 4: u.analogOut[i] = value; break;
            case 5: u.digitalOut[i] = value != 0; return what + " = " + (value != 0);
            default: return "set on unknown point type " + pointType + " ignored";
        }
        return what + " = " + value;
    }

    // ---------------------------------------------------------------- publications

    private void publishLoop() {
        while (running) {
            synchronized (wake) {
                try {
                    if (!publishNow) wake.wait(periodMs);
                } catch (InterruptedException e) {
                    return;
                }
                publishNow = false;
            }
            List<Unit> list;
            synchronized (units) {
                list = new ArrayList<Unit>(units.values());
            }
            for (Unit u : list) {
                if (out == null) break;
                byte[] values;
                byte[] ext = new byte[18];
                synchronized (u) {
                    values = new byte[73];
                    for (int i = 0; i < 8; i++) {
                        boolean d = u.outputForced[i] ? u.outputForcedValues[i] : u.digitalOut[i];
                        if (d) values[0] |= 0x80 >> i;
                        if (u.outputForced[i]) values[1] |= 0x80 >> i;
                        if (u.inputOverridden[i]) values[2] |= 0x80 >> i;
                        double ao = u.pwmForced[i] ? u.pwmForcedValues[i] : u.analogOut[i];
                        put16(values, 9 + 2 * i, u.inputs[i]);
                        put16(values, 25 + 2 * i, u.inputs[i]);
                        put16(values, 41 + 2 * i, u.virtuals[i]);
                        put16(values, 57 + 2 * i, ao);
                        put16(ext, 2 + 2 * i, u.virtuals[8 + i]);
                    }
                    for (int i = 5; i < 9; i++) values[i] = (byte) 0xFF;
                    ext[0] = (byte) 0xFF;
                }
                send(frame(u.number, 0, 0x47, values));
                send(frame(u.number, 0, 0x6F, ext));
            }
        }
    }

    private static void put16(byte[] b, int at, double value) {
        long v = Math.max(-32768, Math.min(32767, Math.round(value * 8)));
        b[at] = (byte) (v >> 8);
        b[at + 1] = (byte) v;
    }

    // ---------------------------------------------------------------- framing

    /** Builds an unescaped frame; the extended header is used when the unit (origin) is above 255. */
    static byte[] frame(int org, int dst, int type, byte[] data) {
        boolean extended = org > 255 || dst > 255;
        int len = data.length + (extended ? 5 : 0);
        byte[] f = new byte[len + 7];
        f[0] = 0x7F;
        f[1] = (byte) (extended ? 0 : org);
        f[2] = (byte) (extended ? 0 : dst);
        f[3] = (byte) type;
        f[4] = (byte) (len >> 8);
        f[5] = (byte) len;
        int at = 6;
        if (extended) {
            byte[] h = { (byte) (type >> 8), (byte) (org >> 8), (byte) org, (byte) (dst >> 8), (byte) dst };
            System.arraycopy(h, 0, f, 6, 5);
            at = 11;
        }
        System.arraycopy(data, 0, f, at, data.length);
        byte sum = 0;
        for (int i = 0; i < f.length - 1; i++) sum += f[i];
        f[f.length - 1] = sum;
        return f;
    }

    /** Escapes (a space after every byte with (b & 0x5F) == 'A') and writes; the only writer of the socket. */
    private synchronized void send(byte[] f) {
        if (out == null) return;
        ByteArrayOutputStream esc = new ByteArrayOutputStream(f.length + 8);
        for (byte b : f) {
            esc.write(b);
            if ((b & 0x5F) == 'A') esc.write(' ');
        }
        try {
            out.write(esc.toByteArray());
            out.flush();
        } catch (IOException e) {
            out = null;
            closeQuietly(client);
        }
    }

    private static String toHex(byte[] d) {
        StringBuilder sb = new StringBuilder();
        for (byte b : d) sb.append(String.format("%02x ", b & 0xFF));
        return sb.toString().trim();
    }

    // ---------------------------------------------------------------- main

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: ControllerStandIn PORT UNIT[=s1,s2,...] [UNIT[=...]] ... [--period MS]");
            System.exit(2);
        }
        int period = 5000;
        List<String> unitArgs = new ArrayList<String>();
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("--period") && i + 1 < args.length) period = Integer.parseInt(args[++i]);
            else unitArgs.add(args[i]);
        }
        ControllerStandIn standIn = new ControllerStandIn(Integer.parseInt(args[0]), period);
        for (String a : unitArgs) {
            int eq = a.indexOf('=');
            Unit u = standIn.addUnit(Integer.parseInt(eq < 0 ? a : a.substring(0, eq)));
            if (eq >= 0 && eq + 1 < a.length()) {
                String[] vals = a.substring(eq + 1).split(",");
                for (int i = 0; i < vals.length && i < 8; i++)
                    if (vals[i].trim().length() > 0) u.inputs[i] = Double.parseDouble(vals[i].trim());
            }
        }
        standIn.start();
        Object forever = new Object();
        synchronized (forever) {
            while (true)
                forever.wait();
        }
    }
}
