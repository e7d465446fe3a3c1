// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm.req;

import com.tridium.ddf.comm.IDdfDataFrame;
import com.tridium.ddf.comm.rsp.BIDdfResponse;
import com.tridium.ddf.comm.rsp.DdfResponseException;
import com.tridium.ddf.identify.BDdfIdParams;
import javax.baja.sys.BComponent;

/** Base of all requests. */
public class BDdfRequest extends BComponent implements BIDdfRequest
{
  private BDdfIdParams deviceId;

  public BDdfIdParams getDeviceId() { return deviceId; }
  public void setDeviceId(BDdfIdParams deviceId) { this.deviceId = deviceId; }

  public byte[] toByteArray() { return null; }
  public BIDdfResponse processReceive(IDdfDataFrame frame) throws DdfResponseException { return null; }
  public boolean isGroupable() { return true; }
}
