// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

public final class BInteger extends BSimple implements BINumeric
{
  private final int value;
  private BInteger(int v) { value = v; }
  public static BInteger make(int v) { return new BInteger(v); }
  public double getNumeric() { return value; }
  public boolean equals(Object o) { return o instanceof BInteger && ((BInteger)o).value == value; }
  public int hashCode() { return value; }
  public String toString() { return String.valueOf(value); }
}
