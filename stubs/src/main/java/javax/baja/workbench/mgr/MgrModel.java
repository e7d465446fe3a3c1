// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BComponent;

/** The table of a manager: columns, and the rows (the target's children of the new types). */
public class MgrModel
{
  private final BAbstractManager manager;
  private MgrColumn[] columns;

  public MgrModel(BAbstractManager manager) { this.manager = manager; }

  public BAbstractManager getManager() { return manager; }

  protected MgrColumn[] makeColumns() { return new MgrColumn[] { new MgrColumn.Name(), new MgrColumn.Type() }; }

  public synchronized MgrColumn[] getColumns()
  {
    if (columns == null) columns = makeColumns();
    return columns;
  }

  /** The types the user can add; null when none. */
  public MgrTypeInfo[] getNewTypes() { return null; }

  public BComponent newInstance(MgrTypeInfo type)
    throws Exception
  {
    return type.newInstance();
  }

  /** The target's child components whose class is one of the new types (or a subclass). */
  public BComponent[] getRows()
  {
    List<BComponent> rows = new ArrayList<BComponent>();
    BComponent target = manager.getTarget();
    MgrTypeInfo[] types = getNewTypes();
    if (target == null || types == null) return new BComponent[0];
    for (BComponent c : target.getChildComponents())
    {
      for (MgrTypeInfo t : types)
      {
        if (t.getTypeClass().isInstance(c)) { rows.add(c); break; }
      }
    }
    return rows.toArray(new BComponent[rows.size()]);
  }
}
