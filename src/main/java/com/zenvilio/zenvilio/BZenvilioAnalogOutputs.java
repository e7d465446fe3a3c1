/*
 * Groups the eight analog outputs of a controller, ao1 to ao8, as child component properties of
 * one container. Each slot is declared with flag 0 and a new BZenvilioAnalogOutput as its default,
 * and has a getter that casts the stored value and a setter that replaces the whole child.
 * Reaching one output's data is a two-step path, e.g. getAo3().getValue() for the third output's
 * numeric status. The slots are fixed at eight, and their order follows declaration order.
 */
package com.zenvilio.zenvilio;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BZenvilioAnalogOutputs is a container for all the analog output points.
 */
public class BZenvilioAnalogOutputs
  extends BComponent
{

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  public static final Property ao1 = newProperty(0,new BZenvilioAnalogOutput(), null);
  /**
   * The cast holds because the slot's default is a BZenvilioAnalogOutput and setAo1 only accepts
   * that type.
   */
  public BZenvilioAnalogOutput getAo1() { return (BZenvilioAnalogOutput)get(ao1); }
  /**
   * Replacing the child swaps its value and both flags at once, since all three live on the child
   * component.
   */
  public void setAo1(BZenvilioAnalogOutput v) { set(ao1, v, null); }

  /**
   * Same declaration pattern as ao1; ao2 to ao8 differ only in name and position.
   */
  public static final Property ao2 = newProperty(0, new BZenvilioAnalogOutput(), null);
  public BZenvilioAnalogOutput getAo2() { return (BZenvilioAnalogOutput)get(ao2); }
  public void setAo2(BZenvilioAnalogOutput v) { set(ao2, v, null); }

  public static final Property ao3 = newProperty(0, new BZenvilioAnalogOutput(), null);
  public BZenvilioAnalogOutput getAo3() { return (BZenvilioAnalogOutput)get(ao3); }
  public void setAo3(BZenvilioAnalogOutput v) { set(ao3, v, null); }

  public static final Property ao4 = newProperty(0, new BZenvilioAnalogOutput(), null);
  public BZenvilioAnalogOutput getAo4() { return (BZenvilioAnalogOutput)get(ao4); }
  public void setAo4(BZenvilioAnalogOutput v) { set(ao4, v, null); }

  public static final Property ao5 = newProperty(0, new BZenvilioAnalogOutput(), null);
  public BZenvilioAnalogOutput getAo5() { return (BZenvilioAnalogOutput)get(ao5); }
  public void setAo5(BZenvilioAnalogOutput v) { set(ao5, v, null); }

  /**
   * Flag 0 here, unlike the 65536 used for the properties inside each output, so the container's
   * slots and the outputs' own properties carry different flags.
   */
  public static final Property ao6 = newProperty(0, new BZenvilioAnalogOutput(), null);
  public BZenvilioAnalogOutput getAo6() { return (BZenvilioAnalogOutput)get(ao6); }
  public void setAo6(BZenvilioAnalogOutput v) { set(ao6, v, null); }

  public static final Property ao7 = newProperty(0,new BZenvilioAnalogOutput(), null);
  public BZenvilioAnalogOutput getAo7() { return (BZenvilioAnalogOutput)get(ao7); }
  public void setAo7(BZenvilioAnalogOutput v) { set(ao7, v, null); }

  /**
   * Last of the eight slots; a ninth output needs its own Property and accessor pair in this same
   * pattern.
   */
  public static final Property ao8 = newProperty(0,new BZenvilioAnalogOutput(), null);
  public BZenvilioAnalogOutput getAo8() { return (BZenvilioAnalogOutput)get(ao8); }
  public void setAo8(BZenvilioAnalogOutput v) { set(ao8, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }

  /**
   * getType returns this registered Type.
   */
  public static final Type TYPE = Sys.loadType(BZenvilioAnalogOutputs.class);
}
