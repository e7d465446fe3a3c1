// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm.req;

/** A request that tells whether its pingable sources answer. */
public class BDdfPingRequest extends BDdfRequest
{
  private IDdfPingable[] pingableSource;

  public IDdfPingable[] getPingableSource() { return pingableSource; }
  public void setPingableSource(IDdfPingable[] source) { pingableSource = source; }

  /** True: the communicator calls pingOk() on the sources when answered. */
  public boolean getAutoPingOk() { return true; }
  public boolean getAutoPingOkLate() { return false; }
}
