/*
 * Serial communicator for the Zenvilio network that only lets requests onto the bus during a timed
 * window after the most recent unsolicited message, whose time the unsolicited manager stores in
 * lastUnsolicitedMsg. grantAccess compares the current time against that timestamp and the window
 * properties, and asks the parent network to flag unresponsive devices once the silence passes
 * inactivityTimeout. The other overrides add trace logging around requeueing, write coalescing and
 * each transaction, set a short worker timeout, and batch requeued requests into one scheduled run
 * a second later.
 */
package com.zenvilio.zenvilio.comm;

import com.zenvilio.zenvilio.BZenvilioNetwork;
import com.zenvilio.zenvilio.comm.req.BZenvilioSetRequest;
import com.tridium.ddf.clock.BDdfScheduler;
import com.tridium.ddf.comm.defaultComm.BDdfReceiver;
import com.tridium.ddf.comm.req.BIDdfRequest;
import com.tridium.ddf.comm.req.BIDdfWriteRequest;
import com.tridium.ddfSerial.comm.singleTransaction.BDdfSerialSitCommunicator;

import javax.baja.log.Log;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Worker;

public class BZenvilioCommunicator extends BDdfSerialSitCommunicator
{
    public static final Property receiver =                   newProperty(0, new BZenvilioReceiver(), null);
    public static final Property unsolicitedMgr =             newProperty(0, new BZenvilioUnsolicitedMgr(), null);
    /**
     * Timestamp of the last recognized unsolicited frame, written by BZenvilioUnsolicitedMgr;
     * grantAccess measures the transmit window from it, and its default is the time
     * BAbsTime.make() is called.
     */
    public static final Property lastUnsolicitedMsg =         newProperty(65537, BAbsTime.make(), null);
    /**
     * Window bounds in milliseconds after lastUnsolicitedMsg, both inclusive in grantAccess,
     * defaulting to 1000 through 9000; facets only enforce a minimum of 0, so if start is set
     * above end no request is ever granted.
     */
    public static final Property transmitWindowStart =        newProperty(0, 1000, BFacets.make("min", 0));
    public static final Property transmitWindowEnd =          newProperty(0, 9000, BFacets.make("min", 0));
    /**
     * Milliseconds of silence after lastUnsolicitedMsg beyond which a refused request makes the
     * network flag its devices; default 60000.
     */
    public static final Property inactivityTimeout =          newProperty(0, 60000, BFacets.make("min", 0));
    /**
     * Facets limit this to 1 through 255, with 253 as the default.
     */
    public static final Property hostDeviceAddress =          newProperty(0, 253, BFacets.make(new String[] { "min", "max" }, new BInteger[] { BInteger.make(1), BInteger.make(255) }));

    public BDdfReceiver getReceiver() { return (BDdfReceiver)get(receiver); }
    public void setReceiver(BDdfReceiver v) { set(receiver, v, null); }

    public BZenvilioUnsolicitedMgr getUnsolicitedMgr() { return (BZenvilioUnsolicitedMgr)get(unsolicitedMgr); }
    public void setUnsolicitedMgr(BZenvilioUnsolicitedMgr v) { set(unsolicitedMgr, v, null); }

    public BAbsTime getLastUnsolicitedMsg() { return (BAbsTime)get(lastUnsolicitedMsg); }
    public void setLastUnsolicitedMsg(BAbsTime v) { set(lastUnsolicitedMsg, v, null); }

    public int getTransmitWindowStart() { return getInt(transmitWindowStart); }
    public void setTransmitWindowStart(int v) { setInt(transmitWindowStart, v, null); }

    public int getTransmitWindowEnd() { return getInt(transmitWindowEnd); }
    public void setTransmitWindowEnd(int v) { setInt(transmitWindowEnd, v, null); }

    public int getInactivityTimeout() { return getInt(inactivityTimeout); }
    public void setInactivityTimeout(int v) { setInt(inactivityTimeout, v, null); }

    public int getHostDeviceAddress() { return getInt(hostDeviceAddress); }
    public void setHostDeviceAddress(int v) { setInt(hostDeviceAddress, v, null); }

    public Type getType() { return TYPE; }
    public static final Type TYPE;
    static
    {
        TYPE = Sys.loadType(BZenvilioCommunicator.class);
    }

    
    /**
     * Counter of granted requests, reset and incremented inside grantAccess and read only for its
     * warning.
     */
    private int writesInThisWindow = 0;

    /**
     * Access to the bus is only granted inside a window measured from
     * the last unsolicited message: between transmitWindowStart and
     * transmitWindowEnd milliseconds after it.
     * 
     * Outside that window we also check how long it has been since
     * any packet came in on this network. If it has been longer than
     * inactivityTimeout, the network flags its devices as unresponsive.
     */
    protected boolean grantAccess(BIDdfRequest req)
    { 
        // Example with defaults: a last message 5000 ms ago gives diff 5000, inside 1000..9000, so
        // the superclass decides; 500 ms or 20000 ms ago is refused, and 70000 ms ago is refused
        // and also calls flagUnresponsiveDevices(60000).
        BAbsTime now = BAbsTime.make();
        long diff = (now.getMillis() - getLastUnsolicitedMsg().getMillis());
        Log.getLog("zenvilio").trace("Outgoing message: "+req.getType().toString());
        Log.getLog("zenvilio").trace("Time since last message: "+diff);
        if( diff >= this.getTransmitWindowStart() && diff <= this.getTransmitWindowEnd() )
        {
            if( diff > this.getTransmitWindowEnd() && diff < (this.getTransmitWindowEnd() + 1000) )
            {
                if( this.writesInThisWindow > 0 && this.writesInThisWindow < 5 )
                    Log.getLog("zenvilio").warning("Driver was only able to process "+this.writesInThisWindow+" writes during this window.");
            }
            this.writesInThisWindow = 0;
            Log.getLog("zenvilio").trace("Granting access");
            if( super.grantAccess(req) )
            {
                Log.getLog("zenvilio").trace("REALLY Granting access");
                writesInThisWindow++;
            }
            return super.grantAccess(req);
        }
        else
        {
            // The instanceof check guards the cast, so under any other parent a request outside
            // the window is simply refused; while the silence lasts, flagging repeats on every
            // refused request.
            if( diff > this.getInactivityTimeout() && this.getParent().asComponent() instanceof BZenvilioNetwork )
            {
                ((BZenvilioNetwork)this.getParent().asComponent()).flagUnresponsiveDevices(this.getInactivityTimeout());
            }
            return false;
        }
    } 
    
