/*
 * Plugs the zenvilio point side into the DDF point device extension. It keeps a
 * discoveryPreferences slot whose default is a zenvilio point discovery preferences object. It
 * answers the base class's abstract type queries with the zenvilio device, proxy extension and
 * point folder types. It also hands the inherited agent list to DdfAgentInfo.getAgentsHelp
 * together with the zenvilio point manager view.
 */
package com.zenvilio.zenvilio;

import com.zenvilio.zenvilio.discover.BZenvilioPointDiscoveryPreferences;
import com.zenvilio.zenvilio.point.BZenvilioPointFolder;
import com.zenvilio.zenvilio.point.BZenvilioProxyExt;
import com.tridium.ddf.BDdfPointDeviceExt;
import com.tridium.ddf.DdfAgentInfo;
import com.tridium.ddf.discover.BDdfDiscoveryPreferences;

import javax.baja.agent.AgentList;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFolder;

/**
 *
 * This is the point extension object for a zenvilio device.  This acts as a container for all the
 * zenvilio object instances necessary for the point context of a zenvilio device. 
 */
public class BZenvilioPointDeviceExt
   extends BDdfPointDeviceExt
{

  /**
   * The getter casts this slot to the DDF base preferences type, so the setter accepts any
   * BDdfDiscoveryPreferences, not only the zenvilio subclass given as the default.
   */
  public static final Property discoveryPreferences = newProperty(4, new BZenvilioPointDiscoveryPreferences(), null);

  /**
    * Get the discoveryPreferences.
    */
   public BDdfDiscoveryPreferences getDiscoveryPreferences() { return (BDdfDiscoveryPreferences)get(discoveryPreferences); }

   /**
    * Set the discoveryPreferences.
    */
   public void setDiscoveryPreferences(BDdfDiscoveryPreferences v) { set(discoveryPreferences, v, null); }


////////////////////////////////////////////////////////////////
// Component
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }

////////////////////////////////////////////////////////////////
// BDdfPointDeviceExt Abstract Methods
////////////////////////////////////////////////////////////////

  public BFolder getDiscoveryFolder()
  {
   return null;
  }

  public AgentList getAgents(Context cx)
  {
    // The module name is read from this class's own TypeInfo rather than written out, while the
    // view type spec is a fixed string carrying the zenvilio module prefix.
    return DdfAgentInfo.getAgentsHelp(super.getAgents(cx),
      getType().getTypeInfo().getModuleName(),
      "zenvilio:ZenvilioPointManager",
      "PointManager",
      "Point Manager");
  }

  /**
   * These three overrides tell the base class which device, proxy extension and point folder types
   * pair with this extension.
   */
  public Type getDeviceType()
  {
    return BZenvilioDevice.TYPE;
  }

  public Type getProxyExtType()
  {
    return BZenvilioProxyExt.TYPE;
  }

  public Type getPointFolderType()
  {
    return BZenvilioPointFolder.TYPE;
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BZenvilioPointDeviceExt.class);

}
