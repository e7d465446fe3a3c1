// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.identify;

import javax.baja.sys.Type;

public class BDdfDeviceId extends BDdfIdParams
{
  /** Type of the request that pings the device; null: none. */
  public Type getPingRequestType() { return null; }
}
