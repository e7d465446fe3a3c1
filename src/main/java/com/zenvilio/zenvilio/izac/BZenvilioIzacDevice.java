/*
 * Models one IZAC controller on a Zenvilio network and keeps its child folders of sensor inputs,
 * virtual points, analog outputs and digital outputs up to date from controller messages.
 * handleMessage is the entry point for each response: it marks the device pinged, passes the
 * message to a handler chosen by its type, then calls readOk on every registered proxy. The
 * subscribedPoints vector of component handles is shared by registerProxy, unregisterProxy and
 * updateProxies. doPing and started both read settings from the network's communicator, so the
 * device must sit under a BZenvilioNetwork whose communicator is a BZenvilioCommunicator.
 */
package com.zenvilio.zenvilio.izac;

import com.zenvilio.zenvilio.BZenvilioAbstractDevice;
import com.zenvilio.zenvilio.BZenvilioNetwork;
import com.zenvilio.zenvilio.comm.BZenvilioCommunicator;
import com.zenvilio.zenvilio.comm.rsp.BZenvilioGetForcedResponse;
import com.zenvilio.zenvilio.comm.rsp.BZenvilioPublishedExtendedVirtualSensorValuesMessage;
import com.zenvilio.zenvilio.comm.rsp.BZenvilioPublishedSensorValuesMessage;
import com.zenvilio.zenvilio.comm.rsp.BZenvilioResponse;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.zenvilio.zenvilio.izac.point.BZenvilioIzacProxyExt;

import java.util.Vector;

