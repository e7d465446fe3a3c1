// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BComponent;

/** Components about to be added to a manager's target. */
public class MgrEdit
{
  private final BAbstractManager manager;
  private final String title;
  private final List<MgrEditRow> rows = new ArrayList<MgrEditRow>();

  public MgrEdit(BAbstractManager manager, String title)
  {
    this.manager = manager;
    this.title = title;
  }


  public void addRow(MgrEditRow row) { rows.add(row); }

  public MgrEditRow[] getRows() { return rows.toArray(new MgrEditRow[rows.size()]); }

  /** Adds each row's component to the target under its default name (made unique). */
  public void commit()
  {
    BComponent target = manager.getTarget();
    for (MgrEditRow row : rows)
    {
      String name = row.getDefaultName();
      if (name == null) name = row.getComponent().getType().getTypeName();
      target.add(name + "?", row.getComponent());
    }
  }
}
