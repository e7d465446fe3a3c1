// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.control;

import java.util.Arrays;
import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

/**
 * A control point: out, facets and a proxy extension. A writable point keeps a
 * small priority array (level 1, level 8, fallback); when it is commanded its
 * active value becomes out and its proxy extension writes it. An action commands
 * it; so does a level set from outside, as a link sets it, through changed().
 */
public abstract class BControlPoint extends BComponent
{
  public static final Property facets = newProperty(0, BFacets.NULL, null);
  public static final Property proxyExt = newProperty(0, new BProxyExt(), null);

  public BFacets getFacets() { return (BFacets)get(facets); }
  public BProxyExt getProxyExt() { return (BProxyExt)get(proxyExt); }
  public void setProxyExt(BProxyExt v) { set(proxyExt, v, null); }

  public String toString() { return String.valueOf(get("out")); }

  private static final String[] LEVELS = { "in1", "in8", "fallback" };
  private static final String[] LEVEL_NAMES = { "1", "8", "def" };
  private boolean acting;

  /** A level set from outside commands the point: auto when it became null. */
  public void changed(Property p, Context cx)
  {
    if (acting || !Arrays.asList(LEVELS).contains(p.getName())) return;
    command(((BStatusValue)get(p)).getStatus().isNull());
  }

  /** An action: sets the level, then commands the point, even when the level kept its value. */
  void command(Property level, BStatusValue v)
  {
    acting = true;
    try { set(level, v, null); }
    finally { acting = false; }
    command(v.getStatus().isNull());
  }

  /** Makes the highest non-null level active: out, the proxy's write value, then the write. */
  void command(boolean auto)
  {
    BStatusValue active = null;
    for (int i = 0; i < LEVELS.length && active == null; i++)
    {
      BStatusValue v = (BStatusValue)get(LEVELS[i]);
      if (i == LEVELS.length - 1 || !v.getStatus().isNull())
      {
        active = (BStatusValue)v.newCopy();
        active.setStatus(BStatus.make(v.getStatus().getBits(), BFacets.make("activeLevel", BString.make(LEVEL_NAMES[i]))));
      }
    }
    set("out", active.newCopy());
    getProxyExt().pointCommanded(active, auto);
  }
}
