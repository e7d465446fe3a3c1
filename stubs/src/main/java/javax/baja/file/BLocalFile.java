// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.baja.sys.BObject;

/** A plain file of the local file system. */
public class BLocalFile
  extends BObject
  implements BIFile
{
  private final File file;

  public BLocalFile(File file) { this.file = file; }

  public String getFileName() { return file.getName(); }
  public InputStream getInputStream() throws IOException { return new FileInputStream(file); }
  public String toString() { return file.getPath(); }
}
