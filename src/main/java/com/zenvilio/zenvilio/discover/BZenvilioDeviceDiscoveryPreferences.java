package com.zenvilio.zenvilio.discover;

import com.zenvilio.zenvilio.identify.BZenvilioDeviceDiscoverParams;
import com.tridium.ddf.discover.auto.BDdfAutoDiscoveryPreferences;
import com.tridium.ddf.identify.BDdfIdParams;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioDeviceDiscoveryPreferences
    extends BDdfAutoDiscoveryPreferences
{

  ////////////////////////////////////////////////////////////////
  // Property "timeout"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code timeout} property.
   * @see #getTimeout
   * @see #setTimeout
   */
  public static final Property timeout = newProperty(0, BRelTime.makeSeconds(3), BFacets.make(BFacets.make("showMilliseconds", BBoolean.TRUE), "min", BRelTime.make(0)));

  /**
   * Get the {@code timeout} property.
   * @see #timeout
   */
  public BRelTime getTimeout() { return (BRelTime)get(timeout); }

  /**
   * Set the {@code timeout} property.
   * @see #timeout
   */
  public void setTimeout(BRelTime v) { set(timeout, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "retryCount"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code retryCount} property.
   * @see #getRetryCount
   * @see #setRetryCount
   */
  public static final Property retryCount = newProperty(0, 1, BFacets.make("min", BInteger.make(0)));

  /**
   * Get the {@code retryCount} property.
   * @see #retryCount
   */
  public int getRetryCount() { return getInt(retryCount); }

  /**
   * Set the {@code retryCount} property.
   * @see #retryCount
   */
  public void setRetryCount(int v) { setInt(retryCount, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "min"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code min} property.
   * @see #getMin
   * @see #setMin
   */
  public static final Property min = newProperty(0, (BDdfIdParams)new BZenvilioDeviceDiscoverParams().getFirst(), null);

  /**
   * Get the {@code min} property.
   * @see #min
   */
  public BDdfIdParams getMin() { return (BDdfIdParams)get(min); }

  /**
   * Set the {@code min} property.
   * @see #min
   */
  public void setMin(BDdfIdParams v) { set(min, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "max"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code max} property.
   * @see #getMax
   * @see #setMax
   */
  public static final Property max = newProperty(0, (BDdfIdParams)new BZenvilioDeviceDiscoverParams().getLast(), null);

  /**
   * Get the {@code max} property.
   * @see #max
   */
  public BDdfIdParams getMax() { return (BDdfIdParams)get(max); }

  /**
   * Set the {@code max} property.
   * @see #max
   */
  public void setMax(BDdfIdParams v) { set(max, v, null); }

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BZenvilioDeviceDiscoveryPreferences.class);

  /**
   * @return a Type instance.
   */
  @Override
public Type getType() { return TYPE; }

}
