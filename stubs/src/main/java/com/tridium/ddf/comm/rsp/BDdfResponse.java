// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm.rsp;

import com.tridium.ddf.identify.BDdfIdParams;
import javax.baja.sys.BComponent;

/** Base of responses. */
public class BDdfResponse extends BComponent implements BIDdfResponse
{
  private BDdfIdParams deviceId;

  public BDdfResponse() {}

  public BDdfIdParams getDeviceId() { return deviceId; }
  public void setDeviceId(BDdfIdParams deviceId) { this.deviceId = deviceId; }
}
