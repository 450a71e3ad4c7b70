/*
 * Declares what a window manager offers its child windows: activate, drag and resize measured from
 * a recorded origin, redraw, and window-state changes such as maximize, close and dock.
 */
import java.awt.Container;

public interface MDIManager
{
    public void setActiveWindow(Container tApp);
    public Container getActiveWindow();
    public void setDragOrigin(int mX, int mY);
    public void setHighlighters(boolean tShow);
    public void dragWindow(int newX, int newY);
    public void minimizeWindow(Container tApp);
    public void restoreWindow(Container tApp);
    public void maximizeWindow(Container tApp);
    public void closeWindow(Container tApp);
    public void dockWindow(Container tApp, int Orientation);
    public void setProperties(Container tApp);
    public void redrawWindow(int mX, int mY);
    public void resizeWindow(int BorderType, int newX, int newY);
}
