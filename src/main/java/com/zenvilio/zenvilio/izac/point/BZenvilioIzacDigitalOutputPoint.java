/*
 * Boolean writable point for an Izac digital output port, with force commands disabled. Its values
 * arrive through BZenvilioIzacProxyExt.readOk, which reads the device's cached digital outputs.
 * The port-number constructor builds the point together with a ready proxy extension.
 */
package com.zenvilio.zenvilio.izac.point;

import com.zenvilio.zenvilio.identify.BZenvilioPointId;
import com.zenvilio.zenvilio.identify.BZenvilioPortTypeEnum;
import com.zenvilio.zenvilio.point.BIZenvilioPoint;

import javax.baja.control.BBooleanWritable;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioIzacDigitalOutputPoint
  extends BBooleanWritable
  implements BIZenvilioPoint
{
  /*-
  class BZenvilioIzacDigitalOutputPoint
  {
  }
  -*/
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  /**
   * The <code>Type</code> for this class (if it has one).
   */
  public static final Type TYPE = Sys.loadType(BZenvilioIzacDigitalOutputPoint.class);

  /**
   * @return the <code>Type</code> for this object.
   */
  @Override
  public Type getType() { return TYPE; }

  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    @Override
    public void changed(Property prop, Context context)
    {
      super.changed(prop, context);
      // Both guards only end the method early; after the superclass call, no property change
      // triggers any further action here.
      if (!this.isRunning() || !(getProxyExt() instanceof BZenvilioIzacProxyExt)) { return;};
              
      if (!getProxyExt().isRunning()) { return;};
    }

    /**
    * Forcing is disabled for this point.
    */
    @Override public void doForce(boolean forced, boolean forceValue)
    {
        // Returning without calling the superclass leaves the point unchanged on any force
        // command.
        return;
    }
    
    @Override
    public BZenvilioPortTypeEnum getPortType() 
    {
        return BZenvilioPortTypeEnum.IzacDigitalOut;
    }

    public BZenvilioIzacDigitalOutputPoint(){}
    
    /**
     * This sets the port on a new proxy's point id, limits that slot to 1 through 8, copies this
     * point's facets into the proxy's device facets, and installs the proxy.
     */
    public BZenvilioIzacDigitalOutputPoint(int portnum)
    {
        BZenvilioIzacProxyExt ext = new BZenvilioIzacProxyExt();
        BZenvilioPointId id = (BZenvilioPointId)ext.getPointId();
        id.setPortNumber(portnum);

        Property pr = id.getProperty("portNumber");
        BInteger min = BInteger.make(1);
        BInteger max = BInteger.make(8);
        BFacets portFacets = BFacets.make(new String[] {"min", "max"}, new BInteger[] {min, max});
        id.setFacets(pr, portFacets);
        
        BFacets deviceFacets = (BFacets)getFacets().newCopy();
        ext.setDeviceFacets(deviceFacets);
        
        setProxyExt(ext);
    }

}
