import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.List;

/**
 *
 * Dialog for editing the fields in a ConfigSet. It shows the mapfile's fields next to the fields in the ConfigSet.
 */
public class ConfigSetEditor extends Dialog {

	ConfigSet cfg = null;

	Button ok = new Button("Ok");
	Button cancel = new Button("Cancel");
	List mapSetList = new List(10);
	List cfgSetList = new List(10);
	Button add = new Button("Add   >>");
	Button remove = new Button("<<Remove");
	GridBagLayout gridBag = new GridBagLayout();

	private void clickOK() {
		cfg.removeAllElements();

		dispose();

	}

	public void SetConfigSet(ConfigSet set) {
		this.cfg = set;

	}

	ConfigSetEditor() {
		// A new Frame serves as owner because the editor is created without a parent window.
		super(new Frame());
	}

	private void populateConfigList() {
		int i;

		for (i = 0; i < cfg.GetCount(); i++) {
			cfgSetList.add(cfg.doc.mapfile.GetFieldName (cfg.GetID(i)));
		}
	}

	private void populateMapSetList() {
	
		for (int i = 0; i < cfg.doc.mapfile.getFieldCount(); i++) {
			POGMapField field = cfg.doc.mapfile.getFieldAt(i);
			mapSetList.add(field.getName());
		}
	}
	
	/**Lays out the dialog's controls and fills its lists from the given ConfigSet.
    */
	public void init(ConfigSet set) {
		SetConfigSet(set);

		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridBag);
		// Each REMAINDER ends a row, giving three rows of two: the lists, Add and Remove, then Ok
		// and Cancel.
		c.fill = c.BOTH;
		c.weightx = 1.0;
		c.weighty = 1.0;
		addC(mapSetList, c);
		c.gridwidth = c.REMAINDER;
		addC(cfgSetList, c);
		c.gridwidth = c.RELATIVE;
		// Add and Remove get no horizontal weight.
		c.weightx = 0.0;
		addC(add, c);
		c.gridwidth = c.REMAINDER;
		addC(remove, c);
		c.weightx = 1.0;
		c.gridwidth = c.RELATIVE;
		addC(ok, c);
		c.gridwidth = c.REMAINDER;
		addC(cancel, c);
		setSize(300,200);

		// Lists are filled only after SetConfigSet, since both read cfg.
		populateConfigList();
		populateMapSetList();
	}

	private void clickAdd() {
		int selected;
		POGMapField field;
		int inf;
		
		selected = mapSetList.getSelectedIndex();
		
		field = cfg.doc.mapfile.getFieldAt(selected);

		inf = cfgSetList.getSelectedIndex();
		// With no row selected, inf is -1 and List.add appends the name at the end; the field ID
		// is always appended to cfg.
		cfgSetList.add(field.getName(), inf);
		cfg.addField(field.getFieldID());
	}

	private void addC(Component comp, GridBagConstraints c) {
		gridBag.setConstraints(comp, c);
		add(comp);
	}

	private void clickRemove() {
	
	}
}
