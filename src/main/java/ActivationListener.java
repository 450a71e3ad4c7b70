/*
 * Makes a mouse press activate the innermost MDIApplet that contains the pressed component, by
 * walking up the parent chain and handing that applet to its MDImanager.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ActivationListener implements MouseListener {
	public void mouseClicked(MouseEvent e) { }
	public void mousePressed(MouseEvent e) {
	    Component	tComponent = null;

	    // The walk starts at the pressed component itself, so pressing an MDIApplet directly also
	    // activates it, and the break keeps outer applets from taking over.
	    for(tComponent = e.getComponent(); tComponent != null; tComponent = tComponent.getParent()) {
			if (tComponent instanceof MDIApplet) {
			    ((MDIApplet)tComponent).MDImanager.setActiveWindow((Container)tComponent);
			    break;
			}
	    }
	}
	public void mouseReleased(MouseEvent e) { }
	public void mouseEntered(MouseEvent e) { }
	public void mouseExited(MouseEvent e) { }
}
