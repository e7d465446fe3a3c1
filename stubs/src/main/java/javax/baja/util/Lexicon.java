// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Sys;

/**
 * The texts of a module: the resource "lexicon/<module>.lexicon" (properties format).
 * A key the lexicon does not hold is its own text.
 */
public class Lexicon
{
  private static final Map<String, Properties> modules = new ConcurrentHashMap<String, Properties>();

  private final String module;
  private final Properties texts;

  protected Lexicon(String module)
  {
    this.module = module;
    this.texts = load(module);
  }

  /** The lexicon of the module the class belongs to. */
  public static Lexicon make(Class cls) { return make(Sys.moduleOf(cls)); }

  public static Lexicon make(String module) { return new Lexicon(module); }

  public String getModuleName() { return module; }

  public String getText(String key) { return texts.getProperty(key, key); }

  public String toString() { return "lexicon:" + module; }

  private static Properties load(String module)
  {
    Properties p = modules.get(module);
    if (p != null) return p;
    p = new Properties();
    // This stub loads one file whatever the locale; Niagara picks lexicon texts by the user's
    // language.
    InputStream in = Lexicon.class.getClassLoader().getResourceAsStream("lexicon/" + module + ".lexicon");
    if (in != null)
    {
      try
      {
        try { p.load(new InputStreamReader(in, "UTF-8")); }
        finally { in.close(); }
      }
      catch (Exception e)
      {
        throw new BajaRuntimeException("cannot read lexicon " + module, e);
      }
    }
    modules.put(module, p);
    return p;
  }
}
