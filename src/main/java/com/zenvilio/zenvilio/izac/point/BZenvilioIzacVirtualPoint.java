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

/**
 * Writable numeric point for a virtual register on an IZAC device. Besides normal writable
 * behaviour, editing setValue while running sends the value to the device.
 */
public class BZenvilioIzacVirtualPoint extends BNumericWritable implements BIZenvilioPoint
{
  /*-
  class BZenvilioIzacVirtualPoint 
  {
    properties
    {
      setValue:  BStatusNumeric default {[ new BStatusNumeric(0.0, BStatus.nullStatus) ]}
    }
  }
  -*/
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "setValue"

  /**
   * Slot for the {@code setValue} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacVirtualPoint#getSetValue
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacVirtualPoint#setSetValue
   */
  public static final Property setValue = newProperty(65544, new BStatusNumeric(0.0, BStatus.nullStatus), null);
  
  /**
   * Get the {@code setValue} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacVirtualPoint#setValue
   */
  public BStatusNumeric getSetValue() { return (BStatusNumeric)get(setValue); }
  
  /**
   * Set the {@code setValue} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacVirtualPoint#setValue
   */
  public void setSetValue(BStatusNumeric v) { set(setValue, v, null); }

  //endregion Property "setValue"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioIzacVirtualPoint.class);

  //endregion Type

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    
  public BZenvilioIzacVirtualPoint()
  {
    super();
  }

  public BZenvilioIzacVirtualPoint(int portNumber)
  {
    super();

    // Construct and initialize device extension.
    BZenvilioIzacProxyExt devExt = new BZenvilioIzacProxyExt();

    // Set port number
    ((BZenvilioPointId)devExt.getPointId()).setPortNumber(portNumber);
    Property prop = ((BZenvilioPointId)devExt.getPointId()).getProperty("portNumber");
    ((BZenvilioPointId)devExt.getPointId()).setFacets(prop, 
                                                      BFacets.make(new String[]{BFacets.MIN, BFacets.MAX}, new BInteger[]{BInteger.make(1),BInteger.make(8)}));
    devExt.setDeviceFacets((BFacets)getFacets().newCopy());

    // Add extension.
    setProxyExt(devExt);
  }
  
  public BZenvilioPortTypeEnum getPortType() 
  { 
	return BZenvilioPortTypeEnum.IzacVirtual;
  }
  	
  public void changed(Property prop, Context cx)
  {
    // The inherited writable handling runs first for every property change, before any device
    // write.
    super.changed(prop, cx);
    // Sends only while the point and an IZAC proxy extension are both running. A null-status
    // setValue, the default, sends nothing.
    if (isRunning() && getProxyExt() instanceof BZenvilioIzacProxyExt && getProxyExt().isRunning())
    {
      // if user changes setValue then do a set 
      if (prop.equals(setValue))
      {
        if (!getSetValue().getStatus().isNull())
          doCustomSet(getSetValue().getValue() );
      }
    }
  }
  
  /**
   * Sends the value unchanged under the device's current unit number. The casts throw
   * ClassCastException outside an IZAC proxy extension and device.
   */
  public void doCustomSet(double val)
  {
	BZenvilioIzacProxyExt devExt = (BZenvilioIzacProxyExt)getProxyExt();
	BZenvilioIzacDevice izac = (BZenvilioIzacDevice)devExt.getDdfDevice();
	BZenvilioDeviceId dId = (BZenvilioDeviceId)izac.getDeviceId();
	int unitNumber = dId.getUnitNumber();
	
	BZenvilioSetRequest req = 
	  new BZenvilioSetRequest(devExt, unitNumber, val);
    devExt.getDdfCommunicator().communicate(req);	
  }
}
