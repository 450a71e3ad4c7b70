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

	/**
	 * Add has already put each added field into cfg at its row, so cfg holds the edited fields.
	 */
	private void clickOK() {
		dispose();
		// The frame made as owner goes with the editor.
		getOwner().dispose();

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
		// With no map field selected there is nothing to add.
		if (selected < 0)
			return;
		
		field = cfg.doc.mapfile.getFieldAt(selected);

		inf = cfgSetList.getSelectedIndex();
		// The name goes in above the selected row, or at the end with no row selected (inf -1),
		// and the field ID goes to the same place in cfg.
		cfgSetList.add(field.getName(), inf);
		cfg.insertElementAt(new Integer(field.getFieldID()), (inf < 0) ? cfg.size() : inf);
	}

	private void addC(Component comp, GridBagConstraints c) {
		gridBag.setConstraints(comp, c);
		add(comp);
	}

	private void clickRemove() {
	
	}
}
