// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.ui.file;

import java.io.File;
import javax.baja.naming.BOrd;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;

/** Asks the user for a folder (a path read from the dialogs' input). */
public class BDirectoryChooser
  extends BWidget
{
  private String title = "Choose a Folder";

  public static BDirectoryChooser make(Object owner) { return new BDirectoryChooser(); }

  public void setTitle(String title) { this.title = title; }

  /** The folder as a "file:" ord, or null when no path is given. */
  public BOrd show()
  {
    System.out.println(title);
    // This stub reads the path as a line of input; Niagara shows a folder dialog instead.
    String line = BDialog.ask("Folder: ");
    if (line == null || line.trim().length() == 0) return null;
    return BOrd.make("file:" + new File(line.trim()).getAbsolutePath());
  }
}
