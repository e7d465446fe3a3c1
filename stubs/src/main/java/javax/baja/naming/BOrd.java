// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.naming;

import java.io.File;
import javax.baja.file.BDirectory;
import javax.baja.file.BLocalFile;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;

/** An object's address, e.g. "file:/tmp/import" or "station:|slot:/ZenvilioNetwork". */
public final class BOrd
  extends BSimple
{
  private final String ord;

  private BOrd(String ord) { this.ord = ord; }

  public static BOrd make(String ord) { return new BOrd(ord); }

  /** What the ord names: for "file:PATH" the local folder or file, else null. */
  public BObject get()
  {
    if (!ord.startsWith("file:")) return null;
    File f = new File(ord.substring(5));
    if (f.isDirectory()) return new BDirectory(f);
    if (f.isFile()) return new BLocalFile(f);
    return null;
  }

  public boolean equals(Object o) { return o instanceof BOrd && ((BOrd)o).ord.equals(ord); }
  public int hashCode() { return ord.hashCode(); }
  public String toString() { return ord; }
}
