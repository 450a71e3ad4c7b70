/**
 * One dialog setting, holding its kind (checkbox, text or label), a caption and an integer value.
 * Checkbox states are kept in that integer as 1 for on and 0 for off, and the two-argument
 * constructor starts a setting off. getBoolean reads any value other than 0 as true.
 */
public class SettingsType {

    public static final int TYPE_CHECKBOX = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_LABEL = 3;
    
    public final int TYPE_DEFAULT = TYPE_CHECKBOX;
    
    public final static int CHECKBOX_ON = 1;
    public final static int CHECKBOX_OFF = 0;
    
    protected int type_ = TYPE_CHECKBOX;
    protected String strText_ = null;
    protected int iValue_ = -1;
/**
 * @return int
 */
public int getValue() {
    return iValue_;
}
/**
 * @param iValue int
 */
public void setValue(int iValue) {
    iValue_ = iValue;
}
/**
 * @param strText java.lang.String
 */

    public SettingsType( int type, String strText ) {
        
        this( type, strText, false );
    
    }


    public SettingsType( int type, String strText, boolean bFlag ) {
        
        // The boolean becomes CHECKBOX_ON or CHECKBOX_OFF, so both shorter constructors end in the
        // integer one.
        this( type, strText, (bFlag ? CHECKBOX_ON : CHECKBOX_OFF) );
    
    }
    
    public SettingsType(int type, String strText, int iValue) {
    
        type_ = type;
        strText_ = strText;
        iValue_ = iValue;
    
    }
    

/**
 * @return boolean
 */
public boolean getBoolean() {

    // Only 0 counts as off, so the initial -1 or any other non-zero value reads as checked.
    if (iValue_ == CHECKBOX_OFF) return false;
    return true;

}
/**
 * @param bFlag boolean
 */
public void setBoolean(boolean bFlag) {

    iValue_ = (bFlag ? CHECKBOX_ON : CHECKBOX_OFF );

}

/**
 * @return int
 */
public int getType() {
    return type_;
}
    
    
/**
 * @return java.lang.String
 */
public String getText() {
    return strText_;
}
/**
 * @param strText java.lang.String
 */
public void setText(String strText) {
    strText_ = strText;
}
}
