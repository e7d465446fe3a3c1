package com.zenvilio.zenvilio.point;

import com.zenvilio.zenvilio.BZenvilioDevice;
import com.zenvilio.zenvilio.comm.req.BZenvilioGetForcedRequest;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.zenvilio.zenvilio.identify.BZenvilioPointId;
import com.zenvilio.zenvilio.identify.BZenvilioPortTypeEnum;

import javax.baja.control.BBooleanWritable;
import javax.baja.log.Log;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BZenvilioDigitalOutputPoint. Zenvilio Digital Relay.
 */
public class BZenvilioDigitalOutputPoint 
    extends BBooleanWritable
    implements BIZenvilioPoint
{
  /*-
  class BZenvilioDigitalOutputPoint 
  {
    properties
    {
      force: BStatusBoolean default {[new BStatusBoolean(false, BStatus.nullStatus)]}
      forceState: BStatusBoolean default {[new BStatusBoolean(false)]}
    }
  }
  -*/
    
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "force"

  /**
   * Slot for the {@code force} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioDigitalOutputPoint#getForce
   * @see com.zenvilio.zenvilio.point.BZenvilioDigitalOutputPoint#setForce
   */
  public static final Property force = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);
  
  /**
   * Get the {@code force} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioDigitalOutputPoint#force
   */
  public BStatusBoolean getForce() { return (BStatusBoolean)get(force); }
  
  /**
   * Set the {@code force} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioDigitalOutputPoint#force
   */
  public void setForce(BStatusBoolean v) { set(force, v, null); }

  //endregion Property "force"

  //region Property "forceState"

  /**
   * Slot for the {@code forceState} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioDigitalOutputPoint#getForceState
   * @see com.zenvilio.zenvilio.point.BZenvilioDigitalOutputPoint#setForceState
   */
  public static final Property forceState = newProperty(8, new BStatusBoolean(false), null);
  
  /**
   * Get the {@code forceState} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioDigitalOutputPoint#forceState
   */
  public BStatusBoolean getForceState() { return (BStatusBoolean)get(forceState); }
  
  /**
   * Set the {@code forceState} property.
   * @see com.zenvilio.zenvilio.point.BZenvilioDigitalOutputPoint#forceState
   */
  public void setForceState(BStatusBoolean v) { set(forceState, v, null); }

  //endregion Property "forceState"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioDigitalOutputPoint.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BZenvilioDigitalOutputPoint()
  {
    super();
  }

  /**
   * Builds a relay point already tied to a new proxy extension for the given port. The no-argument
   * constructor keeps the inherited extension, which fails the instanceof check in changed.
   */
  public BZenvilioDigitalOutputPoint(int portNumber)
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
    devExt.setDeviceFacets((BFacets)getFacets().newCopy());

    // Add extension.
    setProxyExt(devExt);
  }
  
  public BZenvilioPortTypeEnum getPortType() 
  { 
	return BZenvilioPortTypeEnum.DigitalOut;
  }
	
  public void changed(Property prop, Context cx)
  {
    super.changed(prop, cx);
    // Force requests go out only while the point and a Zenvilio proxy extension are both running.
    if (isRunning() && getProxyExt() instanceof BZenvilioProxyExt && getProxyExt().isRunning())
    {
      // if user forces the value then do the force 
      if (prop.equals(force)) 
      {
    	Log.getLog("zenvilio").trace("Force property of DO changed: " + getForce().toString()) ;
      	// A null force status releases the force and is sent as forced=false, false. Otherwise the
      	// device is forced to the force value's boolean.
      	if (getForce().getStatus().isNull())
          doForce(false, false);
      	else 
      	  doForce(true, getForce().getBoolean());      	
      }
    
    }
  }
  
  public void doForce(boolean forced, boolean value)
  {  
	  	BZenvilioProxyExt devExt = (BZenvilioProxyExt)getProxyExt();
	    BZenvilioDevice device = (BZenvilioDevice)devExt.getDdfDevice();
	    BZenvilioDeviceId dId = (BZenvilioDeviceId)device.getDeviceId();
	
	    int unitNumber = dId.getUnitNumber();
	    // The request carries an int, so true is sent as 1 and false as 0.
	    int val = (value ? 1 : 0);
	    BZenvilioGetForcedRequest req = 
	    new BZenvilioGetForcedRequest(devExt, unitNumber, forced, val);
		
	    devExt.getDdfCommunicator().communicate(req);
  }  
  
  /**
   * Clears forceState and sends a release before the inherited auto, so a device-side force is
   * dropped along with the point's own overrides.
   */
  public void doAuto()
  {
    System.out.println("######  BZenvilioDigitalOutputPoint doAuto #######");
    setForceState(new BStatusBoolean(false));
    doForce(false, false);
    super.doAuto();
  }
 
  /**
   * Same release as doAuto, followed by the inherited emergency auto.
   */
  public void doEmergencyAuto()
  {
    System.out.println("######  BZenvilioDigitalOutputPoint doAuto #######");
    setForceState(new BStatusBoolean(false));
    doForce(false, false);
    super.doEmergencyAuto();
  }
 

  
}
