// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf;

import com.tridium.ddf.comm.BDdfCommunicator;
import com.tridium.ddf.comm.req.BDdfPingRequest;
import com.tridium.ddf.comm.req.IDdfPingable;
import com.tridium.ddf.identify.BDdfDeviceId;
import com.tridium.ddf.identify.BDdfIdParams;
import javax.baja.driver.BDevice;
import javax.baja.sys.Type;

/**
 * A driver framework device: its id is its "deviceId" property. Ping sends a request
 * of the id's ping request type with the device as pingable source.
 */
public class BDdfDevice extends BDevice implements IDdfPingable
{
  public BDdfIdParams getDeviceId() { return (BDdfIdParams)get("deviceId"); }
  public void setDeviceId(BDdfIdParams v) { set("deviceId", v); }

  public BDdfCommunicator getDdfCommunicator() { return ((BDdfNetwork)getNetwork()).getDdfCommunicator(); }

  public void doPing()
  {
    BDdfIdParams id = getDeviceId();
    Type t = id instanceof BDdfDeviceId ? ((BDdfDeviceId)id).getPingRequestType() : null;
    if (t == null) return;
    BDdfPingRequest req = (BDdfPingRequest)BDdfCommunicator.newRequest(t);
    req.setDeviceId(id);
    req.setPingableSource(new IDdfPingable[] { this });
    getDdfCommunicator().communicate(req);
  }
}
