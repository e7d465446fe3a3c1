/*
 * Holds the read settings for a Zenvilio point: a type string that defaults to "analog" and a
 * direction that defaults to "outputs", and the manager shows both. The framework calls
 * getReadRequestType and gets BZenvilioReadRequest as the request type to build for these params.
 */
package com.zenvilio.zenvilio.identify;

import com.zenvilio.zenvilio.comm.req.BZenvilioReadRequest;
import com.tridium.ddf.IDdfFacetConst;
import com.tridium.ddf.identify.BDdfReadParams;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BZenvilioReadParams
 *
 */
public class BZenvilioReadParams
  extends BDdfReadParams
{
//region ---- properties ----

  // type string
  public static final Property typeString = newProperty(0, "analog",IDdfFacetConst.MGR_INCLUDE);
  /**
   * The type string is free-form, and nothing here limits it to a set of known values.
   */
  public String getTypeString() { return getString(typeString); }
  public void setTypeString(String v) { setString(typeString, v, null); }

  // read direction
  public static final Property direction =
          newProperty(0, "outputs", IDdfFacetConst.MGR_INCLUDE);

  public String getDirection() {
    return getString(direction);
  }

  public void setDirection(String v) {
    setString(direction, v, null);
  }

//endregion

//region ---- types ----
	public Type getType()
	{
		return TYPE;
	}

	public static final Type TYPE = Sys.loadType(BZenvilioReadParams.class);
//endregion

//region ---- overrides ----

  /**
   * Overridden to provide the Zenvilio read request type.
   */
  public Type getReadRequestType()
  {
    return BZenvilioReadRequest.TYPE;
  }

//endregion
}
