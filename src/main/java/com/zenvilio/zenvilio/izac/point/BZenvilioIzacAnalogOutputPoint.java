/*
 * Numeric writable point that sends its setValue to a remote unit through an Izac proxy extension.
 * When setValue is written, changed passes the number to doCustomSet. doCustomSet reads the
 * device's unit number and hands a BZenvilioSetRequest to the proxy's communicator. Values read
 * back come in through the proxy extension's readOk, and force commands are ignored.
 */
package com.zenvilio.zenvilio.izac.point;

import com.zenvilio.zenvilio.comm.req.BZenvilioSetRequest;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.zenvilio.zenvilio.identify.BZenvilioPointId;
import com.zenvilio.zenvilio.identify.BZenvilioPortTypeEnum;
import com.zenvilio.zenvilio.izac.BZenvilioIzacDevice;
import com.zenvilio.zenvilio.point.BIZenvilioPoint;

import javax.baja.control.BNumericWritable;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioIzacAnalogOutputPoint
  extends BNumericWritable
  implements BIZenvilioPoint
{
  /*-
  class BZenvilioIzacAnalogOutputPoint
  {
    properties
    {
      
      setValue  : BStatusNumeric 
        default {[ new BStatusNumeric(0d, BStatus.nullStatus) ]}

    }
  }
  -*/
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "setValue"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>setValue</code> property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacAnalogOutputPoint#getSetValue
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacAnalogOutputPoint#setSetValue
   */
  public static final Property setValue = newProperty(8, new BStatusNumeric(0d, BStatus.nullStatus), null);
  
  /**
   * Get the <code>setValue</code> property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacAnalogOutputPoint#setValue
   */
  public BStatusNumeric getSetValue() { return (BStatusNumeric)get(setValue); }
  
  /**
   * Set the <code>setValue</code> property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacAnalogOutputPoint#setValue
   */
  public void setSetValue(BStatusNumeric v) { set(setValue,v,null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  /**
   * The <code>Type</code> for this class (if it has one).
   */
  public static final Type TYPE = Sys.loadType(BZenvilioIzacAnalogOutputPoint.class);

  /**
   * @return the <code>Type</code> for this object.
   */
  @Override
  public Type getType() { return TYPE; }

  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /**
  * Executed whenever a property changes.
  */
  @Override
  public void changed(Property property, Context context)
  {
      // The superclass handling runs first, so normal writable behaviour is kept for every
      // property.
      super.changed(property, context);
      // Nothing is sent while the point or its proxy is stopped, or when the proxy is of another
      // type, so the casts in doCustomSet hold on this path.
      if (this.isRunning() && getProxyExt() instanceof BZenvilioIzacProxyExt && getProxyExt().isRunning())
      {
          if(property.equals(setValue))
          {
              // The default setValue has null status, so it never sends. For example, writing 21.5
              // with ok status calls doCustomSet(21.5), while a null-status write does nothing.
              if(!getSetValue().getStatus().isNull()) 
              {
                  doCustomSet(getSetValue().getValue());
              }
          }
      }
  }

  /**
  * Forcing is disabled for this point.
  */
  @Override public void doForce(boolean forced, double value)
  {
      // Returning without calling the superclass means force commands leave the point unchanged.
      return;
  }

  /**
   * Command a new value to the remote device point.
   */
  public void doCustomSet(double val)
  {
      // Each cast assumes an Izac proxy under an Izac device with a BZenvilioDeviceId; called
      // directly in any other setup, it throws ClassCastException.
      BZenvilioIzacProxyExt proxyExt = ((BZenvilioIzacProxyExt)getProxyExt());
      BZenvilioIzacDevice device = (BZenvilioIzacDevice)proxyExt.getDdfDevice();
      BZenvilioDeviceId id = (BZenvilioDeviceId)device.getDeviceId();
      int unitNumber = id.getUnitNumber();
      
      // The request is built from the proxy, the unit number and the value, and the communicator
      // handles sending it.
      BZenvilioSetRequest req = new BZenvilioSetRequest(proxyExt, unitNumber, val);
      
      proxyExt.getDdfCommunicator().communicate(req);
  }

  @Override
  public BZenvilioPortTypeEnum getPortType() 
  {
      return BZenvilioPortTypeEnum.IzacAnalogOut;
  }
  
  public BZenvilioIzacAnalogOutputPoint(){}
  
  /**
   * The port number goes on the new proxy's point id, with a 1 to 8 range on that slot. A copy of
   * this point's facets becomes the proxy's device facets before the proxy is installed.
   */
  public BZenvilioIzacAnalogOutputPoint(int portnum)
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
