package com.zenvilio.zenvilio.izac;

import com.zenvilio.zenvilio.discover.BZenvilioPointDiscoveryPreferences;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacProxyExt;
import com.zenvilio.zenvilio.point.BZenvilioPointFolder;
import com.tridium.ddf.BDdfPointDeviceExt;
import com.tridium.ddf.DdfAgentInfo;
import com.tridium.ddf.discover.BDdfDiscoveryPreferences;

import javax.baja.agent.AgentList;
import javax.baja.log.Log;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFolder;

/**
 * BZenvilioIzacPointDeviceExt is the point device extension of an IZAC device.
 */
public class BZenvilioIzacPointDeviceExt  extends BDdfPointDeviceExt
{

  ////////////////////////////////////////////////////////////////
  // Property "discoveryPreferences"
  ////////////////////////////////////////////////////////////////

  public static final Property discoveryPreferences
      = newProperty(4, new BZenvilioPointDiscoveryPreferences(), null);

  /**
   * Get the 'discoveryPreferences' property.
   * @see #setDiscoveryPreferences(BDdfDiscoveryPreferences)
   */

  public BDdfDiscoveryPreferences getDiscoveryPreferences() {return (BDdfDiscoveryPreferences)get(discoveryPreferences);}

  /**
   * Set the 'discoveryPreferences' property.
   * @see #getDiscoveryPreferences()
   */

  public void setDiscoveryPreferences(BDdfDiscoveryPreferences v) {set(discoveryPreferences, v, null);}

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  /**
   * @returns the runtime type of the object.
   */
  public Type getType() {return TYPE;}
  public static final Type TYPE = Sys.loadType(BZenvilioIzacPointDeviceExt.class);
  public Type getDeviceType() {return BZenvilioIzacDevice.TYPE;}
  /**
   *  Get the point bus type.
   */
  public Type getPointFolderType() { return BZenvilioPointFolder.TYPE; }
  /**
   *  Get the proxy point type.
   */
  public Type getProxyExtType() { return BZenvilioIzacProxyExt.TYPE; }

  /**
   *  Return null because we don't have a discovery folder.
   */
  public BFolder getDiscoveryFolder()
  {
    return null;
  }

  /**
   *  Get the agents available on this object, including the point manager.
   */
  public AgentList getAgents(Context cx)
  {
    AgentList list = super.getAgents(cx);

    list = DdfAgentInfo.getAgentsHelp(list,
        getType().getTypeInfo().getModuleName(),
        "zenvilio:ZenvilioIzacPointManager",
        "PointManager",
        "Point Manager");

    for(int i=0;i<list.size(); ++i)
    {
      Log.getLog("zenvilio").trace("Agent " + i + ": " + list.get(i).toString());
      if(list.get(i) instanceof DdfAgentInfo)
      {
        Log.getLog("zenvilio").trace("   " + ((DdfAgentInfo)list.get(i)).getAgentType().toString());
      }
    }

    return DdfAgentInfo.getAgentsHelp(super.getAgents(cx),
        getType().getTypeInfo().getModuleName(),
        "zenvilio:ZenvilioIzacPointManager",
        "PointManager",
        "Point Manager");
  }

}
