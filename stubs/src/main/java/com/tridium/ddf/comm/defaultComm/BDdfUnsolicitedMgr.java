// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.comm.defaultComm;

import com.tridium.ddf.comm.BDdfCommunicator;
import com.tridium.ddf.comm.IDdfDataFrame;
import javax.baja.sys.BComponent;

/** Receives the frames that answer no request. */
public class BDdfUnsolicitedMgr extends BComponent
{
  public BDdfCommunicator getDdfCommunicator() { return (BDdfCommunicator)getParent(); }

  public void processUnsolicitedFrame(IDdfDataFrame frame) throws Exception {}
}
