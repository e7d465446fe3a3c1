package com.zenvilio.zenvilio;

import com.zenvilio.zenvilio.util.Utils;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.baja.space.BComponentSpace;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;

/**
 * The test's end of the serial line: a localhost TCP port that the network's
 * communicator connects to. The test plays the controllers: it sends frames and
 * reads the requests the driver puts on the line (unescaped).
 */
public class LoopbackLine
{
  private final ServerSocket server;
  private final BlockingQueue<byte[]> requests = new LinkedBlockingQueue<byte[]>();
  private volatile Socket socket;
  public final BComponentSpace space;
  public final BZenvilioNetwork network = new BZenvilioNetwork();

  /** A started station whose network is on this line. */
  public LoopbackLine() throws IOException
  {
    // Port 0 takes a free port on the loopback address. The backlog is 1 because the communicator
    // is the only client.
    server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    Thread t = new Thread("loopback")
    {
      public void run() { serve(); }
    };
    // Daemon, so a blocked accept never keeps the test JVM alive.
    t.setDaemon(true);
    t.start();
    BComponent root = new BComponent();
    space = new BComponentSpace(root);
    ((BComplex)network.get("serialPortConfig")).set("portName", BString.make("localhost:" + server.getLocalPort()));
    root.add("ZenvilioNetwork", network);
    space.start();
  }

  private void serve()
  {
    try
    {
      // Accepting again after each disconnect lets the communicator close and reopen its port.
      while (true)
      {
        Socket s = server.accept();
        socket = s;
        InputStream in = s.getInputStream();
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0)
        {
          // Bytes before a 0x7F start byte are dropped.
          if (frame.size() == 0 && b != 0x7F) continue;
          frame.write(b);
          byte[] raw = Utils.unescapeMessage(frame.toByteArray(), frame.size());
          // The length field plus 7 is the frame size for both header forms. A frame ending on a
          // byte that masks to 'A' is not taken yet, since 'A' can begin an escape and the next
          // byte may belong to it.
          if (raw.length >= 7 && raw.length == ((raw[4] & 0xFF) << 8) + (raw[5] & 0xFF) + 7 && (b & 0x5F) != 'A')
          {
            requests.add(raw);
            frame.reset();
          }
        }
        // Cleared so isConnected reports the closed port.
        socket = null;
      }
    }
    catch (IOException e)
    {
    }
  }

  public boolean isConnected() { return socket != null; }

  public void send(byte[] frame) throws IOException
  {
    // Waits up to 5 s for the communicator to connect before writing.
    long end = System.currentTimeMillis() + 5000;
    while (socket == null && System.currentTimeMillis() < end) sleep(20);
    OutputStream out = socket.getOutputStream();
    out.write(frame);
    out.flush();
  }

  /** The next request the driver sends (unescaped), or null after the timeout. */
  public byte[] nextRequest(long ms) throws InterruptedException
  {
    return requests.poll(ms, TimeUnit.MILLISECONDS);
  }

  public void close() throws IOException
  {
    space.stop();
    server.close();
    Socket s = socket;
    if (s != null) s.close();
  }

  public static void sleep(long ms)
  {
    try { Thread.sleep(ms); }
    catch (InterruptedException e) { throw new RuntimeException(e); }
  }

  /** Waits until the condition holds (at most 5 s). */
  public static boolean await(Condition c)
  {
    long end = System.currentTimeMillis() + 5000;
    while (System.currentTimeMillis() < end)
    {
      if (c.holds()) return true;
      sleep(20);
    }
    // One last check after the deadline, so a condition that comes true during the final sleep
    // still counts.
    return c.holds();
  }

  public interface Condition
  {
    boolean holds();
  }
}
