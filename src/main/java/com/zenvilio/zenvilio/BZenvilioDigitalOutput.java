/*
 * Holds the state of one digital output in three properties: a BStatusBoolean value and two
 * booleans, valueOverridden and forced, both starting false. It mirrors the analog output, using
 * the same flag 65536, but with a boolean status in place of a numeric one. Typed getters and
 * setters read and write each slot; no logic links the flags to the value.
 */
package com.zenvilio.zenvilio;

import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BZenvilioDigitalOutput represents one digital output on a Zenvilio controller.
 */
public class BZenvilioDigitalOutput
  extends BComponent
{

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  public static final Property value = newProperty(65536, new BStatusBoolean(), null);
  public BStatusBoolean getValue() { return (BStatusBoolean)get(value); }
  public void setValue(BStatusBoolean v) { set(value, v, null); }

  /**
   * Starts false; no code in this class sets it, so it changes only through setValueOverridden or
   * a direct slot write.
   */
  public static final Property valueOverridden = newProperty(65536, false, null);
  public boolean getValueOverridden() { return getBoolean(valueOverridden); }
  public void setValueOverridden(boolean v) { setBoolean(valueOverridden, v,null); }

  /**
   * Kept separately from valueOverridden, so the two flags can hold different values at once.
   */
  public static final Property forced = newProperty(65536, false, null);
  public boolean getForced() { return getBoolean(forced); }
  public void setForced(boolean v) { setBoolean(forced, v,null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }

  /**
   * getType returns this registered Type.
   */
  public static final Type TYPE = Sys.loadType(BZenvilioDigitalOutput.class);
}
