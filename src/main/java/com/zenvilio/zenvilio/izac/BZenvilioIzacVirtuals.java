package com.zenvilio.zenvilio.izac;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BZenvilioIzacVirtuals extends BComponent
{
  /*-
  class BZenvilioIzacVirtuals
  {
    properties
    {

      v1  : BZenvilioIzacVirtual
        default {[ new BZenvilioIzacVirtual() ]}

      v2  : BZenvilioIzacVirtual
        default {[ new BZenvilioIzacVirtual() ]}

      v3  : BZenvilioIzacVirtual
        default {[ new BZenvilioIzacVirtual() ]}

      v4  : BZenvilioIzacVirtual
        default {[ new BZenvilioIzacVirtual() ]}

      v5  : BZenvilioIzacVirtual
        default {[ new BZenvilioIzacVirtual() ]}

      v6  : BZenvilioIzacVirtual
        default {[ new BZenvilioIzacVirtual() ]}

      v7  : BZenvilioIzacVirtual
        default {[ new BZenvilioIzacVirtual() ]}

      v8  : BZenvilioIzacVirtual
        default {[ new BZenvilioIzacVirtual() ]}

    }
  }
  -*/

  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "v1"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code v1} property.
   * @see #getV1
   * @see #setV1
   */
  public static final Property v1 = newProperty(0, new BZenvilioIzacVirtual(), null);

  /**
   * Get the {@code v1} property.
   * @see #v1
   */
  public BZenvilioIzacVirtual getV1() { return (BZenvilioIzacVirtual)get(v1); }

  /**
   * Set the {@code v1} property.
   * @see #v1
   */
  public void setV1(BZenvilioIzacVirtual v) { set(v1,v,null); }

  ////////////////////////////////////////////////////////////////
  // Property "v2"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code v2} property.
   * @see #getV2
   * @see #setV2
   */
  public static final Property v2 = newProperty(0, new BZenvilioIzacVirtual(), null);

  /**
   * Get the {@code v2} property.
   * @see #v2
   */
  public BZenvilioIzacVirtual getV2() { return (BZenvilioIzacVirtual)get(v2); }

  /**
   * Set the {@code v2} property.
   * @see #v2
   */
  public void setV2(BZenvilioIzacVirtual v) { set(v2,v,null); }

  ////////////////////////////////////////////////////////////////
  // Property "v3"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code v3} property.
   * @see #getV3
   * @see #setV3
   */
  public static final Property v3 = newProperty(0, new BZenvilioIzacVirtual(), null);

  /**
   * Get the {@code v3} property.
   * @see #v3
   */
  public BZenvilioIzacVirtual getV3() { return (BZenvilioIzacVirtual)get(v3); }

  /**
   * Set the {@code v3} property.
   * @see #v3
   */
  public void setV3(BZenvilioIzacVirtual v) { set(v3,v,null); }

  ////////////////////////////////////////////////////////////////
  // Property "v4"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code v4} property.
   * @see #getV4
   * @see #setV4
   */
  public static final Property v4 = newProperty(0, new BZenvilioIzacVirtual(), null);

  /**
   * Get the {@code v4} property.
   * @see #v4
   */
  public BZenvilioIzacVirtual getV4() { return (BZenvilioIzacVirtual)get(v4); }

  /**
   * Set the {@code v4} property.
   * @see #v4
   */
  public void setV4(BZenvilioIzacVirtual v) { set(v4,v,null); }

  ////////////////////////////////////////////////////////////////
  // Property "v5"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code v5} property.
   * @see #getV5
   * @see #setV5
   */
  public static final Property v5 = newProperty(0, new BZenvilioIzacVirtual(), null);

  /**
   * Get the {@code v5} property.
   * @see #v5
   */
  public BZenvilioIzacVirtual getV5() { return (BZenvilioIzacVirtual)get(v5); }

  /**
   * Set the {@code v5} property.
   * @see #v5
   */
  public void setV5(BZenvilioIzacVirtual v) { set(v5,v,null); }

  ////////////////////////////////////////////////////////////////
  // Property "v6"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code v6} property.
   * @see #getV6
   * @see #setV6
   */
  public static final Property v6 = newProperty(0, new BZenvilioIzacVirtual(), null);

  /**
   * Get the {@code v6} property.
   * @see #v6
   */
  public BZenvilioIzacVirtual getV6() { return (BZenvilioIzacVirtual)get(v6); }

  /**
   * Set the {@code v6} property.
   * @see #v6
   */
  public void setV6(BZenvilioIzacVirtual v) { set(v6,v,null); }

  ////////////////////////////////////////////////////////////////
  // Property "v7"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code v7} property.
   * @see #getV7
   * @see #setV7
   */
  public static final Property v7 = newProperty(0, new BZenvilioIzacVirtual(), null);

  /**
   * Get the {@code v7} property.
   * @see #v7
   */
  public BZenvilioIzacVirtual getV7() { return (BZenvilioIzacVirtual)get(v7); }

  /**
   * Set the {@code v7} property.
   * @see #v7
   */
  public void setV7(BZenvilioIzacVirtual v) { set(v7,v,null); }

  ////////////////////////////////////////////////////////////////
  // Property "v8"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code v8} property.
   * @see #getV8
   * @see #setV8
   */
  public static final Property v8 = newProperty(0, new BZenvilioIzacVirtual(), null);

  /**
   * Get the {@code v8} property.
   * @see #v8
   */
  public BZenvilioIzacVirtual getV8() { return (BZenvilioIzacVirtual)get(v8); }

  /**
   * Set the {@code v8} property.
   * @see #v8
   */
  public void setV8(BZenvilioIzacVirtual v) { set(v8,v,null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  /**
   * The {@code Type} for this class (if it has one).
   */
  public static final Type TYPE = Sys.loadType(BZenvilioIzacVirtuals.class);

  /**
   * @return the {@code Type} for this object.
   */
  @Override
  public Type getType() { return TYPE; }


  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
