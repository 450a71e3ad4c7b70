/**
 * Replaces the inherited title bar with TitleBar(3), re-added at index 0.
 */
public class MDIDialog extends MDIApplet
{
    public MDIDialog() {
        this(null);
    }

    public MDIDialog(Planogram planogram) {
        super(planogram);
        remove(TBar);
        TBar = new TitleBar(3);
        TBar.setBackground(TBarActiveColor);
        add(TBar, 0);
        setMDIManager(planogram);
    }
}
