package com.zenvilio.zenvilio.izac.point;

import com.zenvilio.zenvilio.comm.req.BZenvilioOverrideRequest;
import com.zenvilio.zenvilio.comm.req.BZenvilioOverrideSetupRequest;
import com.zenvilio.zenvilio.comm.req.BZenvilioSetRequest;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.zenvilio.zenvilio.identify.BZenvilioPointId;
import com.zenvilio.zenvilio.identify.BZenvilioPortTypeEnum;
import com.zenvilio.zenvilio.izac.BZenvilioIzacDevice;
import com.zenvilio.zenvilio.point.BIZenvilioPoint;

import javax.baja.control.BNumericPoint;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Numeric point for a universal input port on an IZAC device. It adds instant and average
 * readings, override state with the remaining override duration, and a setValue that is sent to
 * the device when edited while running. Override and set requests go through the device
 * communicator and are addressed by the parent device's unit number.
 */
public class BZenvilioIzacUniversalInputPoint 
    extends BNumericPoint
    implements BIZenvilioPoint
{
  /*-
  class BZenvilioIzacUniversalInputPoint
  {
    properties
    {
      instant:                    BStatusNumeric default {[ new BStatusNumeric(0.0) ]}
      average:                    BStatusNumeric default {[ new BStatusNumeric(0.0) ]}
      overridden:                 BStatusBoolean default {[ new BStatusBoolean(false) ]}
      remainingOverrideDuration:  BStatusNumeric default {[ new BStatusNumeric(0.0) ]}
      setValue:                   BStatusNumeric default {[ new BStatusNumeric(0.0, BStatus.nullStatus) ]}
    }
    
    actions
    {
      triggerOverride()
      cancelOverride()
      queryOverride()
      set(value BDouble)
    }
  }
  +*/
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "instant"

  /**
   * Slot for the {@code instant} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#getInstant
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#setInstant
   */
  public static final Property instant = newProperty(65545, new BStatusNumeric(0.0), null);
  
  /**
   * Get the {@code instant} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#instant
   */
  public BStatusNumeric getInstant() { return (BStatusNumeric)get(instant); }
  
  /**
   * Set the {@code instant} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#instant
   */
  public void setInstant(BStatusNumeric v) { set(instant, v, null); }

  //endregion Property "instant"

  //region Property "average"

  /**
   * Slot for the {@code average} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#getAverage
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#setAverage
   */
  public static final Property average = newProperty(65545, new BStatusNumeric(0.0), null);
  
  /**
   * Get the {@code average} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#average
   */
  public BStatusNumeric getAverage() { return (BStatusNumeric)get(average); }
  
  /**
   * Set the {@code average} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#average
   */
  public void setAverage(BStatusNumeric v) { set(average, v, null); }

  //endregion Property "average"

  //region Property "overridden"

  /**
   * Slot for the {@code overridden} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#getOverridden
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#setOverridden
   */
  public static final Property overridden = newProperty(65545, new BStatusBoolean(false), null);
  
  /**
   * Get the {@code overridden} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#overridden
   */
  public BStatusBoolean getOverridden() { return (BStatusBoolean)get(overridden); }
  
  /**
   * Set the {@code overridden} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#overridden
   */
  public void setOverridden(BStatusBoolean v) { set(overridden, v, null); }

  //endregion Property "overridden"

  //region Property "remainingOverrideDuration"

  /**
   * Slot for the {@code remainingOverrideDuration} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#getRemainingOverrideDuration
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#setRemainingOverrideDuration
   */
  public static final Property remainingOverrideDuration = newProperty(65545, new BStatusNumeric(0.0), null);
  
  /**
   * Get the {@code remainingOverrideDuration} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#remainingOverrideDuration
   */
  public BStatusNumeric getRemainingOverrideDuration() { return (BStatusNumeric)get(remainingOverrideDuration); }
  
  /**
   * Set the {@code remainingOverrideDuration} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#remainingOverrideDuration
   */
  public void setRemainingOverrideDuration(BStatusNumeric v) { set(remainingOverrideDuration, v, null); }

  //endregion Property "remainingOverrideDuration"

  //region Property "setValue"

  /**
   * Slot for the {@code setValue} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#getSetValue
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#setSetValue
   */
  public static final Property setValue = newProperty(65544, new BStatusNumeric(0.0, BStatus.nullStatus), null);
  
  /**
   * Get the {@code setValue} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#setValue
   */
  public BStatusNumeric getSetValue() { return (BStatusNumeric)get(setValue); }
  
  /**
   * Set the {@code setValue} property.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#setValue
   */
  public void setSetValue(BStatusNumeric v) { set(setValue, v, null); }

  //endregion Property "setValue"

  //region Action "triggerOverride"

  /**
   * Slot for the {@code triggerOverride} action.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#triggerOverride()
   */
  public static final Action triggerOverride = newAction(8, null);
  
  /**
   * Invoke the {@code triggerOverride} action.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#triggerOverride
   */
  public void triggerOverride() { invoke(triggerOverride, null, null); }

  //endregion Action "triggerOverride"

  //region Action "cancelOverride"

  /**
   * Slot for the {@code cancelOverride} action.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#cancelOverride()
   */
  public static final Action cancelOverride = newAction(8, null);
  
  /**
   * Invoke the {@code cancelOverride} action.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#cancelOverride
   */
  public void cancelOverride() { invoke(cancelOverride, null, null); }

  //endregion Action "cancelOverride"

  //region Action "queryOverride"

  /**
   * Slot for the {@code queryOverride} action.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#queryOverride()
   */
  public static final Action queryOverride = newAction(4, null);

  /** Slot for the {@code setupOverride} action: sends the override setup message. */
  public static final Action setupOverride = newAction(8, null);
  
  /**
   * Invoke the {@code queryOverride} action.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#queryOverride
   */
  public void queryOverride() { invoke(queryOverride, null, null); }

  //endregion Action "queryOverride"

  //region Action "set"

  /**
   * Slot for the {@code set} action.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#set(BDouble value)
   */
  public static final Action set = newAction(0, BDouble.make(0.0), null);
  
  /**
   * Invoke the {@code set} action.
   * @see com.zenvilio.zenvilio.izac.point.BZenvilioIzacUniversalInputPoint#set
   */
  public void set(BDouble value) { invoke(set, value, null); }

  //endregion Action "set"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioIzacUniversalInputPoint.class);

  //endregion Type

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    
  public BZenvilioIzacUniversalInputPoint()
  {
    super();
  }

  /**
   * Builds a point already tied to a new IZAC proxy extension for the given port. The no-argument
   * constructor keeps the inherited proxy extension, which fails the instanceof check in changed,
   * so setValue edits on such a point send nothing.
   */
  public BZenvilioIzacUniversalInputPoint(int portNumber)
  {
    super();

    // Construct and initialize device extension.
    BZenvilioIzacProxyExt devExt = new BZenvilioIzacProxyExt();

    // Set port number
    ((BZenvilioPointId)devExt.getPointId()).setPortNumber(portNumber);
    // These facets give editors a range of 1 to 8 for portNumber. The portNumber argument itself
    // is stored without a range check.
    Property prop = ((BZenvilioPointId)devExt.getPointId()).getProperty("portNumber");
    ((BZenvilioPointId)devExt.getPointId()).setFacets(prop, 
                                                      BFacets.make(new String[]{BFacets.MIN, BFacets.MAX}, new BInteger[]{BInteger.make(1),BInteger.make(8)}));
    // The extension gets a copy of the point's facets as they are at construction. Facets changed
    // on the point later are not carried over.
    devExt.setDeviceFacets((BFacets)getFacets().newCopy());

    // Add extension.
    setProxyExt(devExt);
  }
  
  /**
   * Fixed type that the proxy extension copies into its point id when it starts.
   */
  public BZenvilioPortTypeEnum getPortType() 
  { 
	return BZenvilioPortTypeEnum.IzacUniversalInput;
  }
  	
  /**
   * Edits reach the device only while both the point and an IZAC proxy extension are running.
   * Values loaded or set while stopped are not sent. A setValue with null status, which is the
   * default, means no value and sends nothing.
   */
  public void changed(Property prop, Context cx)
  {
    if (isRunning() && getProxyExt() instanceof BZenvilioIzacProxyExt && getProxyExt().isRunning())
    {
      // if user changes setValue then do a set 
      if (prop.equals(setValue))
      {
        if (!getSetValue().getStatus().isNull())
          doSet(getSetValue().getValue());
      }
    }
  }
  
  public void doForce(boolean enabled)
  {
  }
    
  /**
   * Handler for setupOverride. Unlike setValue edits in changed, actions are not gated on running
   * state. The casts throw ClassCastException if the proxy extension is not an IZAC one or its
   * device is not an IZAC device.
   */
  public void doSetupOverride()
  {
	  BZenvilioIzacProxyExt devExt = (BZenvilioIzacProxyExt)getProxyExt();
	  BZenvilioIzacDevice izac = (BZenvilioIzacDevice)devExt.getDdfDevice();
	  BZenvilioDeviceId dId = (BZenvilioDeviceId)izac.getDeviceId();
	  int unitNumber = dId.getUnitNumber();
	  BZenvilioOverrideSetupRequest req = 
		  new BZenvilioOverrideSetupRequest(devExt, unitNumber);
	  devExt.getDdfCommunicator().communicate(req);
  }

  /**
   * Shared path for trigger, cancel and query, which differ only in the action code. The unit
   * number is read from the device id on every call, so a changed unit number applies to the next
   * request.
   */
  public void handleOverride(byte overrideAction)
  {
	  BZenvilioIzacProxyExt devExt = (BZenvilioIzacProxyExt)getProxyExt();
	  BZenvilioIzacDevice izac = (BZenvilioIzacDevice)devExt.getDdfDevice();
	  BZenvilioDeviceId dId = (BZenvilioDeviceId)izac.getDeviceId();
	  int unitNumber = dId.getUnitNumber();
	  BZenvilioOverrideRequest req = 
		  new BZenvilioOverrideRequest(devExt, unitNumber, overrideAction);
	  devExt.getDdfCommunicator().communicate(req);
  }
  
  public void doTriggerOverride()
  {
	  handleOverride(BZenvilioOverrideRequest.ACTION_TRIGGER); 
  }

  public void doCancelOverride()
  {
	  handleOverride(BZenvilioOverrideRequest.ACTION_CANCEL); 
  }

  public void doQueryOverride()
  {
	  handleOverride(BZenvilioOverrideRequest.ACTION_QUERY);     
  }
  
  /**
   * Action handler for set. It unwraps the BDouble and sends it the same way as a setValue edit.
   */
  public void doSet(BDouble val)
  {
	doSet(val.getDouble());
  }
  
  /**
   * Sends the value as given, with no clamping or rounding. From changed it runs only after the
   * running checks. Called directly, its only preconditions are the casts.
   */
  public void doSet(double val)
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
