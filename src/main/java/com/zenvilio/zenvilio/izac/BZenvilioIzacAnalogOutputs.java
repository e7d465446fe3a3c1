/*
 * Groups eight analog output points, ao1 through ao8, as child components of one Baja component,
 * each slot seeded with a new BZenvilioIzacAnalogOutput as its default. Callers reach a point
 * through its typed getter and then read or change its value and override flag on that child;
 * swapping a whole point goes through the matching setter. The eight slots are identical apart
 * from their names and all use flags 0, so nothing in this class treats one channel differently
 * from another.
 */
package com.zenvilio.zenvilio.izac;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioIzacAnalogOutputs
  extends BComponent
{


////////////////////////////////////////////////////////////////
// Property "ao1"
////////////////////////////////////////////////////////////////
  
  public static final Property ao1 = newProperty(0, new BZenvilioIzacAnalogOutput(), null);
  /**
   * get returns the slot's generic value, so this cast holds only while the slot contains a
   * BZenvilioIzacAnalogOutput; writing through the typed setter keeps that true.
   */
  public BZenvilioIzacAnalogOutput getAo1() { return (BZenvilioIzacAnalogOutput) get(ao1); }
  /**
   * A null Context is passed to set, so the change carries no caller context; ao2 through ao8
   * follow exactly this getter and setter pattern.
   */
  public void setAo1(BZenvilioIzacAnalogOutput v) { set(ao1, v, null); }


////////////////////////////////////////////////////////////////
// Property "ao2"
////////////////////////////////////////////////////////////////
  
  public static final Property ao2 = newProperty(0, new BZenvilioIzacAnalogOutput(), null);
  public BZenvilioIzacAnalogOutput getAo2() { return (BZenvilioIzacAnalogOutput) get(ao2); }
  public void setAo2(BZenvilioIzacAnalogOutput v) { set(ao2, v, null); }


////////////////////////////////////////////////////////////////
// Property "ao3"
////////////////////////////////////////////////////////////////
  
  public static final Property ao3 = newProperty(0, new BZenvilioIzacAnalogOutput(), null);
  public BZenvilioIzacAnalogOutput getAo3() { return (BZenvilioIzacAnalogOutput) get(ao3); }
  public void setAo3(BZenvilioIzacAnalogOutput v) { set(ao3, v, null); }


////////////////////////////////////////////////////////////////
// Property "ao4"
////////////////////////////////////////////////////////////////
  
  public static final Property ao4 = newProperty(0, new BZenvilioIzacAnalogOutput(), null);
  public BZenvilioIzacAnalogOutput getAo4() { return (BZenvilioIzacAnalogOutput) get(ao4); }
  public void setAo4(BZenvilioIzacAnalogOutput v) { set(ao4, v, null); }


////////////////////////////////////////////////////////////////
// Property "ao5"
////////////////////////////////////////////////////////////////
  
  public static final Property ao5 = newProperty(0, new BZenvilioIzacAnalogOutput(), null);
  public BZenvilioIzacAnalogOutput getAo5() { return (BZenvilioIzacAnalogOutput) get(ao5); }
  public void setAo5(BZenvilioIzacAnalogOutput v) { set(ao5, v, null); }


////////////////////////////////////////////////////////////////
// Property "ao6"
////////////////////////////////////////////////////////////////
  
  public static final Property ao6 = newProperty(0, new BZenvilioIzacAnalogOutput(), null);
  public BZenvilioIzacAnalogOutput getAo6() { return (BZenvilioIzacAnalogOutput) get(ao6); }
  public void setAo6(BZenvilioIzacAnalogOutput v) { set(ao6, v, null); }


////////////////////////////////////////////////////////////////
// Property "ao7"
////////////////////////////////////////////////////////////////
  
  public static final Property ao7 = newProperty(0, new BZenvilioIzacAnalogOutput(), null);
  public BZenvilioIzacAnalogOutput getAo7() { return (BZenvilioIzacAnalogOutput) get(ao7); }
  public void setAo7(BZenvilioIzacAnalogOutput v) { set(ao7, v, null); }


////////////////////////////////////////////////////////////////
// Property "ao8"
////////////////////////////////////////////////////////////////
  
  public static final Property ao8 = newProperty(0, new BZenvilioIzacAnalogOutput(), null);
  /**
   * ao8 is the last channel; a ninth would need its own Property field plus a getter and setter
   * written the same way.
   */
  public BZenvilioIzacAnalogOutput getAo8() { return (BZenvilioIzacAnalogOutput) get(ao8); }
  public void setAo8(BZenvilioIzacAnalogOutput v) { set(ao8, v, null); }

  
////////////////////////////////////////////////////////////////
// Type 
////////////////////////////////////////////////////////////////
  
  /**
   * @returns the runtime type of the object.
   */
  public Type getType() { return TYPE; }
  /**
   * TYPE registers this class with the Baja type system through Sys.loadType, and getType returns
   * it so the framework can tell instances apart at runtime.
   */
  public static final Type TYPE = Sys.loadType(BZenvilioIzacAnalogOutputs.class);


}
