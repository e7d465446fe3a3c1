/*
 * Gives the Zenvilio driver its own device folder type; all behavior comes from BDdfDeviceFolder,
 * and the class only supplies its registered Type.
 */
package com.zenvilio.zenvilio;

import com.tridium.ddf.BDdfDeviceFolder;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioDeviceFolder
  extends BDdfDeviceFolder
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BZenvilioDeviceFolder.class);
}
