// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

import java.util.LinkedHashMap;
import java.util.Map;

/** Immutable name/value pairs. */
public final class BFacets extends BSimple
{
  public static final String MIN = "min";
  public static final String MAX = "max";
  public static final BFacets NULL = new BFacets(new LinkedHashMap<String, BObject>());

  private final LinkedHashMap<String, BObject> map;
  private BFacets(LinkedHashMap<String, BObject> map) { this.map = map; }

  public static BFacets make(String key, int value) { return make(key, BInteger.make(value)); }
  public static BFacets make(String key, BObject value) { return make(NULL, key, value); }
  public static BFacets make(String[] keys, BObject[] values)
  {
    LinkedHashMap<String, BObject> m = new LinkedHashMap<String, BObject>();
    for (int i = 0; i < keys.length; i++) m.put(keys[i], values[i]);
    return new BFacets(m);
  }
  public static BFacets make(BFacets base, String key, BObject value)
  {
    LinkedHashMap<String, BObject> m = new LinkedHashMap<String, BObject>(base == null ? NULL.map : base.map);
    m.put(key, value);
    return new BFacets(m);
  }
  public static BFacets make(BFacets a, BFacets b)
  {
    LinkedHashMap<String, BObject> m = new LinkedHashMap<String, BObject>(a == null ? NULL.map : a.map);
    if (b != null) m.putAll(b.map);
    return new BFacets(m);
  }

  public BObject get(String key) { return map.get(key); }
  public BObject get(String key, BObject def) { BObject v = map.get(key); return v == null ? def : v; }
  public int geti(String key, int def) { BObject v = map.get(key); return v instanceof BINumeric ? (int)((BINumeric)v).getNumeric() : def; }
  public String gets(String key, String def) { BObject v = map.get(key); return v == null ? def : v.toString(); }
  public boolean isNull() { return map.isEmpty(); }
  public String[] list() { return map.keySet().toArray(new String[map.size()]); }

  public boolean equals(Object o) { return o instanceof BFacets && ((BFacets)o).map.toString().equals(map.toString()); }
  public int hashCode() { return map.toString().hashCode(); }
  public String toString()
  {
    StringBuilder s = new StringBuilder();
    for (Map.Entry<String, BObject> e : map.entrySet()) s.append(s.length() == 0 ? "" : ",").append(e.getKey()).append('=').append(e.getValue());
    return s.toString();
  }
}
