// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.sys;

/** An enumeration value with its range. */
public final class BDynamicEnum extends BEnum
{
  private final int ordinal;
  private final BEnumRange range;
  private BDynamicEnum(int ordinal, BEnumRange range) { this.ordinal = ordinal; this.range = range; }
  public static BDynamicEnum make(int ordinal, BEnumRange range) { return new BDynamicEnum(ordinal, range); }
  public int getOrdinal() { return ordinal; }
  public BEnumRange getRange() { return range; }
  public String getTag() { return range == null ? String.valueOf(ordinal) : range.get(ordinal, true).getTag(); }
}
