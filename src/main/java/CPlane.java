import java.util.Hashtable;
import java.util.Vector;

public class CPlane { // cell plane
    Hashtable cellMap = new Hashtable(); // key is level+" "+id. value is POGCell
    Vector cellList = new Vector(); // stores the POGCells in the order they were added.

    POGDocument doc = null;
    int level; //Indicates which level this plane is at.
    POGCell parentCell;
    ConfigSet sort = null;

    /**See if the plane already has a cell with the same ID as cell.
    @return true:false
    */
    public boolean hasCell(POGCell cell) {
	// Same key format as addCell and getCell: level 2, id 15 gives "2 15".
	String addr = cell.getLevel() + " " + cell.getID();
	if (cellMap.get(addr) == null) return (false);
	return (true);
    }

    CPlane(POGDocument indoc) {
	doc = indoc;
    }

    /**Return the POGCell at a certain index in the plane. This refers to an array position rather than a POGCell's id.
    */
    public POGCell getCellAt(int index) {
	//Argument might make us run up off of the end of the Vector or go below zero.
	if(index >= cellList.size()) return(null);
	if(index < 0) return(null);
	return((POGCell) cellList.elementAt(index));
    }

    /**Add a cell to this plane.
    @param cell the POGCell to add to the CPlane
    @return sucess or failure (false)
    */
    public boolean addCell(POGCell cell) {
	// Null and duplicate cells are rejected, so cellMap and cellList always hold the same cells.
	if (cell == null) return false;
	String addr = cell.getLevel() + " " + cell.getID();
	if (hasCell(cell)) return false; //You're trying to add a pre-existing cell.
	cellMap.put(addr, cell);
	cellList.addElement(cell);
	return true;
    }

    public int getCellCount() {
	return (cellList.size());
    }

    /**Get a cell by its id number, rather than its position in the vector array.
    */
    public POGCell getCell(int level, int id) {
	// Looks up by level and id, not by list position; returns null when no cell has that key.
	String addr = level + " " + id;
	POGCell cell = (POGCell) cellMap.get(addr);
	return cell;
    }

    /**Remove all the cells in this plane.
    */
    public void removeCells() {
	// Both collections are cleared together so the map and the ordered list stay in step.
	cellMap.clear();
	cellList.removeAllElements();
    }

}
