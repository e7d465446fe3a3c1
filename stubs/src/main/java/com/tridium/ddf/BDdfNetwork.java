// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf;

import com.tridium.ddf.comm.BDdfCommunicator;
import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.log.Log;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Property;

/**
 * A driver framework network. Its communicator is its "communicator" property;
 * while it runs, its monitor pings every device each ping frequency.
 */
public class BDdfNetwork extends BDeviceNetwork
{
  public static final Property pingFrequency = newProperty(0, BRelTime.makeSeconds(30), null);

  private volatile Thread monitor;

  public BDdfCommunicator getDdfCommunicator() { return (BDdfCommunicator)get("communicator"); }

  public void started() throws Exception
  {
    Thread t = new Thread("DdfMonitor:" + getNavName())
    {
      public void run()
      {
        long last = System.currentTimeMillis();
        while (monitor == this)
        {
          try { Thread.sleep(1000); }
          catch (InterruptedException e) { return; }
          if (!getEnabled() || System.currentTimeMillis() - last < ((BRelTime)get(pingFrequency)).getMillis()) continue;
          last = System.currentTimeMillis();
          for (BDevice d : getDevices())
          {
            try { d.invoke(BDevice.ping, null, null); }
            catch (RuntimeException e) { Log.getLog("ddf").error("ping " + d.getNavName() + ": " + e); }
          }
        }
      }
    };
    t.setDaemon(true);
    monitor = t;
    t.start();
  }

  public void stopped() throws Exception
  {
    Thread t = monitor;
    monitor = null;
    if (t != null) t.interrupt();
  }
}
