package com.zenvilio.zenvilio.discover;

import com.zenvilio.zenvilio.identify.BZenvilioPointId;
import com.zenvilio.zenvilio.identify.BZenvilioReadParams;
import com.zenvilio.zenvilio.identify.BZenvilioWriteParams;
import com.tridium.ddf.IDdfFacetConst;
import com.tridium.ddf.discover.BDdfPointDiscoveryLeaf;
import com.tridium.ddf.identify.BDdfIdParams;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioPointDiscoveryLeaf
    extends BDdfPointDiscoveryLeaf
{

  ////////////////////////////////////////////////////////////////
  // Property "pointId"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code pointId} property.
   * @see #getPointId
   * @see #setPointId
   */
  public static final Property pointId = newProperty(0, new BZenvilioPointId(), IDdfFacetConst.MGR_INCLUDE);

  /**
   * Get the {@code pointId} property.
   * @see #pointId
   */
  public BDdfIdParams getPointId() { return (BDdfIdParams)get(pointId); }

  /**
   * Set the {@code pointId} property.
   * @see #pointId
   */
  public void setPointId(BDdfIdParams v) { set(pointId, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "readParameters"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code readParameters} property.
   * @see #getReadParameters
   * @see #setReadParameters
   */
  public static final Property readParameters = newProperty(0, new BZenvilioReadParams(), IDdfFacetConst.MGR_INCLUDE);

  /**
   * Get the {@code readParameters} property.
   * @see #readParameters
   */
  public BDdfIdParams getReadParameters() { return (BDdfIdParams)get(readParameters); }

  /**
   * Set the {@code readParameters} property.
   * @see #readParameters
   */
  public void setReadParameters(BDdfIdParams v) { set(readParameters, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "writeParameters"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code writeParameters} property.
   * @see #getWriteParameters
   * @see #setWriteParameters
   */
  public static final Property writeParameters = newProperty(0, new BZenvilioWriteParams(), IDdfFacetConst.MGR_INCLUDE);

  /**
   * Get the {@code writeParameters} property.
   * @see #writeParameters
   */
  public BDdfIdParams getWriteParameters() { return (BDdfIdParams)get(writeParameters); }

  /**
   * Set the {@code writeParameters} property.
   * @see #writeParameters
   */
  public void setWriteParameters(BDdfIdParams v) { set(writeParameters, v, null); }

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BZenvilioPointDiscoveryLeaf.class);

  /**
   * @return a Type instance.
   */
  @Override
public Type getType() { return TYPE; }

  /////////////////////////////////////////////////////////////////
  // Discovery
  /////////////////////////////////////////////////////////////////

  public String getDiscoveryName()
  {
    return "Point";
  }

}
