// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.ui;

import javax.baja.ui.list.BList;

/** A choice of one item of a list. */
public class BListDropDown
  extends BWidget
{
  private final BList list = new BList();
  private int selected = -1;

  public BListDropDown() {}

  public BList getList() { return list; }

  public void setSelectedIndex(int index) { selected = index; }

  public Object getSelectedItem()
  {
    return selected < 0 || selected >= list.getItemCount() ? null : list.getItem(selected);
  }
}
