/*
 * Groups the eight digital outputs of a controller, do1 to do8, as child component properties of
 * one container. Each slot is declared with flag 0 and a new BZenvilioDigitalOutput as its
 * default, and has a getter that casts the stored value and a setter that replaces the whole
 * child. Reaching one output's state takes two calls, e.g. getDo5().getValue() for the fifth
 * output's boolean status. It follows the same layout as the analog outputs container, slot for
 * slot.
 */
package com.zenvilio.zenvilio;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BZenvilioDigitalOutputs contains all the digital output points of a Zenvilio controller.
 */
public class BZenvilioDigitalOutputs
  extends BComponent
{

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  public static final Property do1 = newProperty(0,new BZenvilioDigitalOutput(), null);
  /**
   * The cast holds because the slot's default is a BZenvilioDigitalOutput and setDo1 only accepts
   * that type.
   */
  public BZenvilioDigitalOutput getDo1() { return (BZenvilioDigitalOutput)get(do1); }
  /**
   * Replacing the child swaps its value and both flags at once, since all three live on the child
   * component.
   */
  public void setDo1(BZenvilioDigitalOutput v) { set(do1, v, null); }

  /**
   * Same declaration pattern as do1; do2 to do8 differ only in name and position.
   */
  public static final Property do2 = newProperty(0, new BZenvilioDigitalOutput(), null);
  public BZenvilioDigitalOutput getDo2() { return (BZenvilioDigitalOutput)get(do2); }
  public void setDo2(BZenvilioDigitalOutput v) { set(do2, v, null); }

  public static final Property do3 = newProperty(0, new BZenvilioDigitalOutput(), null);
  public BZenvilioDigitalOutput getDo3() { return (BZenvilioDigitalOutput)get(do3); }
  public void setDo3(BZenvilioDigitalOutput v) { set(do3, v, null); }

  public static final Property do4 = newProperty(0, new BZenvilioDigitalOutput(), null);
  public BZenvilioDigitalOutput getDo4() { return (BZenvilioDigitalOutput)get(do4); }
  public void setDo4(BZenvilioDigitalOutput v) { set(do4, v, null); }

  public static final Property do5 = newProperty(0, new BZenvilioDigitalOutput(), null);
  public BZenvilioDigitalOutput getDo5() { return (BZenvilioDigitalOutput)get(do5); }
  public void setDo5(BZenvilioDigitalOutput v) { set(do5, v, null); }

  /**
   * Flag 0 on each slot, while the properties inside each output use 65536, so the container's
   * slots and the outputs' own properties carry different flags.
   */
  public static final Property do6 = newProperty(0, new BZenvilioDigitalOutput(), null);
  public BZenvilioDigitalOutput getDo6() { return (BZenvilioDigitalOutput)get(do6); }
  public void setDo6(BZenvilioDigitalOutput v) { set(do6, v, null); }

  public static final Property do7 = newProperty(0, new BZenvilioDigitalOutput(), null);
  public BZenvilioDigitalOutput getDo7() { return (BZenvilioDigitalOutput)get(do7); }
  public void setDo7(BZenvilioDigitalOutput v) { set(do7, v, null); }

  /**
   * Last of the eight slots; a ninth output needs its own Property and accessor pair in this same
   * pattern.
   */
  public static final Property do8 = newProperty(0, new BZenvilioDigitalOutput(), null);
  public BZenvilioDigitalOutput getDo8() { return (BZenvilioDigitalOutput)get(do8); }
  public void setDo8(BZenvilioDigitalOutput v) { set(do8, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }

  /**
   * getType returns this registered Type.
   */
  public static final Type TYPE = Sys.loadType(BZenvilioDigitalOutputs.class);
}
