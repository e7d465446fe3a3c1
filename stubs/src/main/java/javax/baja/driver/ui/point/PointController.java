// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.driver.ui.point;

import javax.baja.workbench.mgr.MgrController;

/** The controller of a point manager. */
public class PointController
  extends MgrController
{
  public PointController(BPointManager manager) { super(manager); }
}