import javax.baja.log.Log;
import javax.baja.space.BComponentSpace;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioIzacDevice
    extends BZenvilioAbstractDevice
{

  ////////////////////////////////////////////////////////////////
// Property "points"
////////////////////////////////////////////////////////////////

  public static final Property points = newProperty(0, new BZenvilioIzacPointDeviceExt(), null);

  public BZenvilioIzacPointDeviceExt getPoints() { return (BZenvilioIzacPointDeviceExt) get(points); }
  public void setPoints(BZenvilioIzacPointDeviceExt v) { set(points, v, null); }

  public static final Property sensorInputs = newProperty(0, new BZenvilioIzacSensorInputs(), null);

  public BZenvilioIzacSensorInputs getSensorInputs() { return (BZenvilioIzacSensorInputs) get(sensorInputs); }

  public void setSensorInputs(BZenvilioIzacSensorInputs v) { set(sensorInputs, v, null); }

  public static final Property virtualPoints = newProperty(0, new BZenvilioIzacVirtuals(), null);

  public BZenvilioIzacVirtuals getVirtualPoints() { return (BZenvilioIzacVirtuals) get(virtualPoints); }

  public void setVirtualPoints(BZenvilioIzacVirtuals v) { set(virtualPoints, v, null); }

  public static final Property analogOutputs = newProperty(0, new BZenvilioIzacAnalogOutputs(), null);

  public BZenvilioIzacAnalogOutputs getAnalogOutputs() { return (BZenvilioIzacAnalogOutputs) get(analogOutputs); }

  public void setAnalogOutputs(BZenvilioIzacAnalogOutputs v) { set(analogOutputs, v, null); }

  public static final Property digitalOutputs = newProperty(0, new BZenvilioIzacDigitalOutputs(), null);

  public BZenvilioIzacDigitalOutputs getDigitalOutputs() { return (BZenvilioIzacDigitalOutputs) get(digitalOutputs); }

  public void setDigitalOutputs(BZenvilioIzacDigitalOutputs v) { set(digitalOutputs, v, null); }

  ////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  /**
   * @returns the runtime type of the object.
   */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioIzacDevice.class);

  /**
   * Fails the ping when no message arrived within the inactivity timeout.
   */
  public void doPing()
  {
    // The timeout is compared with a difference of epoch milliseconds, so it is treated as
    // milliseconds. Because handleMessage calls pingOk for each message, the last OK time follows
    // message arrival. For example, with a 5000 timeout and a last message 7000 ms ago, the ping
    // fails.
    int timeout =
        ((BZenvilioCommunicator)((BZenvilioNetwork)getNetwork()).getCommunicator())
            .getInactivityTimeout();
    BAbsTime lastTime = getHealth().getLastOkTime();
    long delta = BAbsTime.make().getMillis() - lastTime.getMillis();
    // A delta exactly equal to the timeout still counts as OK.
    if(delta > timeout)
    {
      pingFail("Too long since last message.");
    }
    else
    {
      pingOk();
    }
  }

  /**
   * The vector is created before the unit number is written into the device id, so the proxy list
   * exists however the device was built.
   */
  public BZenvilioIzacDevice(int unitNumber)
  {
    initSubscribedPoints();
    ((BZenvilioDeviceId)getDeviceId()).setUnitNumber(unitNumber);
  }

  public BZenvilioIzacDevice()
  {
    initSubscribedPoints();
  }

  private final void initSubscribedPoints()
  {
    // The vector holds component handles rather than the proxies themselves, and updateProxies
    // resolves them again on each pass.
    subscribedPoints = new Vector();
  }


  /**
   * Copies the communicator's host address into this device's id each time the device starts.
   */
  public void started() throws Exception
  {
    BZenvilioNetwork network = (BZenvilioNetwork)getNetwork();
    BZenvilioCommunicator communicator = (BZenvilioCommunicator)network.getCommunicator();
    int hostDeviceAddress = communicator.getHostDeviceAddress();
    ((BZenvilioDeviceId)getDeviceId()).setHostDeviceAddress(hostDeviceAddress);
  }

  /**
   * getNetworkType
   *
   * @return Type
   */
  public Type getNetworkType()
  {
    return BZenvilioNetwork.TYPE;
  }

  /** Handler for response messages from the controller */
  public void handleMessage(BZenvilioResponse resp)
  {
    Log.getLog("zenvilio").trace("Device handling messge. Type=" + resp.msgType);

    // Just knowing it's out there is pinging it as far as we're concerned.
    pingOk();

    Log.getLog("zenvilio").trace("ZenvilioIzacDevice: handleMessage " + resp.msgType);

    // Unknown message types fall through to default. They still count as a ping and still cause
    // updateProxies to run.
    switch(resp.msgType)
    {
      case BZenvilioResponse.PUBLISHED_EXTENDED_VIRTUAL_SENSOR_VALUES:
        processPublishedExtendedVirtualSensorValuesMsg((BZenvilioPublishedExtendedVirtualSensorValuesMessage) resp);
        break;
      case BZenvilioResponse.PUBLISHED_SENSOR_VALUES:
        processPublishedSensorValuesMsg((BZenvilioPublishedSensorValuesMessage) resp);
        break;
      case BZenvilioResponse.FORCED_IO_STATES:
        processGetForcedStatesAndValuesMsg((BZenvilioGetForcedResponse) resp);
        break;
      default:
        break;
    } // switch

    // Every proxy is marked readOk after every message, whatever the message type.
    updateProxies();
  } // handleMessage


  /** Process the forced states and values message. */
  public void processGetForcedStatesAndValuesMsg( BZenvilioGetForcedResponse msg )
  {

  } // processGetForcedStatesAndValuesMsg


  /** Process the published sensor values message. */
  public void processPublishedSensorValuesMsg( BZenvilioPublishedSensorValuesMessage msg )
  {
    // Array index i maps to child "s"+(i+1), so avgInput[0] goes to s1 and avgInput[7] goes to s8.
    // Each message array must have at least 8 entries, and each named child must exist, or the
    // cast call fails. The other three loops follow the same rule for v, ao and do.
    for(int i=0;i<8;++i)
    {
      ((BZenvilioIzacSensorInput)getSensorInputs().get("s"+(i+1))).setAverage(new BStatusNumeric(msg.avgInput[i]));
      ((BZenvilioIzacSensorInput)getSensorInputs().get("s"+(i+1))).setInstantaneous(new BStatusNumeric(msg.instInput[i]));
      ((BZenvilioIzacSensorInput)getSensorInputs().get("s"+(i+1))).setOverridden(msg.sensorOverride[i]);
    }

    for(int i=0;i<8;++i)
    {
      ((BZenvilioIzacVirtual)getVirtualPoints().get("v"+(i+1))).setValue(new BStatusNumeric(msg.virtual[i]));
    }

    for(int i=0;i<8;++i)
    {
      ((BZenvilioIzacAnalogOutput)getAnalogOutputs().get("ao"+(i+1))).setValue(new BStatusNumeric(msg.analogOutput[i]));
    }

    // Digital outputs take a boolean state plus an override flag from the same index.
    for(int i=0;i<8;++i)
    {
      ((BZenvilioIzacDigitalOutput)getDigitalOutputs().get("do"+(i+1))).setValue(new BStatusBoolean(msg.outputState[i]));
      ((BZenvilioIzacDigitalOutput)getDigitalOutputs().get("do"+(i+1))).setValueOverridden(msg.outputOverride[i]);
    }

  } // processPublishedSensorValuesMsg


  /** Process the published extended virtual sensor values message. */
  public void processPublishedExtendedVirtualSensorValuesMsg( BZenvilioPublishedExtendedVirtualSensorValuesMessage msg )
  {

  } // processPublishedExtendedVirtualSensorValuesMsg

  protected void updateProxies()
  {
    BComponentSpace space = this.getComponentSpace();
    Log.getLog("zenvilio").trace("Updating proxies " + subscribedPoints.size());
    for(int i=0; i < subscribedPoints.size(); i++)
    {
      // findByHandle is used on the live component space. A handle whose component is gone, or is
      // not a proxy extension, fails the instanceof test and is skipped.
      BComponent c = space.findByHandle(subscribedPoints.get(i));
      if(c instanceof BZenvilioIzacProxyExt)
      {
        ((BZenvilioIzacProxyExt)c).readOk();
      }
    }
  }

  public void registerProxy(BZenvilioIzacProxyExt proxy)
  {
    Log.getLog("zenvilio").trace("Registering proxy");
    // There is no duplicate check, so registering the same proxy twice stores its handle twice.
    // updateProxies then runs at once, so the new proxy gets readOk without waiting for the next
    // message.
    subscribedPoints.add(proxy.getHandle());
    updateProxies();
  }

  public void unregisterProxy(BZenvilioIzacProxyExt proxy)
  {
    // The loop walks backwards so that remove(i) does not shift entries that have not been visited
    // yet. It removes every copy of the handle, including duplicates left by repeated
    // registration.
    for(int i=subscribedPoints.size() - 1; i >= 0; i--)
    {
      if(proxy.getHandle().equals(subscribedPoints.get(i)))
      {
        subscribedPoints.remove(i);
      }
    }
  }

  /**
   * The field is package-private and is assigned only through initSubscribedPoints, which both
   * constructors call.
   */
  Vector subscribedPoints;

}
