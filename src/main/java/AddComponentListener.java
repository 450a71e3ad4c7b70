/*
 * Spreads one ActivationListener through a container tree as children are added, so added
 * components report mouse presses for window activation.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

class AddComponentListener implements ContainerListener {
	ActivationListener tActivationListener = null;
	
	AddComponentListener(ActivationListener tListener){
		tActivationListener = tListener;
	}
	public void componentRemoved(ContainerEvent e) { }
	public void componentAdded(ContainerEvent e) {
		Component	tComponent = null;
		
		tComponent = e.getChild();
		tComponent.addMouseListener(tActivationListener);
		// Registering this listener on each added container carries the same behaviour down to
		// components later added inside it, at any depth.
		if(tComponent instanceof Container) {
			((Container)tComponent).addContainerListener(this);
		}
	}
}
