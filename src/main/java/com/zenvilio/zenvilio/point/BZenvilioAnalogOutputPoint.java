package com.zenvilio.zenvilio.point;

import com.zenvilio.zenvilio.BZenvilioDevice;
import com.zenvilio.zenvilio.comm.req.BZenvilioGetForcedRequest;
import com.zenvilio.zenvilio.comm.req.BZenvilioSetRequest;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.zenvilio.zenvilio.identify.BZenvilioPointId;
import com.zenvilio.zenvilio.identify.BZenvilioPortTypeEnum;

import javax.baja.control.BNumericWritable;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Zenvilio Analog Output. 
 */
public class BZenvilioAnalogOutputPoint 
    extends BNumericWritable
    implements BIZenvilioPoint
{
  /*-
  class BZenvilioAnalogOutputPoint
  {
    properties
    {
      force:  BStatusNumeric default {[new BStatusNumeric(0.0, BStatus.nullStatus)]}
      forceState:  BStatusBoolean default {[new BStatusBoolean(false)]}
      setValue:  BStatusNumeric default {[new BStatusNumeric(0.0, BStatus.nullStatus)]}
    }
  }
  -*/
    
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "force"

  /**
   * Slot for the {@code force} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioAnalogOutputPoint#getForce
   * @see com.zenvilio.zenvilio.point.BZenvilioAnalogOutputPoint#setForce
   */
  public static final Property force = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), null);
  
  /**
   * Get the {@code force} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioAnalogOutputPoint#force
   */
  public BStatusNumeric getForce() { return (BStatusNumeric)get(force); }
  
  /**
   * Set the {@code force} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioAnalogOutputPoint#force
   */
  public void setForce(BStatusNumeric v) { set(force, v, null); }

  //endregion Property "force"

  //region Property "forceState"

  /**
   * Slot for the {@code forceState} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioAnalogOutputPoint#getForceState
   * @see com.zenvilio.zenvilio.point.BZenvilioAnalogOutputPoint#setForceState
   */
  public static final Property forceState = newProperty(9, new BStatusBoolean(false), null);
  
  /**
   * Get the {@code forceState} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioAnalogOutputPoint#forceState
   */
  public BStatusBoolean getForceState() { return (BStatusBoolean)get(forceState); }
  
  /**
   * Set the {@code forceState} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioAnalogOutputPoint#forceState
   */
  public void setForceState(BStatusBoolean v) { set(forceState, v, null); }

  //endregion Property "forceState"

  //region Property "setValue"

  /**
   * Slot for the {@code setValue} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioAnalogOutputPoint#getSetValue
   * @see com.zenvilio.zenvilio.point.BZenvilioAnalogOutputPoint#setSetValue
   */
  public static final Property setValue = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), null);
  
  /**
   * Get the {@code setValue} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioAnalogOutputPoint#setValue
   */
  public BStatusNumeric getSetValue() { return (BStatusNumeric)get(setValue); }
  
  /**
   * Set the {@code setValue} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioAnalogOutputPoint#setValue
   */
  public void setSetValue(BStatusNumeric v) { set(setValue, v, null); }

  //endregion Property "setValue"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioAnalogOutputPoint.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  public BZenvilioAnalogOutputPoint()
  {
    super();
  }

  /**
   * Constructor 
   */
  public BZenvilioAnalogOutputPoint(int portNumber)
  {
	super();
	  // Construct and initialize device extension.
	BZenvilioProxyExt devExt = new BZenvilioProxyExt();
    
    // Set port number
    ((BZenvilioPointId)devExt.getPointId()).setPortNumber(portNumber);
    // These facets give editors a range of 1 to 8 for portNumber. The argument itself is stored
    // without a range check.
    Property prop = ((BZenvilioPointId)devExt.getPointId()).getProperty("portNumber");
    ((BZenvilioPointId)devExt.getPointId()).setFacets(prop, 
       BFacets.make(new String[]{BFacets.MIN, BFacets.MAX}, new BInteger[]{BInteger.make(1),BInteger.make(8)}));
    // Copy of the point's facets at construction; later facet changes on the point are not carried
    // over.
    devExt.setDeviceFacets((BFacets)getFacets().newCopy());
			  
	// Add extension.
	setProxyExt(devExt);
    
  }
  
  public BZenvilioPortTypeEnum getPortType() 
  { 
	return BZenvilioPortTypeEnum.AnalogOut; 
  }
	
  public void changed(Property prop, Context cx)
  {
    super.changed(prop, cx);
    // Device requests go out only while the point and a Zenvilio proxy extension are both running.
    // The inherited handling above runs regardless.
    if (isRunning() && getProxyExt() instanceof BZenvilioProxyExt && getProxyExt().isRunning())
    {
      // if user forces the value then do the force 
      if (prop.equals(force))
      {
    	// A null force status releases the force and is sent as forced=false with value 0.0. Any
    	// other status forces the device to the current force value.
    	if (getForce().getStatus().isNull())
          doForce(false, 0.0);
    	else 
    	  doForce(true, getForce().getValue());
      }
      
      // if user changes setValue then do a set 
      if (prop.equals(setValue))
      {
        // A null setValue sends nothing, so clearing it does not write to the device.
        if (!getSetValue().getStatus().isNull())
          doCustomSet(getSetValue().getValue() );
      }
    }
  }
  
  /**
   * Sends a force request to the device; the value is clamped to 0..100.
   */
  public void doForce(boolean forced, double value)
  {
	BZenvilioProxyExt devExt = (BZenvilioProxyExt)getProxyExt();
	BZenvilioDevice device = (BZenvilioDevice)devExt.getDdfDevice();
	BZenvilioDeviceId dId = (BZenvilioDeviceId)device.getDeviceId();
	int unitNumber = dId.getUnitNumber();

    // Math.min and Math.max both return NaN for NaN input, and the int cast turns it into 0.
    // Examples: 150 gives 100, -5 gives 0, and 42.7 gives 42 because the cast truncates.
    double clamped = Math.max(0, Math.min(100, value));
    BZenvilioGetForcedRequest req = 
	  new BZenvilioGetForcedRequest(devExt, unitNumber, forced, (int)clamped);
    devExt.getDdfCommunicator().communicate(req);
  }
    
  /**
   * Unlike doForce, the value is sent here without clamping or truncation.
   */
  public void doCustomSet(double val)
  {
	BZenvilioProxyExt devExt = (BZenvilioProxyExt)getProxyExt();
	BZenvilioDevice device = (BZenvilioDevice)devExt.getDdfDevice();
	BZenvilioDeviceId dId = (BZenvilioDeviceId)device.getDeviceId();
	int unitNumber = dId.getUnitNumber();
	
	BZenvilioSetRequest set = 
	  new BZenvilioSetRequest(devExt, unitNumber, val);
    devExt.getDdfCommunicator().communicate(set);	
  }
  
  /**
   * Only prints a line and runs the inherited auto. No force request is sent here.
   */
  public void doAuto()
  {
    System.out.println("######  BZenvilioAnalogOutputPoint doAuto #######");
    super.doAuto();
  }
  
  
  
}
