/**
 * Replaces the inherited title bar with a TBAR_MSGC TitleBar, re-added at index 0.
 */
public class MDIDialog extends MDIApplet
{
    public MDIDialog() {
        this(null);
    }

    public MDIDialog(Planogram planogram) {
        super(planogram);
        remove(TBar);
        TBar = new TitleBar(TitleBar.TBAR_MSGC);
        TBar.setBackground(TBarActiveColor);
        add(TBar, 0);
        setMDIManager(planogram);
    }
}
