// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.file;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.baja.sys.BObject;

/** A folder of the local file system. */
public class BDirectory
  extends BObject
{
  private final File dir;

  public BDirectory(File dir) { this.dir = dir; }

  /** The plain files of the folder, by name. */
  public BIFile[] listFiles()
  {
    File[] files = dir.listFiles();
    List<BIFile> l = new ArrayList<BIFile>();
    if (files != null)
    {
      Arrays.sort(files);
      for (File f : files) if (f.isFile()) l.add(new BLocalFile(f));
    }
    return l.toArray(new BIFile[l.size()]);
  }

  public String toString() { return dir.getPath(); }
}