    /**
     * Trace-only diagnostic, called by the unsolicited manager for each incoming frame, reporting
     * whether the inherited communication worker is running.
     */
    protected void printWorkerState()
    {
        if( this.communicationWorker.isRunning() )
        {
            Log.getLog("zenvilio").trace("CommunicationWorker for "+this.getNavOrd()+" is running.");
        }
        else
        {
            Log.getLog("zenvilio").trace("CommunicationWorker for "+this.getNavOrd()+" is NOT running.");
        }
    }
    
    /**
     * Replaces every occurrence by rescanning from the start after each substitution, matching
     * pattern literally rather than as a regular expression, so replaceAll("a-b-c", "-", "+")
     * yields "a+b+c".
     */
    protected String replaceAll(String input, String pattern, String replacement)
    {
      String output = input;
      while (output.indexOf(pattern) > -1)
      {
        output = output.substring(0, output.indexOf(pattern)) + replacement
          + output.substring(output.indexOf(pattern) + pattern.length());
      }
      return output;
    }
    
    
    /**
     * Appends to the inherited requeueList under its lock, then schedules the inherited requeue
     * action one second out only when no ticket is pending, so all requeues within that second
     * share one scheduled run.
     */
    protected void requeue(BIDdfRequest request)
    {
        if( request instanceof BZenvilioSetRequest )
        {
            Log.getLog("Zenvilio_writeRequeuing").trace("Requeueing > Type: "+request.getClass()+", Device: "+request.getDeviceId()+", Port: "+((BZenvilioSetRequest)request).getTargetAddress());
        }
        else
        {
            Log.getLog("Zenvilio_writeRequeuing").trace("Requeueing > Type: "+request.getClass()+", Device: "+request.getDeviceId());            
        }
        synchronized (requeueList)
        {
            requeueList.addElement(request);
        }
        if ((requeueTicket == null) || (requeueTicket.isExpired()))
        {
            Log.getLog("Zenvilio").trace("SCHEDULING A REQUEUE FOR 1sec FROM NOW");
            requeueTicket = BDdfScheduler.INSTANCE.schedule(this, 1000L, requeue, null);
        }
    }
    /**
     * Logs the candidate and returns true for every request.
     */
    protected boolean coalesceWrites(BIDdfWriteRequest request)
    {
        if( request instanceof BZenvilioSetRequest )
        {
            Log.getLog("Zenvilio_coalesce").trace("Checking on coalesce for > Type: "+request.getClass()+", Device: "+request.getDeviceId()+", Port: "+((BZenvilioSetRequest)request).getTargetAddress());
        }
        else
        {
            Log.getLog("Zenvilio_coalesce").trace("*Checking on coalesce for > Type: "+request.getClass()+", Device: "+request.getDeviceId());            
        }
        return true;
    }
    
    /**
     * The superclass makes the coalescing decision; this override only adds a trace line reporting
     * its result.
     */
    protected boolean coalesceWrite(BIDdfWriteRequest request)
    {
        boolean coalesced = super.coalesceWrite(request);
        if( request instanceof BZenvilioSetRequest )
        {
            Log.getLog("Zenvilio_coalesce").trace("Coalescing for > Type: "+request.getClass()+", Device: "+request.getDeviceId()+", Port: "+((BZenvilioSetRequest)request).getTargetAddress()+". Returning "+coalesced);
        }
        else
        {
            Log.getLog("Zenvilio_coalesce").trace("*Coalescing > Type: "+request.getClass()+", Device: "+request.getDeviceId()+". Returning"+coalesced);            
        }
        return coalesced;
    }
    
    /**
     * Sets a timeout of 100 on the inherited worker before starting it under the inherited thread
     * name.
     */
    protected void startWorker()
    {        
        Worker worker = getWorker();

        worker.setTimeout(100);
        worker.start(getWorkerThreadName());        
    }
    
    /**
     * Brackets the superclass transaction with before and after trace lines; both carry the same
     * start time, so the closing line does not show how long the transaction took.
     */
    public void doCommunicate(BIDdfRequest request)
    {
        long commTime = System.currentTimeMillis();
        StringBuffer message = new StringBuffer();
        message.append("> Type: ").append(request.getClass());
        message.append(", Device: ").append(request.getDeviceId());
        message.append(", Time: ").append(commTime);
        Log.getLog("ZenvilioCommRequests").trace(message.toString());
        super.doCommunicate(request);
        message = new StringBuffer();
        message.append("< Type: ").append(request.getClass());
        message.append(", Device: ").append(request.getDeviceId());
        message.append(", Time: ").append(commTime);
        Log.getLog("ZenvilioCommRequests").trace(message.toString());
    }
    
    
}
