// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm.rsp;

import com.tridium.ddf.comm.req.IDdfReadable;
import javax.baja.status.BStatusValue;

public interface BIDdfReadResponse extends BIDdfResponse
{
  BStatusValue parseReadValue(IDdfReadable readable);
}
