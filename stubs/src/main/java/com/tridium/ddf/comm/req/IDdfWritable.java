// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm.req;

import javax.baja.status.BStatusValue;
import javax.baja.sys.BFacets;

public interface IDdfWritable
{
  BStatusValue getWriteValue();
  BFacets getFacets();
}
