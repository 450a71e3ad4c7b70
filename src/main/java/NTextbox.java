/*
 * A numeric spinner: a panel holding an optional label, a text field and two arrow buttons, laid
 * out by hand because the layout is null. Each button press reads the field, steps the value by
 * 0.05, rounds it to hundredths, writes it back and forwards a new ActionEvent to the single
 * registered listener. Every setSize or setBounds call runs resizeObj, so the children follow the
 * panel's size.
 */
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Create argueably the world's smallest spinner control.  :)
 */
public class NTextbox extends Panel implements ActionListener
{
    boolean Labelled = false;
    Label tLabel;
    TextField ebText = new TextField("0.0", 5);
    Button btnUp = new Button(">");
    Button btnDn = new Button("<");

    static final int LBL_HEIGHT = 15;
    static final int CTL_HEIGHT = 20;
    static final int NAV_WIDTH = 13;
    static final int HGAP = 2;
    static final int VGAP = 2;

    /**
     * ID stamped on each forwarded event, so one host listener can tell several spinners apart.
     */
    private int actionID;
    /**
     * Only one listener is kept; a second addActionListener call replaces the first.
     */
    private ActionListener tListener = null;

    public void setValue(double dVal) {
        ebText.setText("" + dVal);
    }

    /**
     * Unlike the buttons, this has no fallback: text that isn't a number makes Double.valueOf
     * throw NumberFormatException.
     */
    public double getValue() {
        //get value from text field
        return Double.valueOf(ebText.getText()).doubleValue();
    }

    public NTextbox() {
        setLayout(null);
        add(ebText);
        add(btnUp);
        add(btnDn);
        // Enter in the field also reaches actionPerformed, but the source matches neither button,
        // so nothing changes and no event is sent.
        ebText.addActionListener(this);
        //listen to buttons
        btnUp.addActionListener(this);
        btnDn.addActionListener(this);
    }

    public NTextbox(String LText) {
        setLayout(null);
        tLabel = new Label(LText);
        Labelled = true;
        add(tLabel);
        add(ebText);
        add(btnUp);
        add(btnDn);
        ebText.addActionListener(this);
        //listen to buttons
        btnUp.addActionListener(this);
        btnDn.addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        double mVal;
        long LVal;
        if (e.getSource() == btnDn) {
            //set value change by one step and dispatch action event to host object
            try {
                mVal = Double.valueOf(ebText.getText()).doubleValue();
            } catch (Exception e1) {
                // Unparseable text counts as 0, so "abc" becomes 0.05 after up, and 0 after down
                // because of the clamp.
                mVal = 0;
            }
            mVal -= .05;
            // The value never goes below 0: 0.03 minus 0.05 gives -0.02, which is set to 0.
            if (mVal < 0)
                mVal = 0;
            // Rounding to hundredths keeps repeated 0.05 steps from building up binary error, e.g.
            // round(0.35 * 100) = 35 gives 0.35.
            LVal = Math.round(mVal * 100);
            mVal = LVal / 100.0;
            ebText.setText("" + mVal);
            if (tListener != null)
                tListener.actionPerformed(new ActionEvent(this,
                        actionID, "NTextboxEvent"));
        } else if (e.getSource() == btnUp) {
            //set value change by one step and dispatch action event to host object
            try {
                mVal = Double.valueOf(ebText.getText()).doubleValue();
            } catch (Exception e1) {
                mVal = 0;
            }
            mVal += .05;
            LVal = Math.round(mVal * 100);
            mVal = LVal / 100.0;
            ebText.setText("" + mVal);
            if (tListener != null)
                tListener.actionPerformed(new ActionEvent(this,
                        actionID, "NTextboxEvent"));
        }
    }

    public void addActionListener(ActionListener tL, int tID) {
        tListener = tL;
        actionID = tID;
    }

    //region resize events
    public void setSize(int width, int height) {
        // Without this call the children keep their old bounds, since no layout manager moves
        // them.
        super.setSize(width, height);
        resizeObj(width, height);
    }

    public void setSize(Dimension d) {
        super.setSize(d);
        resizeObj(d.width, d.height);
    }

    /**
     * With width 100 and a label: the label is at (0,0,100,15) and yy becomes 17. xx becomes 2 and
     * Width 98, so the text field is 69 wide at x 2. btnDn sits at x 73 and btnUp at x 87, each 13
     * wide, so btnUp ends at 100.
     */
    void resizeObj(int Width, int Height) {
        //set position and size of child objects
        int xx = 0, yy = 0;
        if (Labelled) {
            tLabel.setBounds(xx, yy, Width, LBL_HEIGHT);
            yy += LBL_HEIGHT + VGAP;
        }
        xx += HGAP;
        Width -= HGAP;
        //calculate width of the text field and set positions of the controls
        ebText.setBounds(xx,
                yy,
                Width - 2 * NAV_WIDTH - HGAP - 1,
                CTL_HEIGHT);
        btnDn.setBounds(xx + Width - 2 * NAV_WIDTH - 1,
                yy, NAV_WIDTH, CTL_HEIGHT);
        btnUp.setBounds(xx + Width - NAV_WIDTH,
                yy, NAV_WIDTH, CTL_HEIGHT);
    }

    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        resizeObj(width, height);
    }

    public void setBounds(Rectangle r) {
        super.setBounds(r);
        resizeObj(r.width, r.height);
    }
    //endregion
}
