// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package com.tridium.ddf.ui.device;

import com.tridium.ddf.BDdfNetwork;
import javax.baja.sys.BObject;
import javax.baja.ui.CommandArtifact;

/** A tool on a DDF device manager, run on the manager's network. */
public abstract class BDdfDeviceMgrAgent
  extends BObject
{
  public abstract CommandArtifact doInvoke(BDdfDeviceManager manager, BDdfNetwork network);

  public String getUiName() { return getType().getTypeName(); }
}
