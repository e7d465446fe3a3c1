// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddfSerial.comm;

import com.tridium.ddf.comm.defaultComm.BDdfReceiver;

/** Receiver of a serial line. */
public class BDdfSerialReceiver extends BDdfReceiver
{
}
