public class Dragger {
    POGApplet dragSource = null;
    POGApplet dropTarget = null;
    float sourcex, sourcey, sourcez, destinationx, destinationy, destinationz;
    // Start position of each selected object, by its index in the selection.
    float[] objectSourcex, objectSourcey, objectSourcez;
    SelectionManager selMgr = null;

    Dragger(SelectionManager sm, POGApplet ds, float x, float y, float z) {
	selMgr = sm;
	dragSource = ds;
	sourcex = x;
	sourcey = y;
	sourcez = z;
	dragSource.dragInitiate();
	POGLocCell locCell;
	objectSourcex = new float[sm.getSelectedCount()];
	objectSourcey = new float[sm.getSelectedCount()];
	objectSourcez = new float[sm.getSelectedCount()];
	// Remember where each selected location object started, so the drag
	// offset can be applied to it later.
	for (int i=0; i< sm.getSelectedCount(); i++)  {
	    POGCell cell;
	    cell = sm.getSelected(i);
	    if (cell.getEntity() == POGDocument.ET_LOCATION) {
		locCell = (POGLocCell)cell;
		objectSourcex[i] = locCell.getX();
		objectSourcey[i] = locCell.getY();
		objectSourcez[i] = locCell.getZ();
	    }
	}
    }

    // Set each selected OBJECTS XYZ and set new values
    public void updateDrag(POGApplet dt, float x, float y, float z) {
	dropTarget = dt;
	destinationx = x;
	destinationy = y;
	destinationz = z;
	float xdiff, ydiff, zdiff;
	// Offsets are measured from the drag start, not the previous update, so repeated updates don't
	// accumulate: start x 10 and current x 14 place the object at its start x plus 4.
	xdiff  = destinationx - sourcex;
	ydiff  = destinationy - sourcey;
	zdiff  = destinationz - sourcez;
	POGLocCell locCell;
	for (int i=0; i< selMgr.getSelectedCount(); i++)  {
	    POGCell cell;
	    cell = selMgr.getSelected(i);
	    if (cell.getEntity() == POGDocument.ET_LOCATION) {
		locCell = (POGLocCell)cell;
		locCell.setX(objectSourcex[i] + xdiff);
		locCell.setY(objectSourcey[i] + ydiff);
		locCell.setZ(objectSourcez[i] + zdiff);
	    }
	}
	dropTarget.dragMoved();
    }

    public void cancelDrag() {
    }

    public void drop() {
	// The source is told the drag finished only when the drop lands in another applet.
	if (dragSource != dropTarget)
	    dragSource.dragFinished(false);

	// updateDrag must have run first, or dropTarget is null.
	dropTarget.dropSelection();
    }
}
