// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.point;

import com.tridium.ddf.BDdfDevice;
import com.tridium.ddf.comm.BDdfCommunicator;
import com.tridium.ddf.comm.req.BIDdfWriteRequest;
import com.tridium.ddf.comm.req.IDdfReadable;
import com.tridium.ddf.comm.req.IDdfWritable;
import com.tridium.ddf.identify.BDdfIdParams;
import com.tridium.ddf.identify.BIDdfAutoParams;
import com.tridium.ddf.identify.BIDdfWriteParams;
import javax.baja.driver.point.BProxyExt;
import javax.baja.sys.BComplex;
import javax.baja.sys.BFacets;
import javax.baja.sys.Type;

/**
 * Proxy extension of a driver framework point. A write sends a request of the write
 * parameters' write request type (at auto, of their auto request type when they have
 * one), with the device id, the write parameters and this proxy as writable source.
 */
public class BDdfProxyExt extends BProxyExt implements IDdfWritable, IDdfReadable
{
  public BDdfIdParams getPointId() { return (BDdfIdParams)get("pointId"); }
  public BDdfIdParams getReadParameters() { return null; }
  public BDdfIdParams getWriteParameters() { return null; }

  public BFacets getFacets() { return getParentPoint() == null ? BFacets.NULL : getParentPoint().getFacets(); }

  public BDdfDevice getDdfDevice()
  {
    for (BComplex c = getParent(); c != null; c = c.getParent()) if (c instanceof BDdfDevice) return (BDdfDevice)c;
    return null;
  }

  public BDdfCommunicator getDdfCommunicator() { return getDdfDevice().getDdfCommunicator(); }

  protected void write(boolean auto)
  {
    BDdfIdParams params = getWriteParameters();
    Type t = null;
    if (auto && params instanceof BIDdfAutoParams) t = ((BIDdfAutoParams)params).getAutoRequestType();
    if (t == null && getWriteValue().getStatus().isNull()) return;
    if (t == null && params instanceof BIDdfWriteParams) t = ((BIDdfWriteParams)params).getWriteRequestType();
    if (t == null) return;
    BIDdfWriteRequest req = (BIDdfWriteRequest)BDdfCommunicator.newRequest(t);
    req.setDeviceId(getDdfDevice().getDeviceId());
    req.setWriteParameters(params);
    req.setWritableSource(new IDdfWritable[] { this });
    getDdfCommunicator().communicate(req);
  }
}
