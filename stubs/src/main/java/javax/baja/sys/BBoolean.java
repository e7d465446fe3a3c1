// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

public final class BBoolean extends BSimple implements BIBoolean
{
  public static final BBoolean TRUE = new BBoolean(true);
  public static final BBoolean FALSE = new BBoolean(false);
  private final boolean value;
  private BBoolean(boolean v) { value = v; }
  public static BBoolean make(boolean v) { return v ? TRUE : FALSE; }
  public boolean getBoolean() { return value; }
  public String toString() { return String.valueOf(value); }
}
