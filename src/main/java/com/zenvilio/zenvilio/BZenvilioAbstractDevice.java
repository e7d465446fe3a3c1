/*
 * Models a Zenvilio controller as a serial DDF device, with its identification parameters held in
 * the deviceId property (a BZenvilioDeviceId shown in the manager view through the MGR_INCLUDE
 * facet). The constructor calls init, so subscribedPoints is a non-null empty vector on every new
 * instance. handleMessage takes a BZenvilioResponse and does nothing here, so any response
 * handling must come from an override.
 */
package com.zenvilio.zenvilio;

import com.zenvilio.zenvilio.comm.rsp.BZenvilioResponse;
import com.zenvilio.zenvilio.identify.BZenvilioDeviceId;
import com.tridium.ddf.IDdfFacetConst;
import com.tridium.ddf.identify.BDdfIdParams;
import com.tridium.ddfSerial.BDdfSerialDevice;

import java.util.Vector;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BZenvilioAbstractDevice is base class for all Zenvilio controller devices.
 */
public class BZenvilioAbstractDevice
  extends BDdfSerialDevice
{

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  /**  Device-specific identification parameters. */
  public static final Property deviceId = newProperty(1, new BZenvilioDeviceId(), IDdfFacetConst.MGR_INCLUDE);

  /**
   * Raw Vector with package access; init creates it empty and nothing in this class adds to or
   * reads from it.
   */
  Vector subscribedPoints;

////////////////////////////////////////////////////////////////
// Property accessors
////////////////////////////////////////////////////////////////

  public BDdfIdParams getDeviceId() { return (BDdfIdParams)get(deviceId); }
  /**
   * The setter accepts any BDdfIdParams, while the default is a BZenvilioDeviceId, so the getter
   * returns the broader type.
   */
  public void setDeviceId(BDdfIdParams v) { set(deviceId, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }

  /**
   * Names BZenvilioNetwork as the network type for this device.
   */
  public Type getNetworkType() { return BZenvilioNetwork.TYPE; }

////////////////////////////////////////////////////////////////
// Message handling
////////////////////////////////////////////////////////////////


	public void handleMessage(BZenvilioResponse response)
	{
	}

	/**
	 * Private and final, so the constructor is its only caller and subclasses cannot change what
	 * it sets up.
	 */
	private final void init() {
		subscribedPoints = new Vector();
	}

	/**
	 * Public no-arg constructor, the form Sys.loadType-registered components are expected to
	 * provide.
	 */
	public BZenvilioAbstractDevice() {
		init();
	}

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BZenvilioAbstractDevice.class);
}
