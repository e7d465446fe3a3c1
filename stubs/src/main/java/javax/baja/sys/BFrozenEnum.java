// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** An enumeration whose values are the public static final instances of the class, tagged by field name. */
public abstract class BFrozenEnum extends BEnum
{
  private final int ordinal;
  private String tag;
  private BEnumRange range;

  protected BFrozenEnum(int ordinal) { this.ordinal = ordinal; }

  public int getOrdinal() { return ordinal; }

  public String getTag()
  {
    getRange();
    return tag;
  }

  public BEnumRange getRange()
  {
    if (range == null)
    {
      BEnumRange r = new BEnumRange();
      for (Field f : getClass().getDeclaredFields())
      {
        try
        {
          if (Modifier.isStatic(f.getModifiers()) && f.getType() == getClass() && !f.getName().equals("DEFAULT"))
          {
            BFrozenEnum e = (BFrozenEnum)f.get(null);
            if (e != null && !r.byOrdinal.containsKey(e.ordinal)) { r.byOrdinal.put(e.ordinal, e); e.tag = f.getName(); }
          }
        }
        catch (IllegalAccessException ex) { throw new IllegalStateException(ex); }
      }
      range = r;
    }
    return range;
  }

}
