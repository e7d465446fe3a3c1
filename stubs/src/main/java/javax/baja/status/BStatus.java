// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.status;

import javax.baja.sys.BFacets;
import javax.baja.sys.BSimple;

/** Status bits of a value, with facets (such as the active priority level). */
public final class BStatus extends BSimple
{
  /**
   * Only four status bits are defined here. Niagara's alarm, stale, overridden and unacked-alarm
   * bits have no constants, checks or toString text in this stub.
   */
  public static final int DISABLED = 1;
  public static final int FAULT = 2;
  public static final int DOWN = 4;
  public static final int NULL = 64;

  public static final BStatus ok = new BStatus(0, BFacets.NULL);
  public static final BStatus nullStatus = new BStatus(NULL, BFacets.NULL);
  public static final BStatus down = new BStatus(DOWN, BFacets.NULL);

  private final int bits;
  private final BFacets facets;

  private BStatus(int bits, BFacets facets) { this.bits = bits; this.facets = facets; }

  public static BStatus make(int bits) { return make(bits, BFacets.NULL); }
  public static BStatus make(int bits, BFacets facets) { return new BStatus(bits, facets == null ? BFacets.NULL : facets); }

  public int getBits() { return bits; }
  public boolean isOk() { return bits == 0; }
  public boolean isNull() { return (bits & NULL) != 0; }
  public boolean isDown() { return (bits & DOWN) != 0; }
  public BFacets getFacets() { return facets; }

  public boolean equals(Object o) { return o instanceof BStatus && ((BStatus)o).bits == bits && ((BStatus)o).facets.equals(facets); }
  public int hashCode() { return bits; }

  public String toString()
  {
    StringBuilder s = new StringBuilder();
    if ((bits & DISABLED) != 0) s.append(",disabled");
    if ((bits & FAULT) != 0) s.append(",fault");
    if ((bits & DOWN) != 0) s.append(",down");
    if ((bits & NULL) != 0) s.append(",null");
    String r = "{" + (s.length() == 0 ? "ok" : s.substring(1)) + "}";
    return facets.get("activeLevel") == null ? r : r + " @ " + facets.get("activeLevel");
  }
}
