/*
 * Groups eight digital output points, do1 through do8, as child components of one Baja component,
 * each slot seeded with a new BZenvilioIzacDigitalOutput as its default. Callers fetch a point
 * through its typed getter and then read or change its boolean value and override flag on that
 * child; replacing a whole point goes through the matching setter. All eight slots share flags 0
 * and differ only in name, so this class gives no channel any special handling.
 */
package com.zenvilio.zenvilio.izac;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioIzacDigitalOutputs
    extends BComponent
{

  ////////////////////////////////////////////////////////////////
// Property "do1"
////////////////////////////////////////////////////////////////

  public static final Property do1 = newProperty(0, new BZenvilioIzacDigitalOutput(), null);

  /**
   * get hands back the slot's generic value, and this cast succeeds only while do1 holds a
   * BZenvilioIzacDigitalOutput; using setDo1 rather than an untyped set keeps that so.
   */
  public BZenvilioIzacDigitalOutput getDo1() { return (BZenvilioIzacDigitalOutput) get(do1); }
  /**
   * set is called with a null Context, so the write carries no caller context; do2 through do8
   * repeat this same getter and setter pattern.
   */
  public void setDo1(BZenvilioIzacDigitalOutput v) { set(do1, v, null); }

  ////////////////////////////////////////////////////////////////
// Property "do2"
////////////////////////////////////////////////////////////////

  public static final Property do2 = newProperty(0, new BZenvilioIzacDigitalOutput(), null);

  public BZenvilioIzacDigitalOutput getDo2() { return (BZenvilioIzacDigitalOutput) get(do2); }
  public void setDo2(BZenvilioIzacDigitalOutput v) { set(do2, v, null); }

  ////////////////////////////////////////////////////////////////
// Property "do3"
////////////////////////////////////////////////////////////////

  public static final Property do3 = newProperty(0, new BZenvilioIzacDigitalOutput(), null);

  public BZenvilioIzacDigitalOutput getDo3() { return (BZenvilioIzacDigitalOutput) get(do3); }
  public void setDo3(BZenvilioIzacDigitalOutput v) { set(do3, v, null); }

  ////////////////////////////////////////////////////////////////
// Property "do4"
////////////////////////////////////////////////////////////////

  public static final Property do4 = newProperty(0, new BZenvilioIzacDigitalOutput(), null);

  public BZenvilioIzacDigitalOutput getDo4() { return (BZenvilioIzacDigitalOutput) get(do4); }
  public void setDo4(BZenvilioIzacDigitalOutput v) { set(do4, v, null); }

  ////////////////////////////////////////////////////////////////
// Property "do5"
////////////////////////////////////////////////////////////////

  public static final Property do5 = newProperty(0, new BZenvilioIzacDigitalOutput(), null);

  public BZenvilioIzacDigitalOutput getDo5() { return (BZenvilioIzacDigitalOutput) get(do5); }
  public void setDo5(BZenvilioIzacDigitalOutput v) { set(do5, v, null); }

  ////////////////////////////////////////////////////////////////
// Property "do6"
////////////////////////////////////////////////////////////////

  public static final Property do6 = newProperty(0, new BZenvilioIzacDigitalOutput(), null);

  public BZenvilioIzacDigitalOutput getDo6() { return (BZenvilioIzacDigitalOutput) get(do6); }
  public void setDo6(BZenvilioIzacDigitalOutput v) { set(do6, v, null); }

  ////////////////////////////////////////////////////////////////
// Property "do7"
////////////////////////////////////////////////////////////////

  public static final Property do7 = newProperty(0, new BZenvilioIzacDigitalOutput(), null);

  public BZenvilioIzacDigitalOutput getDo7() { return (BZenvilioIzacDigitalOutput) get(do7); }
  public void setDo7(BZenvilioIzacDigitalOutput v) { set(do7, v, null); }

  ////////////////////////////////////////////////////////////////
// Property "do8"
////////////////////////////////////////////////////////////////

  public static final Property do8 = newProperty(0, new BZenvilioIzacDigitalOutput(), null);

  /**
   * do8 closes the channel list; another channel would need its own Property field and a getter
   * and setter in this same form.
   */
  public BZenvilioIzacDigitalOutput getDo8() { return (BZenvilioIzacDigitalOutput) get(do8); }
  public void setDo8(BZenvilioIzacDigitalOutput v) { set(do8, v, null); }

  ////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  /**
   * @returns the runtime type of the object.
   */
  public Type getType() { return TYPE; }
  /**
   * TYPE registers the class with the Baja type system through Sys.loadType, and getType returns
   * it so the framework can identify instances at runtime.
   */
  public static final Type TYPE = Sys.loadType(BZenvilioIzacDigitalOutputs.class);

}
