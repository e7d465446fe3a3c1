// Stand-in for the Niagara host (not Niagara itself): written from the zenvilio driver's callers.
package javax.baja.ui;

/** What a command leaves behind (for undo); the driver only passes it on. */
public interface CommandArtifact
{
}
