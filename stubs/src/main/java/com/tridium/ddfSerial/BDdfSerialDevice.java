// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddfSerial;

import com.tridium.ddf.BDdfDevice;

public class BDdfSerialDevice extends BDdfDevice
{
}
