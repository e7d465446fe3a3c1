// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddfSerial.comm.singleTransaction;

import com.tridium.ddf.clock.BDdfScheduler;
import com.tridium.ddf.comm.BDdfCommunicator;
import com.tridium.ddf.comm.IDdfDataFrame;
import com.tridium.ddf.comm.defaultComm.BDdfReceiver;
import com.tridium.ddf.comm.defaultComm.BDdfUnsolicitedMgr;
import com.tridium.ddf.comm.req.BDdfPingRequest;
import com.tridium.ddf.comm.req.BIDdfRequest;
import com.tridium.ddf.comm.req.BIDdfWriteRequest;
import com.tridium.ddf.comm.req.IDdfPingable;
import com.tridium.ddf.comm.req.IDdfWritable;
import com.tridium.ddf.comm.rsp.BIDdfResponse;
import com.tridium.ddfSerial.BDdfSerialNetwork;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import javax.baja.driver.point.BProxyExt;
import javax.baja.log.Log;
import javax.baja.sys.Action;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Clock;
import javax.baja.sys.Property;
import javax.baja.util.Worker;

/**
 * Single-transaction communicator on a serial line: one request at a time, each
 * waiting for the received frame that answers it. started() opens the network's
 * serial port (here host:port of a TCP endpoint on this machine that stands in for
 * the line) and starts the receiver and the worker; stopped() closes and stops them.
 */
public class BDdfSerialSitCommunicator extends BDdfCommunicator
{
  public static final Property responseTimeout = newProperty(0, BRelTime.makeSeconds(2), null);
  public static final Property retries = newProperty(0, 1, null);
  public static final Action requeue = newAction(0, null);

  protected Worker communicationWorker;
  protected Vector requeueList = new Vector();
  protected Clock.Ticket requeueTicket;

  private final LinkedBlockingQueue<Runnable> jobs = new LinkedBlockingQueue<Runnable>();
  private final List<BIDdfRequest> queued = new ArrayList<BIDdfRequest>();
  private final Object transaction = new Object();
  private BIDdfRequest pending;
  private BIDdfResponse answer;
  private volatile Socket socket;
  private volatile Thread line;

  public BDdfSerialNetwork getDdfSerialNetwork() { return (BDdfSerialNetwork)getParent(); }

  public Worker getWorker()
  {
    if (communicationWorker == null) communicationWorker = new Worker(jobs);
    return communicationWorker;
  }

  public String getWorkerThreadName() { return "DdfComm:" + getDdfSerialNetwork().getNavName(); }

////////////////////////////////////////////////////////////////
// Line
////////////////////////////////////////////////////////////////

  public void started() throws Exception
  {
    if (line != null) return;
    final String portName = getDdfSerialNetwork().getSerialPortConfig().getPortName();
    Thread t = new Thread("DdfLine:" + portName)
    {
      public void run() { runLine(this, portName); }
    };
    t.setDaemon(true);
    line = t;
    t.start();
    startWorker();
  }

  public void stopped() throws Exception
  {
    Thread t = line;
    line = null;
    getWorker().stop();
    closeSocket();
    if (t != null) t.interrupt();
  }

  /** Opens the line, receives until it ends, and opens it again while the communicator is started. */
  private void runLine(Thread self, String portName)
  {
    Log log = Log.getLog("ddf");
    int colon = portName.lastIndexOf(':');
    while (line == self)
    {
      try
      {
        Socket s = new Socket();
        // Unlike the Niagara class, which opens a serial port by its name, this stub needs the
        // port name as host:port; a name with no colon throws inside the try, is only traced, and
        // the loop tries again after 2 seconds.
        s.connect(new InetSocketAddress(portName.substring(0, colon), Integer.parseInt(portName.substring(colon + 1))), 3000);
        socket = s;
        log.message("serial port " + portName + " open");
        ((BDdfReceiver)get("receiver")).receive(s.getInputStream(), this);
      }
      catch (Exception e)
      {
        if (line == self) log.trace("serial port " + portName + ": " + e);
      }
      if (socket != null && line == self) log.message("serial port " + portName + " closed");
      closeSocket();
      try { Thread.sleep(2000); }
      catch (InterruptedException e) { break; }
    }
  }

  private void closeSocket()
  {
    Socket s = socket;
    socket = null;
    if (s != null) try { s.close(); } catch (IOException e) {}
  }

////////////////////////////////////////////////////////////////
// Requests
////////////////////////////////////////////////////////////////

  protected void startWorker()
  {
    getWorker().start(getWorkerThreadName());
  }

