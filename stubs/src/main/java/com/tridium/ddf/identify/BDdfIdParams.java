// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.identify;

import javax.baja.sys.BStruct;

/** Parameters that identify a device, point, read or write. */
public class BDdfIdParams extends BStruct
{
}
