/*
 * Holds a controller's sensor inputs, virtual points, analog outputs and digital outputs as child
 * components and fills them from decoded messages. handleMessage is the entry point: it marks the
 * ping as ok, picks one of three copy routines by message type, then refreshes subscribed proxies.
 * Each routine writes fixed, 1-based child slots named s1–s8, v1–v16, ao1–ao8 and do1–do8. Proxy
 * extensions register and unregister by component handle in a shared vector, which updateProxies
 * resolves through the component space. On start, the device id takes its host address from the
 * network's communicator.
 */
package com.zenvilio.zenvilio;

import com.zenvilio.zenvilio.comm.BZenvilioCommunicator;
import com.zenvilio.zenvilio.comm.rsp.BZenvilioGetForcedResponse;
import com.zenvilio.zenvilio.comm.rsp.BZenvilioPublishedExtendedVirtualSensorValuesMessage;
import com.zenvilio.zenvilio.comm.rsp.BZenvilioPublishedSensorValuesMessage;
import com.zenvilio.zenvilio.comm.rsp.BZenvilioResponse;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.zenvilio.zenvilio.point.BZenvilioProxyExt;
import com.tridium.ddf.point.BDdfProxyExt;

import java.util.Vector;

import javax.baja.log.Log;
import javax.baja.space.BComponentSpace;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioDevice
  extends BZenvilioAbstractDevice
{

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  /**
   * Zenvilio Point Device Extensions
   */
  public static final Property points = newProperty(0,new BZenvilioPointDeviceExt(), null);
  public BZenvilioPointDeviceExt getPoints() { return (BZenvilioPointDeviceExt)get(points); }
  public void setPoints(BZenvilioPointDeviceExt v) { set(points, v, null); }

  /**
   * All physical sensor inputs
   */
  public static final Property sensorInputs = newProperty(0,new BZenvilioSensorInputs(), null);
  public BZenvilioSensorInputs getSensorInputs() { return (BZenvilioSensorInputs)get(sensorInputs); }
  public void setSensorInputs(BZenvilioSensorInputs v) { set(sensorInputs, v, null); }

  /**
   * All virtual points
   */
  public static final Property virtualPoints = newProperty(0,new BZenvilioVirtuals(), null);
  public BZenvilioVirtuals getVirtualPoints() { return (BZenvilioVirtuals)get(virtualPoints); }
  public void setVirtualPoints(BZenvilioVirtuals v) { set(virtualPoints, v, null); }

  /**
   * All analog output points
   */
  public static final Property analogOutputs = newProperty(0, new BZenvilioAnalogOutputs(), null);
  public BZenvilioAnalogOutputs getAnalogOutputs() { return (BZenvilioAnalogOutputs)get(analogOutputs); }
  public void setAnalogOutputs(BZenvilioAnalogOutputs v) { set(analogOutputs, v, null); }

  /**
   * All digital output points
   */
  public static final Property digitalOutputs = newProperty(0, new BZenvilioDigitalOutputs(), null);
  public BZenvilioDigitalOutputs getDigitalOutputs() { return (BZenvilioDigitalOutputs)get(digitalOutputs); }
  public void setDigitalOutputs(BZenvilioDigitalOutputs v) { set(digitalOutputs, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }

  public void started() throws Exception
  {
    // The device must sit under a BZenvilioNetwork whose communicator is a BZenvilioCommunicator,
    // or these casts throw ClassCastException.
    int hostDeviceAddress = ((BZenvilioCommunicator)((BZenvilioNetwork)getNetwork()).getCommunicator()).getHostDeviceAddress();
    ((BZenvilioDeviceId) getDeviceId()).setHostDeviceAddress(hostDeviceAddress);
  }

////////////////////////////////////////////////////////////////
// Override methods
////////////////////////////////////////////////////////////////

  public Type getNetworkType() {
  	// Tells the driver framework which network type this device belongs under.
  	return BZenvilioNetwork.TYPE;
  }

////////////////////////////////////////////////////////////////
// Message handling
////////////////////////////////////////////////////////////////


  public void handleMessage(BZenvilioResponse response) {
  	Log.getLog("zenvilio").trace("Device handling messge. Type=" + response.msgType);
  	// Runs for every message type, including ones the switch ignores, so any traffic from the unit
  	// counts as a successful ping.
  	pingOk();
  	// Message types with no case fall through without touching any point.
  	switch(response.msgType) {
  		case BZenvilioResponse.PUBLISHED_SENSOR_VALUES : // published sensor values
  			processPublishedSensorValuesMsg((BZenvilioPublishedSensorValuesMessage) response);
  			break;
  		case BZenvilioResponse.PUBLISHED_EXTENDED_VIRTUAL_SENSOR_VALUES : // published extended virtual sensor values
  			processPublishedExtendedVirtualSensorValuesMsg((BZenvilioPublishedExtendedVirtualSensorValuesMessage) response);
  			break;
  		case BZenvilioResponse.FORCED_IO_STATES : // forced states and values
  			processGetForcedStatesAndValuesMsg((BZenvilioGetForcedResponse) response);
  			break;
  	}
  	// Runs after every message, recognised or not.
  	updateProxies();
  }

  /**
   * Copies the forced flags of inputs and outputs from a get-forced response.
   */
  public void processGetForcedStatesAndValuesMsg(BZenvilioGetForcedResponse getForced) {
  	int i ;
  	// Index i maps to 1-based slot names, so i=0 gives s1, do1 and ao1, and i=7 gives s8, do8 and
  	// ao8. The three response arrays need at least 8 entries, and each named slot must exist, or
  	// the cast call throws.
  	for (i = 0 ; i < 8 ; i++) {
  		((BZenvilioSensorInput)getSensorInputs().get("s" + (i + 1))).setForced(getForced.inputForced[i]);
  		((BZenvilioDigitalOutput)getDigitalOutputs().get("do" + (i + 1))).setForced(getForced.outputForced[i]);
  		((BZenvilioAnalogOutput)getAnalogOutputs().get("ao" + (i + 1))).setForced(getForced.pwmForced[i]);
  	}
  }

  /**
   * processPublishedSensorValuesMsg
   * @param puveMsg - Published Sensor Values msg
   */
  public void processPublishedSensorValuesMsg(BZenvilioPublishedSensorValuesMessage puveMsg) {
  	int i ;
  	// Each value is wrapped in a new BStatusNumeric. The input slot is looked up again for each of
  	// its three fields.
  	for (i = 0 ; i < 8 ; i++) {
  		((BZenvilioSensorInput)getSensorInputs().get("s" + (i + 1))).setAverage(new BStatusNumeric(puveMsg.avgInput[i]));
  		((BZenvilioSensorInput)getSensorInputs().get("s" + (i + 1))).setInstantaneous(new BStatusNumeric(puveMsg.instInput[i]));
  		((BZenvilioSensorInput)getSensorInputs().get("s" + (i + 1))).setOverridden(puveMsg.sensorOverride[i]);
  	}
  	// This message fills only v1–v8; v9–v16 come from the extended message.
  	for (i = 0 ; i < 8 ; i++) {
  		((BZenvilioVirtual)getVirtualPoints().get("v" + (i + 1))).setValue(new BStatusNumeric(puveMsg.virtual[i]));
  	}
  	for (i = 0 ; i < 8 ; i++) {
  		((BZenvilioAnalogOutput)getAnalogOutputs().get("ao" + (i + 1))).setValue(new BStatusNumeric(puveMsg.analogOutput[i]));
  	}
  	// A digital output gets both its boolean value and its override flag from entries at the same
  	// index.
  	for (i = 0 ; i < 8 ; i++) {
  		((BZenvilioDigitalOutput)getDigitalOutputs().get("do" + (i + 1))).setValue(new BStatusBoolean(puveMsg.outputState[i]));
  		((BZenvilioDigitalOutput)getDigitalOutputs().get("do" + (i + 1))).setValueOverridden(puveMsg.outputOverride[i]);
  	}
  }

  /**
   * Copies the extended virtual values into virtual points v9 to v16.
   */
  public void processPublishedExtendedVirtualSensorValuesMsg(BZenvilioPublishedExtendedVirtualSensorValuesMessage extVirts) {
  	int i ;
  	// The offset of 9 maps i=0 to v9 and i=7 to v16, so this message never touches v1–v8.
  	for (i = 0 ; i < 8 ; i++) {
  		((BZenvilioVirtual)getVirtualPoints().get("v" + (i + 9))).setValue(new BStatusNumeric(extVirts.virtual[i]));
  	}
  }

////////////////////////////////////////////////////////////////
// Active points
////////////////////////////////////////////////////////////////

  Vector subscribedPoints = new Vector();

  /**
   * Marks all subscribed proxy points as read ok.
   */
  protected void updateProxies()
  {
    // Proxies are only refreshed while licensed or in demo mode.
    if (BZenvilioNetwork.licensed || BZenvilioNetwork.demoMode) {
      BComponentSpace cs = getComponentSpace();
      Log log = Log.getLog("zenvilio");
      log.trace("Updating proxies " + subscribedPoints.size());
      for (int i = 0; i < subscribedPoints.size(); i++)
      {
        // A handle whose component is gone or is not a BZenvilioProxyExt is skipped, because
        // instanceof is false for null and for other types.
        BComponent o = cs.findByHandle(subscribedPoints.get(i));
        if (o instanceof BZenvilioProxyExt)
          ((BZenvilioProxyExt)o).readOk();
      }
    }
    // This runs whenever the network is unlicensed or in demo mode. In demo mode, proxies are
    // refreshed above and the licence is still rechecked on every call.
    if (!BZenvilioNetwork.licensed || BZenvilioNetwork.demoMode)
      ((BZenvilioNetwork)getNetwork()).checkLicense();
  }

  /**
   * Add an active ddf.point.BDdfProxyExt to the subscribers list.
   */
  public void registerProxy(BDdfProxyExt proxy)
  {
    Log.getLog("zenvilio").trace("Registering proxy");

    // Duplicates are not filtered, so registering the same proxy twice stores its handle twice.
    subscribedPoints.add(proxy.getHandle());

    // Refreshes at once so a new subscriber gets readOk without waiting for the next message,
    // subject to the licence check.
    updateProxies();
  }

  /**
   * Remove an active ddf.point.BDdfProxyExt from the subscribers list.
   */
  public void unregisterProxy(BDdfProxyExt proxy)
  {
    // Walks backwards so a removal does not shift entries not yet visited. Every matching handle
    // is removed, including duplicates.
    for (int i = subscribedPoints.size() - 1; i >= 0; i--)
    {
      if (proxy.getHandle().equals(subscribedPoints.get(i)))
        subscribedPoints.remove(i);
    }
  }
////////////////////////////////////////////////////////////////
// Constructors
////////////////////////////////////////////////////////////////

  /**
   * Default constructor.
   */
  public BZenvilioDevice()
  {
    super();
  }

  /**
   * Creates a device with the given unit number.
   */
  public BZenvilioDevice(int unitNumber)
  {
    // The unit number is stored on the device id that the superclass constructor set up.
    super();
    ((BZenvilioDeviceId) getDeviceId()).setUnitNumber(unitNumber);
  }

  /**
   * Registers the type with the runtime; getType returns this instance.
   */
  public static final Type TYPE = Sys.loadType(BZenvilioDevice.class);
}
