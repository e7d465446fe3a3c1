// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm.req;

import com.tridium.ddf.identify.BDdfIdParams;

public class BDdfReadRequest extends BDdfRequest
{
  private BDdfIdParams readParameters;

  public BDdfIdParams getReadParameters() { return readParameters; }
  public void setReadParameters(BDdfIdParams params) { readParameters = params; }
}
