// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.identify;

import javax.baja.sys.Type;

public class BDdfReadParams extends BDdfIdParams
{
  public Type getReadRequestType() { return null; }
}
