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
        setRootLevel(10);
        // Root entity 1 instead of the base 2.
        setRootEntity(1);
    }



    /**
     * Returns the name of this applet.
     * @return the applet name
     */
    public static  String getAppletName() {
        return "Product Master Table";
    }


}
