// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf;

import javax.baja.util.BFolder;

public class BDdfDeviceFolder extends BFolder
{
}
