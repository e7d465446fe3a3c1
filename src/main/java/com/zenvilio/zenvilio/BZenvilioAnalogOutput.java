/*
 * Holds the state of one analog output in three properties: a BStatusNumeric value and two
 * booleans, valueOverridden and forced, which both start false. Each property is declared with
 * flag 65536 and is read or written through a typed getter and setter on the component's slots.
 * Only storage and defaults are defined; nothing here ties the flags to the value.
 */
package com.zenvilio.zenvilio;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BZenvilioAnalogOutput represents one of the analog outputs on a Zenvilio controller.
 */
public class BZenvilioAnalogOutput
  extends BComponent
{

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  public static final Property value = newProperty(65536, new BStatusNumeric(), null);
  public BStatusNumeric getValue() { return (BStatusNumeric)get(value); }
  public void setValue(BStatusNumeric v) { set(value, v, null); }

  /**
   * Starts false; no code in this class sets it, so it changes only through setValueOverridden or
   * a direct slot write.
   */
  public static final Property valueOverridden = newProperty(65536, false, null);
  public boolean getValueOverridden() { return getBoolean(valueOverridden); }
  public void setValueOverridden(boolean v) { setBoolean(valueOverridden, v,null); }

  /**
   * Kept separately from valueOverridden, so the two flags can differ, e.g. forced true while
   * valueOverridden stays false.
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
  public static final Type TYPE = Sys.loadType(BZenvilioAnalogOutput.class);
}
