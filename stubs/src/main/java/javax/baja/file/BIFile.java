// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.file;

import java.io.IOException;
import java.io.InputStream;

/** A file. */
public interface BIFile
{
  String getFileName();

  InputStream getInputStream() throws IOException;
}
