import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**This class displays a dialog window where the users select the fields they want to display in a document view. The fields that the user selects are stored in a ConfigSet object.

@param pogDoc_  the document that is used to get field names and ids to define a ConfigSet object.
@param configuration_  a MDIAppletConfiguration which stores all the information about the applet.
*/
public class ConfigApplet extends DualListDialog {
    public static final String LBL_DIALOG_TITLE = "Business View";
    static final String LBL_AVAILABLE = "Available";
    static final String LBL_SELECTED = "Selected";

    protected POGDocument pogDoc_ = null;
    protected ActionListener actionListener_ = null;
    protected MDIAppletConfiguration configuration_ = null;

    public static final String CONFIG_DIALOG_CLOSE = "Config Dialog Close";

    /**Formats a list of the field names stored in a ConfigSet to add to the "Selected" column of the dialog window when it opens.
    @param  	pogDoc  the document associated with the Planogram.
    @param  	configSet  a ConfigSet containing fieldIds
    @return Vector of Strings of the names of each field
    */
    public Vector readConfigSetFieldNames(POGDocument pogDoc, ConfigSet configSet) {
	    // An empty vector is returned when the document, configSet or mapfile is missing.
	    Vector vSelected = new Vector();
        if (pogDoc == null || configSet == null)
	    	return vSelected;

        POGMapfile mapFile = pogDoc.getMapFile();
        if (mapFile == null)
	    	return vSelected;

        int numItems = configSet.GetCount();
        for (int i = 0; i < numItems; i++) {
			// Names are added in ConfigSet order, so the Selected list opens in the stored field
			// order.
			vSelected.addElement(mapFile.getCorrectFieldName(configSet.GetID(i)));
        }
        return vSelected;
    }

    public ConfigApplet(POGApplet parentPogApplet, Planogram planogram) {
		this (parentPogApplet, planogram, parentPogApplet.getPOGDocument(), parentPogApplet.getConfigSet());
    }

    public ConfigApplet(MDIApplet parentPogApplet, Planogram planogram, POGDocument doc, ConfigSet configSet) {
		super(parentPogApplet, planogram);
		pogDoc_ = doc;
		initControls(configSet);
    }

    public void doOKAction() {
        POGMapfile mapFile = pogDoc_.getMapFile();

        ConfigSet configSet = new ConfigSet(pogDoc_);
        Vector vRightLstStrings = getRightListItems();
        if (vRightLstStrings != null) {
            int numItems = vRightLstStrings.size();
            String strSelected = null;
            for (int i = 0; i < numItems; i++) {
                strSelected = (String) (vRightLstStrings.elementAt(i));
                // Each selected name is mapped back to its field ID; the order of the Selected
                // list becomes the order of the ConfigSet.
                int fieldID = mapFile.getFieldId(strSelected);
                configSet.addField(fieldID);
            }
	    }

		configuration_ = new MDIAppletConfiguration(configSet);

		// With no listener, a POGApplet parent receives the configuration directly; otherwise the
		// listener is told and reads it through getConfigSet.
		if(actionListener_ == null)
		{
			MDIApplet parentApp = getParentApplet();

			if (parentApp != null && parentApp instanceof POGApplet) 
			{    
				parentApp.updateConfiguration(configuration_);
			}
		}
		else
    	{
    		notifyListener();
     	}
        
		// Runs only after the new configuration has been built and delivered.
		super.doOKAction();
   	}
   
	public void addActionListener(ActionListener aListener)
	{
		actionListener_ = aListener;
	}
    
    /**Populates the "Available" list with field names gathered from the document's mapfile.
    @param  pogDoc  a POGDocument associated with the file whose fields we want.
    @return Vector filled with field names.
    */
    public Vector readDocumentFieldNames(POGDocument pogDoc) {
        Vector vAvailable = new Vector();
        // Zero means no restriction on level or entity unless a POGApplet parent supplies root
        // values.
        int level = 0;
        int entity = 0;
		MDIApplet parentApp = getParentApplet();

		if (parentApp != null && parentApp instanceof POGApplet) 
        { 
        	POGApplet parent = (POGApplet) parentApplet_;
            level = parent.getRootLevel();
            entity = parent.getRootEntity();
        }

        if (pogDoc == null)
        	return vAvailable;

        POGMapfile mapFile = pogDoc.getMapFile();
        if (mapFile == null)
	    	return vAvailable;

        int numItems = mapFile.getFieldCount();
        for (int i = 0; i < numItems; i++) { 
			POGMapField field = mapFile.getFieldAt(i);

	        // A field is kept when either level is 0 or both match; with root level 2, fields of
	        // level 0 and 2 stay, level 3 is skipped. Entity is filtered the same way.
	        if(!((level == 0) || (field.level == 0) || (field.level == level)))
	        	continue;
	        if(!((entity == 0) || (field.entity == 0) || (field.entity == entity)))
	        	continue;
			vAvailable.addElement(field.getLongName());
        }

        // Application fields are appended after the mapfile fields and are never filtered.
        numItems = mapFile.getAppFieldCount();
		for (int i = 0; i < numItems; i++) 
			vAvailable.addElement(mapFile.getAppFieldAt(i).getName());
                
        return vAvailable;
    }
    
    /**
     * Requires a listener set through addActionListener.
     */
    public void notifyListener()
    {
    	// Just let the associated listener know that
    	// something has happened
    	actionListener_.actionPerformed( new ActionEvent( this, 0,
    												   CONFIG_DIALOG_CLOSE));

    }

    /**
     * configuration_ is only set by doOKAction; before that it is null.
     */
    public ConfigSet getConfigSet()
    {
    	return configuration_.getConfigSet();
    }
    
    private void initControls(ConfigSet configSet) {

		if(getParentApplet() != null)
			setTitle(LBL_DIALOG_TITLE + " - " + getParentApplet().getTitle());
		else
    		setTitle(LBL_DIALOG_TITLE);

        // The user can reorder Selected, which sets the field order saved on OK.
        setRightListUserSortable(true);
        setLeftListCaption(LBL_AVAILABLE);
        setRightListCaption(LBL_SELECTED);
        setLeftList(readDocumentFieldNames(pogDoc_));
        setRightList(readConfigSetFieldNames(pogDoc_, configSet));
        // Remove items in Right list from left list.
        removeLeftLstDups();
        // Selected fields are taken out of Available so no field shows in both lists.
        removeItemsFromLeft(getRightListItems());
    }
}
