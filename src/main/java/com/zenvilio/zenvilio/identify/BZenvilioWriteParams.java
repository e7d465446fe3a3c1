package com.zenvilio.zenvilio.identify;

import com.zenvilio.zenvilio.comm.req.BZenvilioPointAutoRequest;
import com.zenvilio.zenvilio.comm.req.BZenvilioWriteRequest;
import com.tridium.ddf.identify.BDdfIdParams;
import com.tridium.ddf.identify.BIDdfAutoParams;
import com.tridium.ddf.identify.BIDdfWriteParams;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BZenvilioWriteParams
 *
 */
public class BZenvilioWriteParams
  extends BDdfIdParams
  implements BIDdfWriteParams, BIDdfAutoParams
{
//region ---- properties ----

	// force write flag
	public static final Property forceWrite = newProperty(0, true, null);

//endregion

//region ---- property accessors ----

	public boolean getForceWrite() {
		return getBoolean(forceWrite);
	}

	public void setForceWrite(boolean v) {
		setBoolean(forceWrite, v, null);
	}

//endregion

//region ---- types ----
	public Type getType()
	{
		return TYPE;
	}

	public static final Type TYPE = Sys.loadType(BZenvilioWriteParams.class);
//endregion

//region ---- overrides ----
  /**
   * Overridden to provide the Zenvilio write request type.
   */
  public Type getWriteRequestType()
  {
    return BZenvilioWriteRequest.TYPE;
  }

  public Type getAutoRequestType()
  {
    return BZenvilioPointAutoRequest.TYPE;
  }

//endregion
}
