// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.ui;

import javax.baja.sys.BObject;

/** Base of the user interface objects. */
public abstract class BWidget
  extends BObject
{
}
