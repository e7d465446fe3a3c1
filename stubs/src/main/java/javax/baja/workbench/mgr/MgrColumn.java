// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;

/**
 * A column of a manager's table: a name and a cell text for each row. Property
 * columns read the property's name when asked (slot names resolve lazily).
 */
public abstract class MgrColumn
{
  private final String displayName;

  protected MgrColumn(String displayName, int flags)
  {
    this.displayName = displayName;
  }

  public String getDisplayName() { return displayName; }

  /** The cell text of a row. */
  public abstract String toString(BComponent row);

  /** The row's name. */
  public static class Name
    extends MgrColumn
  {
    public Name() { super("Name", 0); }
    public String toString(BComponent row) { return row.getNavName(); }
  }

  /** The row's type name. */
  public static class Type
    extends MgrColumn
  {
    public Type() { super("Type", 0); }
    public String toString(BComponent row) { return row.getType().getTypeName(); }
  }

  /** A property of the row. */
  public static class Prop
    extends MgrColumn
  {
    private final Property prop;

    public Prop(Property prop) { super(null, 0); this.prop = prop; }
    public String getDisplayName() { return prop.getName(); }
    public String toString(BComponent row) { return String.valueOf(row.get(prop)); }
  }

  /** A property reached from the row through properties, e.g. proxyExt/pointId/portNumber. */
  public static class PropPath
    extends MgrColumn
  {
    private final Property[] path;

    public PropPath(Property[] path, int flags) { super(null, flags); this.path = path; }
    public String getDisplayName() { return path[path.length - 1].getName(); }

    public String toString(BComponent row)
    {
      BValue v = row;
      for (Property p : path)
      {
        if (!(v instanceof BComplex)) return "";
        v = ((BComplex)v).get(p);
      }
      return String.valueOf(v);
    }
  }

  /** The row's slot path. */
  public static class Path
    extends MgrColumn
  {
    public Path(int flags) { super("Path", flags); }
    public String toString(BComponent row) { return row.getSlotPath(); }
  }

  /** The row's toString(). */
  public static class ToString
    extends MgrColumn
  {
    public ToString(String displayName, int flags) { super(displayName, flags); }
    public String toString(BComponent row) { return row.toString(); }
  }
}
