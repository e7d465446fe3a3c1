// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

public final class BDouble extends BSimple implements BINumeric
{
  private final double value;
  private BDouble(double v) { value = v; }
  public static BDouble make(double v) { return new BDouble(v); }
  public double getDouble() { return value; }
  public double getNumeric() { return value; }
  public boolean equals(Object o) { return o instanceof BDouble && Double.compare(((BDouble)o).value, value) == 0; }
  public int hashCode() { return Double.valueOf(value).hashCode(); }
  public String toString() { return String.valueOf(value); }
}
