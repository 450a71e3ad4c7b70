/*
 * A plain Vector subtype that MDIApplet.updateSettings accepts as its settings.
 */
import java.util.Vector;

public class MDIAppletSettings extends Vector
{
}