  /** Write requests may be coalesced with a queued one; the rest are queued for the worker. */
  public void communicate(final BIDdfRequest req)
  {
    synchronized (queued)
    {
      if (req instanceof BIDdfWriteRequest && coalesceWrites((BIDdfWriteRequest)req) && coalesceWrite((BIDdfWriteRequest)req)) return;
      queued.add(req);
    }
    jobs.add(new Runnable()
    {
      public void run()
      {
        synchronized (queued) { queued.remove(req); }
        doCommunicate(req);
      }
    });
  }

  protected boolean coalesceWrites(BIDdfWriteRequest req) { return true; }

  /** True when a queued write of the same kind for the same source will send the newer value. */
  protected boolean coalesceWrite(BIDdfWriteRequest req)
  {
    IDdfWritable[] src = req.getWritableSource();
    if (src == null || src.length == 0) return false;
    synchronized (queued)
    {
      for (BIDdfRequest q : queued)
        if (q.getClass() == req.getClass() && ((BIDdfWriteRequest)q).getWritableSource() != null
            && ((BIDdfWriteRequest)q).getWritableSource().length > 0 && ((BIDdfWriteRequest)q).getWritableSource()[0] == src[0]) return true;
    }
    return false;
  }

  /** Access to the line: granted while it is open. */
  protected boolean grantAccess(BIDdfRequest req) { return socket != null; }

  protected void requeue(BIDdfRequest req)
  {
    synchronized (requeueList) { requeueList.addElement(req); }
    if (requeueTicket == null || requeueTicket.isExpired()) requeueTicket = BDdfScheduler.INSTANCE.schedule(this, 1000L, requeue, null);
  }

  /** Hands the requeued requests back to communicate(). */
  public void doRequeue()
  {
    Object[] list;
    synchronized (requeueList) { list = requeueList.toArray(); requeueList.clear(); }
    for (Object r : list) communicate((BIDdfRequest)r);
  }

  /** Sends one request and waits for its answer; retries on timeout, then gives up. */
  public void doCommunicate(BIDdfRequest req)
  {
    if (!grantAccess(req)) { requeue(req); return; }
    byte[] bytes = req.toByteArray();
    if (bytes == null) return;
    long timeout = ((BRelTime)get(responseTimeout)).getMillis();
    for (int attempt = 0; attempt <= getInt(retries); attempt++)
    {
      BIDdfResponse rsp = transact(req, bytes, timeout);
      if (rsp != null) { answered(req); return; }
    }
    Log.getLog("ddf").trace("no answer to " + req.getType());
    if (req instanceof BDdfPingRequest && ((BDdfPingRequest)req).getPingableSource() != null)
      for (IDdfPingable p : ((BDdfPingRequest)req).getPingableSource()) p.pingFail("No response");
  }

  private BIDdfResponse transact(BIDdfRequest req, byte[] bytes, long timeout)
  {
    synchronized (transaction)
    {
      pending = req;
      answer = null;
    }
    try
    {
      Socket s = socket;
      if (s == null) return null;
      OutputStream out = s.getOutputStream();
      out.write(bytes);
      out.flush();
      long end = System.currentTimeMillis() + timeout;
      synchronized (transaction)
      {
        while (answer == null && System.currentTimeMillis() < end) transaction.wait(Math.max(1, end - System.currentTimeMillis()));
        return answer;
      }
    }
    catch (IOException e) { return null; }
    catch (InterruptedException e) { return null; }
    finally
    {
      synchronized (transaction) { pending = null; }
    }
  }

  private void answered(BIDdfRequest req)
  {
    if (req instanceof BIDdfWriteRequest && ((BIDdfWriteRequest)req).getAutoWriteOk() && ((BIDdfWriteRequest)req).getWritableSource() != null)
      for (IDdfWritable w : ((BIDdfWriteRequest)req).getWritableSource())
        if (w instanceof BProxyExt) ((BProxyExt)w).writeOk(w.getWriteValue());
    if (req instanceof BDdfPingRequest && ((BDdfPingRequest)req).getPingableSource() != null && ((BDdfPingRequest)req).getAutoPingOk())
      for (IDdfPingable p : ((BDdfPingRequest)req).getPingableSource()) p.pingOk();
  }

  /** A frame answers the request in progress when its processReceive() says so; else it is unsolicited. */
  public void frameReceived(IDdfDataFrame frame)
  {
    BIDdfRequest req;
    synchronized (transaction) { req = pending; }
    if (req != null)
    {
      BIDdfResponse rsp = null;
      try { rsp = req.processReceive(frame); }
      catch (Exception e) { Log.getLog("ddf").trace("response error: " + e); }
      if (rsp != null)
      {
        synchronized (transaction)
        {
          if (pending == req) { answer = rsp; transaction.notifyAll(); }
        }
        return;
      }
    }
    try { ((BDdfUnsolicitedMgr)get("unsolicitedMgr")).processUnsolicitedFrame(frame); }
    catch (Exception e) { Log.getLog("ddf").trace("unsolicited frame dropped: " + e); }
  }
}
