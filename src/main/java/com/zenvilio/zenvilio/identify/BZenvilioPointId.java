/*
 * Identifies a point by port number and port type, and chooses a request type from the port type.
 * getWriteRequestType gives a type only when the id sits under a BDdfProxyExt, whose priority
 * level it reads. getAutoRequestType looks only at the port type and returns null for types that
 * have no auto request.
 */
package com.zenvilio.zenvilio.identify;

import com.zenvilio.zenvilio.comm.req.BZenvilioGetForcedRequest;
import com.zenvilio.zenvilio.comm.req.BZenvilioSetRequest;
import com.zenvilio.zenvilio.util.Utils;
import com.tridium.ddf.IDdfFacetConst;
import com.tridium.ddf.identify.BDdfIdParams;
import com.tridium.ddf.identify.BIDdfAutoParams;
import com.tridium.ddf.identify.BIDdfWriteParams;
import com.tridium.ddf.point.BDdfProxyExt;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BZenvilioPointId
 *
 */
public class BZenvilioPointId
  extends BDdfIdParams
  implements BIDdfWriteParams, BIDdfAutoParams
{
//region ---- properties ----

	// port number
	public static final Property portNumber = newProperty(0,1, IDdfFacetConst.MGR_INCLUDE);

//endregion

//region ---- property accessors ----

	public int getPortNumber() { return getInt(portNumber); }
	public void setPortNumber(int v) { setInt(portNumber, v, null); }

//endregion

//region ---- types ----
	public Type getType()
	{
		return TYPE;
	}

	public static final Type TYPE = Sys.loadType(BZenvilioPointId.class);
//endregion

//region ---- point types ----

	// Port type
	public static final Property pointType = newProperty(4, BZenvilioPortTypeEnum.Virtual, null);
	/**
	 * The default is Virtual, so an id whose type was never set writes with the set request and
	 * has no auto request type.
	 */
	public BZenvilioPortTypeEnum getPointType() { return (BZenvilioPortTypeEnum)get(pointType); }
	public void setPointType(BZenvilioPortTypeEnum v) { set(pointType, v, null); }

//endregion

//region ---- overrides ----

	public Type getWriteRequestType() {

		// Without a BDdfProxyExt parent no type is chosen, and the method returns null.
		BComponent parent = getParentComponent();
		if(parent instanceof BDdfProxyExt)
		{
			// The priority level matters only for AnalogOut: "def", in any case, picks the set
			// request and any other value picks the get-forced request.
			String prioLevel = Utils.getPrioLevel((BDdfProxyExt)parent);

		if(getPointType() == BZenvilioPortTypeEnum.Virtual ||
					getPointType() == BZenvilioPortTypeEnum.IzacVirtual)
				return BZenvilioSetRequest.TYPE;
		if(getPointType() == BZenvilioPortTypeEnum.UniversalInput ||
					getPointType() == BZenvilioPortTypeEnum.IzacUniversalInput)
				return BZenvilioSetRequest.TYPE;
		// DigitalOut writes through the get-forced request, the same type it uses for auto.
		if(getPointType() == BZenvilioPortTypeEnum.DigitalOut)
				return BZenvilioGetForcedRequest.TYPE;
		if(getPointType() == BZenvilioPortTypeEnum.AnalogOut)
					if (prioLevel.equalsIgnoreCase("def")) 
						return BZenvilioSetRequest.TYPE;
					else 
						return BZenvilioGetForcedRequest.TYPE;
				// IzacAnalogOut, like each type not matched above, ends with the set request.
				if(getPointType() == BZenvilioPortTypeEnum.IzacAnalogOut)
					return BZenvilioSetRequest.TYPE;

			return BZenvilioSetRequest.TYPE;

		}

		return null;
	}
 
	public Type getAutoRequestType() {
		
		System.out.println("######  BZenvilioPointId getAutoRequestType #######");
		
		// Virtual types get no auto request. UniversalInput types use the set request, and
		// DigitalOut and AnalogOut use the get-forced request.
		if(getPointType() == BZenvilioPortTypeEnum.Virtual ||
				getPointType() == BZenvilioPortTypeEnum.IzacVirtual)
			return null;
		if(getPointType() == BZenvilioPortTypeEnum.UniversalInput||
				getPointType() == BZenvilioPortTypeEnum.IzacUniversalInput)
			return BZenvilioSetRequest.TYPE;
		if(getPointType() == BZenvilioPortTypeEnum.DigitalOut)
			return BZenvilioGetForcedRequest.TYPE;
		if(getPointType() == BZenvilioPortTypeEnum.AnalogOut)
			return BZenvilioGetForcedRequest.TYPE;

		// IzacAnalogOut and any type not listed above get no auto request type, though their write
		// path still uses the set request.
		return null;
	}

//endregion
}
