/*
 * Groups sixteen BZenvilioVirtual components as fixed slots v1 through v16. Each slot has a typed
 * getter that casts the stored slot and a setter that replaces it with a null Context. Every
 * slot's default is its own new BZenvilioVirtual, so the sixteen start as separate instances, each
 * holding a default status-numeric value. There is no indexed or looped access; callers reach a
 * given slot only through its own accessor pair or Property constant.
 */
package com.zenvilio.zenvilio;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *
 * Object to hold zenvilio virtual points.
 *
 */
public class BZenvilioVirtuals extends BComponent
{

   /**
    * Reads slot v1 and casts it to BZenvilioVirtual; the matching setter accepts only that type,
    * so values stored through it cast back without failing.
    */
   public BZenvilioVirtual getV1()
   {
      return (BZenvilioVirtual)get(v1);
   }

   /**
    * Replaces the whole v1 component rather than its inner value; to change only the number, go
    * through getV1().setValue instead.
    */
   public void setV1(BZenvilioVirtual v)
   {
      set(v1, v, null);
   }

   /**
    * Same pattern as v1 for slot v2; each accessor pair is bound to its slot only through the
    * Property constant it passes to get or set.
    */
   public BZenvilioVirtual getV2()
   {
      return (BZenvilioVirtual)get(v2);
   }

   public void setV2(BZenvilioVirtual v)
   {
      set(v2, v, null);
   }

   public BZenvilioVirtual getV3()
   {
      return (BZenvilioVirtual)get(v3);
   }

   public void setV3(BZenvilioVirtual v)
   {
      set(v3, v, null);
   }

   public BZenvilioVirtual getV4()
   {
      return (BZenvilioVirtual)get(v4);
   }

   public void setV4(BZenvilioVirtual v)
   {
      set(v4, v, null);
   }

   public BZenvilioVirtual getV5()
   {
      return (BZenvilioVirtual)get(v5);
   }

   public void setV5(BZenvilioVirtual v)
   {
      set(v5, v, null);
   }

   public BZenvilioVirtual getV6()
   {
      return (BZenvilioVirtual)get(v6);
   }

   public void setV6(BZenvilioVirtual v)
   {
      set(v6, v, null);
   }

   public BZenvilioVirtual getV7()
   {
      return (BZenvilioVirtual)get(v7);
   }

   public void setV7(BZenvilioVirtual v)
   {
      set(v7, v, null);
   }

   public BZenvilioVirtual getV8()
   {
      return (BZenvilioVirtual)get(v8);
   }

   public void setV8(BZenvilioVirtual v)
   {
      set(v8, v, null);
   }

   public BZenvilioVirtual getV9()
   {
      return (BZenvilioVirtual)get(v9);
   }

   public void setV9(BZenvilioVirtual v)
   {
      set(v9, v, null);
   }

   public BZenvilioVirtual getV10()
   {
      return (BZenvilioVirtual)get(v10);
   }

   public void setV10(BZenvilioVirtual v)
   {
      set(v10, v, null);
   }

   public BZenvilioVirtual getV11()
   {
      return (BZenvilioVirtual)get(v11);
   }

   public void setV11(BZenvilioVirtual v)
   {
      set(v11, v, null);
   }

   public BZenvilioVirtual getV12()
   {
      return (BZenvilioVirtual)get(v12);
   }

   public void setV12(BZenvilioVirtual v)
   {
      set(v12, v, null);
   }

   public BZenvilioVirtual getV13()
   {
      return (BZenvilioVirtual)get(v13);
   }

   public void setV13(BZenvilioVirtual v)
   {
      set(v13, v, null);
   }

   public BZenvilioVirtual getV14()
   {
      return (BZenvilioVirtual)get(v14);
   }

   public void setV14(BZenvilioVirtual v)
   {
      set(v14, v, null);
   }

   public BZenvilioVirtual getV15()
   {
      return (BZenvilioVirtual)get(v15);
   }

   public void setV15(BZenvilioVirtual v)
   {
      set(v15, v, null);
   }

   public BZenvilioVirtual getV16()
   {
      return (BZenvilioVirtual)get(v16);
   }

   public void setV16(BZenvilioVirtual v)
   {
      set(v16, v, null);
   }

  /*-
  [folder]
  zenvilio:Virtuals virtuals
    zenvilio:Virtual v1
    zenvilio:Virtual v2
    zenvilio:Virtual v3
    zenvilio:Virtual v4
    zenvilio:Virtual v5
    zenvilio:Virtual v6
    zenvilio:Virtual v7
    zenvilio:Virtual v8
    zenvilio:Virtual v9
    zenvilio:Virtual v10
    zenvilio:Virtual v11
    zenvilio:Virtual v12
    zenvilio:Virtual v13
    zenvilio:Virtual v14
    zenvilio:Virtual v15
    zenvilio:Virtual v16
  [end]
  -*/

  public static final Property v1   =  newProperty(0, new BZenvilioVirtual(), null);

  /**
   * Each constant builds its own BZenvilioVirtual default, so v2 never shares an instance with v1,
   * and all sixteen slots are declared with the same flags argument.
   */
  public static final Property v2   =  newProperty(0, new BZenvilioVirtual(), null);

  public static final Property v3   =  newProperty(0, new BZenvilioVirtual(), null);

  public static final Property v4   =  newProperty(0, new BZenvilioVirtual(), null);

  public static final Property v5   =  newProperty(0, new BZenvilioVirtual(), null);

  public static final Property v6   =  newProperty(0, new BZenvilioVirtual(), null);

  public static final Property v7   =  newProperty(0, new BZenvilioVirtual(), null);

  public static final Property v8   =  newProperty(0, new BZenvilioVirtual(), null);

  public static final Property v9   =  newProperty(0, new BZenvilioVirtual(), null);

  public static final Property v10   =  newProperty(0, new BZenvilioVirtual(), null);

  public static final Property v11   =  newProperty(0, new BZenvilioVirtual(), null);

  public static final Property v12   =  newProperty(0, new BZenvilioVirtual(), null);

  public static final Property v13   =  newProperty(0, new BZenvilioVirtual(), null);

  public static final Property v14   =  newProperty(0, new BZenvilioVirtual(), null);

  public static final Property v15   =  newProperty(0, new BZenvilioVirtual(), null);

  /**
   * v16 is the last slot; a seventeenth would need its own Property constant plus a getter and
   * setter, since nothing here iterates over the slots.
   */
  public static final Property v16   =  newProperty(0, new BZenvilioVirtual(), null);

////////////////////////////////////////////////////////////////
// Component
////////////////////////////////////////////////////////////////

  /**
   * Get the Type of this component.
   */
  public Type getType()
  {
    // TYPE is loaded once by Sys.loadType when the class initialises, and every instance returns
    // that same object.
    return TYPE;
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BZenvilioVirtuals.class);

}
