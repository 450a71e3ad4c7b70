/**
 * The table displays all data in a spreadsheet format
 */
public class POGTableMaster extends POGTable {

    /**
     * Sets the document to the given one and selects the fields shown
     */
    public void  SetDoc(POGDocument doc) {

        super.SetDoc(doc);
        dataChanged = true;
        // Same field list as the base. The last setConfigSet call decides the columns.
        setConfigSet("29,1040,1041,1042,1043");
    }


    public void  init() {

        super.init();
        setRootLevel(MapLevels.Product);
        // The master entity instead of the base's location entity.
        setRootEntity(POGDocument.ET_MASTER);
    }



    /**
     * Returns the name of this applet.
     * @return the applet name
     */
    public static  String getAppletName() {
        return "Product Master Table";
    }


}
