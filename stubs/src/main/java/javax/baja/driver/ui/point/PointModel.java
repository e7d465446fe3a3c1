// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.driver.ui.point;

import javax.baja.workbench.mgr.MgrModel;

/** The model of a point manager. */
public class PointModel
  extends MgrModel
{
  public PointModel(BPointManager manager) { super(manager); }
}
