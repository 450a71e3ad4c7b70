import java.util.StringTokenizer;
import java.util.Vector;

/**
 *
 * An ordered list of field IDs, stored as Integers, that describes which fields a view displays.
 */
public class ConfigSet extends Vector {

	int entity;
	int level;
	POGDocument doc; // shares only a single mapset.
	POGApplet applet = null;

	/**Stores the given field ID in this configuration.
    */
	public void addField(int fieldID) {
		addElement(new Integer(fieldID));
	}

	public int getAvaliableFieldCount() {
		return 0;
	}

	public boolean edit() {
		ConfigSetEditor ed;
		ed = new ConfigSetEditor();
		ed.init(this);
		ed.show();

		return true;
	}

	ConfigSet(POGApplet inApplet) {
		applet = inApplet;
		doc = applet.doc;

	}

	/**Construct a ConfigSet for the given document.
    */
	ConfigSet(POGDocument indoc) {
		doc = indoc;

	}
	/**Returns the number of fields in this configuration.
    */
	public int GetCount() {
		return size();
	}

	public POGDocument getPOGDocument() {
		return doc;
	}

	/**Return the field ID's value associated with the given field's index. The ID is thus an integer.
	@param  index  refers to an internal value referring to a particular mapField.
    */
	public int GetID(int index){
		
		// An index past the end yields -1 instead of throwing; a negative index still reaches
		// elementAt and throws.
		if(index >= size()) return (-1);
		return (((Integer)(elementAt(index))).intValue());
	}


	public void SetFields(String stringOfFields){
		// Parse the field IDs, separated by commas or spaces.
		StringTokenizer st = new StringTokenizer(stringOfFields, ", ");
		// Existing fields are dropped first; "3, 7 12" gives [3, 7, 12]. A non-numeric token
		// throws NumberFormatException after the list was already cleared.
		removeAllElements();
		while(st.hasMoreTokens())
		{
			addElement(new Integer(st.nextToken()));
		}
		
	}
}
