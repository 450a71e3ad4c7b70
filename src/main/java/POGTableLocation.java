/**
 * The table displays all data in a spreadsheet format
 */
public class POGTableLocation extends POGTable {

    /**
     * Sets the document to the given one and selects the fields shown
     */
    public void  SetDoc(POGDocument doc) {

        super.SetDoc(doc);
        dataChanged = true;
        // Replaces the base field list. The last setConfigSet call decides which columns are
        // shown.
        setConfigSet("29,14,15,16,17,18,19");
    }



    public void  init() {

        super.init();
        setRootLevel(MapLevels.Product);
        setRootEntity(POGDocument.ET_LOCATION);
    }


    /**
     * Returns the name of this applet.
     * @return the applet name
     */
    public static  String getAppletName() {
        return "Product Location Table";
    }

}
