/*
 * Turns a read reply into a status value for a proxy point. parseReadValue accepts only Zenvilio
 * proxy extensions and passes the extension and its point id to getReadValue. That method maps a
 * text reading to an integer and wraps it in the status type matching the parent control point.
 */
package com.zenvilio.zenvilio.comm.rsp;

import com.zenvilio.zenvilio.identify.BZenvilioPointId;
import com.zenvilio.zenvilio.identify.BZenvilioReadParams;
import com.zenvilio.zenvilio.point.BZenvilioAbstractProxyExt;
import com.tridium.ddf.comm.IDdfDataFrame;
import com.tridium.ddf.comm.req.IDdfReadable;
import com.tridium.ddf.comm.rsp.BDdfResponse;
import com.tridium.ddf.comm.rsp.BIDdfReadResponse;
import com.tridium.ddf.comm.rsp.DdfResponseException;

import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BStringPoint;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BIBoolean;
import javax.baja.sys.BIEnum;
import javax.baja.sys.BINumeric;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class is responsible for decoding the content of a packet that is
 * a response to a Read send.
 *
 */
public class BZenvilioReadResponse 
        extends BDdfResponse
        implements BIDdfReadResponse
{
	private BZenvilioReadParams readParams;
	private byte[] receiveBytes;

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZenvilioReadResponse.class);
  
  
	public BStatusValue parseReadValue( final IDdfReadable reading ) 
	{
		// Any other readable gets null rather than an exception.
		if( reading instanceof BZenvilioAbstractProxyExt)
		{
			final BZenvilioAbstractProxyExt readPoint = (BZenvilioAbstractProxyExt)reading;
			// The point id is cast, so a proxy whose id is not a BZenvilioPointId throws
			// ClassCastException.
			return getReadValue( readPoint, (BZenvilioPointId )readPoint.getPointId() );
		}
		return null;
	}
    
    private final BStatusValue getReadValue( BZenvilioAbstractProxyExt readPoint, BZenvilioPointId pid )
    {
	String value = "";
	int dec = 0;
	// Matching ignores case, so ON gives 1 and Off gives 0. Other text must be a decimal integer,
	// as 42 gives 42, or Integer.parseInt throws NumberFormatException.
	if (value.equalsIgnoreCase("on"))
	{
	    dec = 1;
	}
	else if (value.equalsIgnoreCase("off"))
	{
	    dec = 0;
	}
	else
	{
	    dec = Integer.parseInt(value);
	}
	
	BControlPoint cp = readPoint.getParentPoint();
	// Checks run numeric, boolean, enum, then string, and the first match wins.
	if (cp instanceof BINumeric)
	{
	    return new BStatusNumeric( dec );
	}
	else if (cp instanceof BIBoolean)
	{
	    // Any positive number is true, while zero and negatives are false.
	    return new BStatusBoolean( dec > 0 );
	}
	else if (cp instanceof BIEnum)
	{
	    // The new ordinal keeps the range of the point's current output, so its tags stay the
	    // same. The cast assumes every BIEnum parent is a BEnumPoint.
	    BStatusEnum en = ((BEnumPoint)cp).getOut();
	    return new BStatusEnum( BDynamicEnum.make(Math.round(dec),en.getValue().getRange()) );
	}
	else if (cp instanceof BStringPoint)
	{
	    // A string point receives the text itself, not the parsed number.
	    return new BStatusString(value);
	}else
	    throw new IllegalStateException("Unsupported control point type: " + cp.getType() + "! Please have my program fixed.");

    }
	///////////////////////////////////////////////////////////////
	// Constructor
	///////////////////////////////////////////////////////////////

	public BZenvilioReadResponse( IDdfDataFrame inputData, 
		                          final BZenvilioReadParams readParams )
			throws DdfResponseException
	{
	}
    public BZenvilioReadResponse()
    {
        
    }
}
