// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm.req;

import com.tridium.ddf.identify.BIDdfDiscoverParams;

public class BDdfDiscoveryRequest extends BDdfRequest
{
  private BIDdfDiscoverParams discoverParameters;

  public BIDdfDiscoverParams getDiscoverParameters() { return discoverParameters; }
}
