// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;

/** One component of an edit, with the name it is to be added under. */
public class MgrEditRow
{
  private final BComponent component;
  private String defaultName;

  public MgrEditRow(BComponent component, Object userData, MgrTypeInfo[] types)
  {
    this.component = component;
  }

  public BComponent getComponent() { return component; }

  public String getDefaultName() { return defaultName; }
  public void setDefaultName(String name) { defaultName = name; }
}
