import java.util.Vector;

/**
 * Client applets use this to access the current selection
 */
public class SelectionManager {

    /**
     * Currently selected ojects
     */
    CPlane plane = null;

    /**
     * Previous selected objects
     */
    CPlane oldPlane = null;
    
    /**
     * List of applets that someone is watching for changes
     */
    Vector clientList = new Vector();

    /**
     * If true then multiple products can be added to the selected cells
     * if false then only one item can be placed in the cell.
     */
    boolean multiple;

    /**
     * Current document associated with the current selection
     */
    POGDocument doc = null;        
    
    /**
     * If someone is currently dragging then this isnt null
     */
    Dragger dragger = null;

    /**
     * Updates who ever is listening about changes to the dragging object
     * @param vApplet Applet that sent the message
     * @param x x pos relative to the screeen in pixels
     * @param y y pos relative to the screeen in pixels
     * @param z z pos
     */
    public void  updateDragger(POGApplet vApplet, float x, float y, float z) {

        // The dragger is created at the first reported position and then updated with that same
        // position.
        if (dragger == null) {
            createDragger(vApplet, x, y, z);
        }
        
        dragger.updateDrag(vApplet, x, y, z);
    }
    
    
    /**
     * Applet may call this without any current dragger set, in which case
     * the position 0,0,0 is used
     * @param vApplet Applet that sent the message
     */
    public void  updateDragger(POGApplet vApplet) {

        // With no position given, both creation and update use 0,0,0.
        if (dragger == null) {
            createDragger (vApplet, 0, 0, 0);
        }

        dragger.updateDrag (vApplet, 0, 0, 0);
    }
    

    /**
     * When the selection changes this is called to update each applet
     */
    private void  updateApplets() {

        // Every registered applet is notified, including the one that caused the change.
        for (int i = 0; i < clientList.size(); i ++) {
            ((POGApplet)clientList.elementAt(i)).SelectionChanged();
        }

    }

    /**
     * The current cell plane becomes the old one, and the old one
     * is emptied and used as the current one.
     */
    private void  newSelection() {
        // The two planes are swapped, not reallocated. SetDocument must have run so that neither
        // is null. The older previous selection is discarded.
        CPlane temp = oldPlane;
        oldPlane = plane;
        plane = temp;
        plane.removeCells();
    }

    /**
     * There can be more than one selected object so...
     * @return the number of selected cells
     */
    public int getSelectedCount() {
        return plane.getCellCount();
    }

    /**
     * we can only have one current selected item
     * return it here
     */
    public POGCell getSelected() {
        // The first cell counts as the selection. Returns null when nothing is selected.
        if (plane.getCellCount() == 0)
            return null;
        return plane.getCellAt(0);
    }


    /**
     * A plane can have more than one selected item
     * @return the selected item at the given index (if any)
     */
    public POGCell getSelected(int index) {
        if (index >= plane.getCellCount())
            return null;
        return plane.getCellAt(index);
    }


    /**
     * Get the most recently unselected item.
     * @return the unselected element or null if there is none
     */
    public POGCell getUnselected() {
        // oldPlane holds the selection that was current before the last newSelection.
        if (oldPlane.getCellCount() == 0)
            return null;
        return oldPlane.getCellAt(0);
    }



    /**
     * Determine if the selected cell is currently selected
     * @param cell The cell to check
     * @return true if the cell is one of the selected items
     */
    public boolean isSelected(POGCell cell) {
        // plane stays null until SetDocument is called.
        if (plane == null)
            return false;
        return plane.hasCell(cell);
    }


    /**
     * appliation is trying to select an item
     */
    public boolean addCell(POGCell cell) {
        if (plane == null)
            return false;

        // In single mode a non-empty selection is moved to oldPlane first, so getUnselected can
        // report it. In multiple mode cells accumulate.
        if (!multiple) {
            // start a new selection when only one item is allowed
            if (plane.getCellCount() > 0)
                newSelection();
        }

        plane.addCell(cell);
        
        // notify every registered applet
        updateApplets();
        
        return true;
    }


    /**
     * This will remove the dragger
     */
    public void  releaseDragger (POGApplet vApplet, float x, float y, float z) {
        if (dragger == null)
            return;

        // The final position is reported before the drop. The dragger is then cleared, so the next
        // updateDragger creates a new one.
        dragger.updateDrag (vApplet, x, y, z);
        
        // and let go
        dragger.drop();
        dragger = null;
    }
    

    /**
     * Removes all selected items
     */
    public void  clearSelection() {
        if (plane == null)
            return;

        // Clients are not notified, and oldPlane is left as it was.
        plane.removeCells();
    }

    /**
     * Create new planes from this document
     */
    public void  SetDocument(POGDocument doc)  {
        this.doc = doc;

        // Both planes are replaced, so any selection from the previous document is lost.
        plane = new CPlane(doc);
        oldPlane = new CPlane(doc);
    }


    /**
     * Remove an applet as a "up to date" listener
     */
    public void  unregisterClient(POGApplet appl) {

        clientList.removeElement (appl);
    }


    /**
     * This is us!
     */
    public SelectionManager getSelectionManager() {
        return this;
    }

        
    public void  createDragger(POGApplet vApplet, float x, float y, float z) {
        
        // Replaces any existing dragger without dropping it.
        dragger = new Dragger (this, vApplet, x, y, z);        
    }

    /**
     * Does nothing
     */
    public void  init()  {
    }
    
    /**
     * Registers the given applet as one that needs up to date notifications about the SOT
     */
    public boolean  registerClient(POGApplet appl)  {
        // Registering an applet twice means it is notified twice.
        clientList.addElement(appl);

        return true;
    }


    /**
     * @return true if there is currently an item selected
     */
    public boolean  hasSelection() {
        // Assumes SetDocument has already created the plane.
        if (plane.getCellCount() == 0)
            return false;
        return true;
    }
}
