// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

import java.util.LinkedHashMap;
import java.util.Map;

/** The ordinals and tags of an enumeration. */
public final class BEnumRange extends BSimple
{
  final LinkedHashMap<Integer, BEnum> byOrdinal = new LinkedHashMap<Integer, BEnum>();

  public BEnum get(int ordinal, boolean dynamicOk)
  {
    BEnum e = byOrdinal.get(ordinal);
    if (e == null) throw new InvalidEnumException(String.valueOf(ordinal));
    return e;
  }

  public BEnum get(String tag)
  {
    for (BEnum e : byOrdinal.values()) if (e.getTag().equals(tag)) return e;
    throw new InvalidEnumException(tag);
  }

  public int tagToOrdinal(String tag) { return get(tag).getOrdinal(); }

  public String toString()
  {
    StringBuilder s = new StringBuilder();
    for (Map.Entry<Integer, BEnum> e : byOrdinal.entrySet()) s.append(s.length() == 0 ? "" : ",").append(e.getValue().getTag()).append('=').append(e.getKey());
    return s.toString();
  }
}
