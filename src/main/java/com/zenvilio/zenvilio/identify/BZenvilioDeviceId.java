/*
 * Identifies a Zenvilio device to the driver framework by a unit number and a host device address,
 * and also serves as a discovery leaf. Both values are int properties with min/max facets of 1 to
 * 1000 and a default of 1. The unit number also carries the manager-include facet, and the host
 * device address does not. The framework asks this object for a ping request type, which depends
 * on the parent component. Discovery uses the fixed name and the single allowed database type
 * given here.
 */
package com.zenvilio.zenvilio.identify;

import com.zenvilio.zenvilio.BZenvilioDevice;
import com.zenvilio.zenvilio.comm.req.BZenvilioGetForcedRequest;
import com.tridium.ddf.IDdfFacetConst;
import com.tridium.ddf.discover.BIDdfDiscoveryLeaf;
import com.tridium.ddf.identify.BDdfDeviceId;

import javax.baja.log.Log;
import javax.baja.registry.TypeInfo;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BZenvilioDeviceId
 *
 */
public class BZenvilioDeviceId
  extends BDdfDeviceId 
  implements BIDdfDiscoveryLeaf
{
//region ---- private static finals ----
private static final int MIN_UNIT_ID = 1;
/**
 * Both properties share these bounds as min and max facets, but the setters below pass values
 * straight to setInt without checking them, so this class does not enforce the range.
 */
private static final int MAX_UNIT_ID = 1000;
private static final int INIT_NUMBER = 1;

//endregion

//region ---- properties ----

	// unit number
	public static final Property unitNumber = newProperty(0,INIT_NUMBER, BFacets.make(IDdfFacetConst.MGR_INCLUDE, BFacets.make(new String[]{"min","max"}, new BInteger[]{BInteger.make(MIN_UNIT_ID), BInteger.make(MAX_UNIT_ID)})));

	// host device address
	public static final Property hostDeviceAddress = newProperty(5, INIT_NUMBER, BFacets.make(new String[]{"min","max"}, new BInteger[]{BInteger.make(MIN_UNIT_ID), BInteger.make(MAX_UNIT_ID)}));

//endregion

//region ---- property accessors ----

	public int getUnitNumber() {
		return getInt(unitNumber);
	}

	public void setUnitNumber(int v) {
		setInt(unitNumber, v, null);
	}

	public int getHostDeviceAddress() {
		return getInt(hostDeviceAddress);
	}

	public void setHostDeviceAddress(int v) {
		setInt(hostDeviceAddress, v, null);
	}

//endregion

//region ---- types ----
	public Type getType()
	{
		return TYPE;
	}

	public static final Type TYPE = Sys.loadType(BZenvilioDeviceId.class);
//endregion

//region ---- constructors ----

	public BZenvilioDeviceId() {
	}
	/**
	 * Only the unit number is set here, so the host device address keeps its default of 1.
	 */
	public BZenvilioDeviceId(int unitNumber) {
		setUnitNumber(unitNumber);
	}

//endregion

//region ---- overrides ----
	@Override
	public Type getPingRequestType() {
		Log.getLog("zenvilio").trace("ZenvilioDeviceId: parent = " + this.getParent().asComponent().getType().toString());
		
		// A BZenvilioDevice parent gets the forced-get request as its ping type, and any other
		// parent yields null.
		if (this.getParent().asComponent() instanceof BZenvilioDevice)
		{
			return BZenvilioGetForcedRequest.TYPE;
		}
		return null;
	}

	@Override
	public String getDiscoveryName() {
		return "NewDevice";
	}

	public TypeInfo[] getValidDatabaseTypes()
	{
		return new TypeInfo[]{ BZenvilioDevice.TYPE.getTypeInfo()};
	}	

//endregion

}
