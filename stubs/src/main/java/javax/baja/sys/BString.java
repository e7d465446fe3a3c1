// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

public final class BString extends BSimple
{
  private final String value;
  private BString(String v) { value = v; }
  public static BString make(String v) { return new BString(v); }
  public boolean equals(Object o) { return o instanceof BString && ((BString)o).value.equals(value); }
  public int hashCode() { return value.hashCode(); }
  public String toString() { return value; }
}
