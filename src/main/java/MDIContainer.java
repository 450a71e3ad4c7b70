import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Panel;

/**
 * Keeps one active sub-window inside MDIPanel. Drags and resizes only move the four highlight bars
 * and update the pending bounds aX, aY, aW, aH. redrawWindow later applies those bounds to the
 * window.
 */
public class MDIContainer extends Applet implements MDIManager
{
    private Canvas hbTop = new Canvas(), hbBot = new Canvas(),
            hbLeft = new Canvas(), hbRight = new Canvas();
    private Container activeWindow;
    private Color HighlightColor = Color.darkGray;
    private Panel MDIPanel;
    private int aX, aY, aW, aH;//activeWindow properties
    private int tX, tY;//mouse click position
    /**
     * These are screen coordinates, so the newX and newY passed to dragWindow and resizeWindow
     * must be screen coordinates too.
     */
    private int mpX, mpY, mpW, mpH;//MDI panel properties
    private int hbThickness = 4;

    private int appX, appY, appW, appH;
    /**
     * Sub-windows start at this component index. AWT paints lower indices in front, so this index
     * holds the front-most window, and everything below it, the highlight bars included, draws
     * over every window.
     */
    private int topIndex_ = 8;

    //interface
    public void setActiveWindow(Container tApp) {
        int BorderT = 6;
        //set previous highlighting to off
        if (MDIPanel.getComponentCount() > topIndex_)
            if (activeWindow != null)
                if (tApp != activeWindow)
                    ((MDIApplet) activeWindow).setHighlighted(false);

        ((MDIApplet) tApp).setHighlighted(true);
        //set activeWindow properties
        activeWindow = tApp;
        appX = activeWindow.getLocation().x;
        appY = activeWindow.getLocation().y;
        appW = activeWindow.getSize().width;
        appH = activeWindow.getSize().height;
        //set hilight border to match active window
        hbTop.setLocation(appX, appY);
        hbTop.setSize(appW, hbThickness);
        hbBot.setLocation(appX, appY + appH - hbThickness);
        hbBot.setSize(appW, hbThickness);
        hbLeft.setLocation(appX, appY);
        hbLeft.setSize(hbThickness, appH);
        hbRight.setLocation(appX + appW - hbThickness, appY);
        hbRight.setSize(hbThickness, appH);
        //set starting properties for resizing and dragging
        aX = appX;
        aY = appY;
        aW = appW;
        aH = appH;
        //set MDIPanel properties relative to the screen
        mpX = MDIPanel.getLocationOnScreen().x + BorderT;
        mpY = MDIPanel.getLocationOnScreen().y + BorderT;
        mpW = MDIPanel.getSize().width - 2 * BorderT;
        mpH = MDIPanel.getSize().height - 2 * BorderT;
    }

    public Container getActiveWindow() {
        // Returns null when nothing occupies the top slot, even if activeWindow still holds a
        // reference.
        if (MDIPanel.getComponentCount() < topIndex_ + 1)
            return null;
        return activeWindow;
    }

    public void setDragOrigin(int mX, int mY) {
        tX = mX;
        tY = mY;
    }

    public void setHighlighters(boolean tShow) {
        hbTop.setVisible(tShow);
        hbBot.setVisible(tShow);
        hbLeft.setVisible(tShow);
        hbRight.setVisible(tShow);
    }

    public void dragWindow(int newX, int newY) {
        boolean updateX = false, updateY = false;
        //dragging horizontally
        if ((newX > mpX) && (newX < mpX + mpW)) {
            aX += newX - tX;
            updateX = true;
        }
        //dragging vertically
        if ((newY > mpY) && (newY < mpY + mpH)) {
            aY += newY - tY;
            updateY = true;
        }
        //highlight border move with active window
        hbTop.setLocation(aX, aY);
        hbBot.setLocation(aX, aY + appH - hbThickness);
        hbLeft.setLocation(aX, aY);
        hbRight.setLocation(aX + appW - hbThickness, aY);
        //update current position for next drag event
        if (updateX)
            tX = newX;
        if (updateY)
            tY = newY;
    }


    public void minimizeWindow(Container tApp) {
    }

    public void restoreWindow(Container tApp) {
    }

    /**
     * The window takes the whole MDI panel and becomes the active, front-most window.
     */
    public void maximizeWindow(Container tApp) {
        tApp.setBounds(0, 0, MDIPanel.getSize().width, MDIPanel.getSize().height);
        setActiveWindow(tApp);
        redrawWindow(0, 0);
    }

    public void closeWindow(Container tApp) {
    }

    public void dockWindow(Container tApp, int Orientation) {
    }

    public void setProperties(Container tApp) {
    }

    public void redrawWindow(int mX, int mY) {
        //hide highlighters
        hbTop.setVisible(false);
        hbBot.setVisible(false);
        hbLeft.setVisible(false);
        hbRight.setVisible(false);
        //update activeWindow position and size
        activeWindow.setLocation(aX, aY);
        activeWindow.setSize(aW, aH);
        //array the MDI panel
        int cCount;
        //...get number of sub-windows
        cCount = MDIPanel.getComponentCount();
        //...check if on top

        if (activeWindow == MDIPanel.getComponent(topIndex_))
            return;
        //...if top 3d then send all above it to back
        if (activeWindow instanceof POG3D1) {
            int tIdx;
            for (tIdx = topIndex_ + 1; tIdx < cCount; tIdx++)
                if (MDIPanel.getComponent(tIdx) == activeWindow)
                    break;
            // Each pass re-adds the current occupant of the top slot at the 3D window's old index.
            // This repeats once per window that was in front of it.
            for (int i = topIndex_; i < tIdx; i++) {
                Component tCom = MDIPanel
                        .getComponent(topIndex_);
                MDIPanel.add(tCom, tIdx);
            }
            return;
        }
        //...send to top
        for (int i = topIndex_ + 1; i < cCount; i++) {
            Component tCom = MDIPanel.getComponent(i);
            if (tCom == activeWindow) {
                MDIPanel.remove(i);
                MDIPanel.add(activeWindow, topIndex_);
            }
        }
    }

    /**
     * BorderType is the GBoundry type of the dragged piece: WN top, WS bottom, WE right, WW left,
     * and the H and V pieces of each corner; any other value is ignored. The minimum size is 150 by
     * 30. A single edge that would break the minimum or leave the panel returns with nothing
     * changed.
     */
    public void resizeWindow(int BorderType, int newX, int newY) {
        int minWidth = 150, minHeight = 30;
        boolean updateX = true, updateY = true;

        switch (BorderType) {
            //top border
            case GBoundry.WN_BOUNDRY:
                // Moving the top edge shifts aY and shrinks aH by the same amount, so the bottom
                // edge stays put: aY 100, aH 200, tY 120 and newY 130 give aY 110 and aH 190.
                if (((aH - newY + tY) >= minHeight) &&
                        ((newY >= mpY) && (newY <= mpY + mpH))) {
                    aY += newY - tY;
                    aH -= newY - tY;
                } else
                    return;
                break;
            //bottom border
            case GBoundry.WS_BOUNDRY:
                if (((aH + newY - tY) >= minHeight) &&
                        ((newY >= mpY) && (newY <= mpY + mpH)))
                    aH += newY - tY;
                else
                    return;
                break;

            //Right Border
            case GBoundry.WE_BOUNDRY:
                if (((aW + newX - tX) >= minWidth) &&
                        ((newX >= mpX) && (newX <= mpX + mpW)))
                    aW += newX - tX;
                else
                    return;
                break;

            //Left Border
            case GBoundry.WW_BOUNDRY:
                if (((aW - newX + tX) >= minWidth) &&
                        ((newX >= mpX) && (newX <= mpX + mpW))) {
                    aX += newX - tX;
                    aW -= newX - tX;
                } else
                    return;
                break;

            //NE corner
            case GBoundry.WNEH_BOUNDRY:
            // Corners test each axis separately. A rejected axis keeps its size and its drag
            // origin while the other axis still changes.
            case GBoundry.WNEV_BOUNDRY:
                //x
                if (((aW + newX - tX) >= minWidth) &&
                        ((newX >= mpX) && (newX <= mpX + mpW)))
                    aW += newX - tX;
                else
                    updateX = false;
                //y
                if (((aH - newY + tY) >= minHeight) &&
                        ((newY >= mpY) && (newY <= mpY + mpH))) {
                    aY += newY - tY;
                    aH -= newY - tY;
                } else
                    updateY = false;
                break;

            //NW corner
            case GBoundry.WNWH_BOUNDRY:
            case GBoundry.WNWV_BOUNDRY:
                //x
                if (((aW - newX + tX) >= minWidth) &&
                        ((newX >= mpX) && (newX <= mpX + mpW))) {
                    aX += newX - tX;
                    aW -= newX - tX;
                } else
                    updateX = false;
                //y
                if (((aH - newY + tY) >= minHeight) &&
                        ((newY >= mpY) && (newY <= mpY + mpH))) {
                    aY += newY - tY;
                    aH -= newY - tY;
                } else
                    updateY = false;
                break;

            //SE corner
            case GBoundry.WSEH_BOUNDRY:
            case GBoundry.WSEV_BOUNDRY:
                //x
                if (((aW + newX - tX) >= minWidth) &&
                        ((newX >= mpX) && (newX <= mpX + mpW)))
                    aW += newX - tX;
                else
                    updateX = false;
                //y
                if (((aH + newY - tY) >= minHeight) &&
                        ((newY >= mpY) && (newY <= mpY + mpH)))
                    aH += newY - tY;
                else
                    updateY = false;
                break;

            //SW corner
            case GBoundry.WSWH_BOUNDRY:
            case GBoundry.WSWV_BOUNDRY:
                //x
                if (((aW - newX + tX) >= minWidth) &&
                        ((newX >= mpX) && (newX <= mpX + mpW))) {
                    aX += newX - tX;
                    aW -= newX - tX;
                } else
                    updateX = false;
                //y
                if (((aH + newY - tY) >= minHeight) &&
                        ((newY >= mpY) && (newY <= mpY + mpH)))
                    aH += newY - tY;
                else
                    updateY = false;
                break;

            default:
                return;
        }

        //highlight border move with active window
        hbTop.setLocation(aX, aY);
        hbTop.setSize(aW, hbThickness);
        hbBot.setLocation(aX, aY + aH - hbThickness);
        hbBot.setSize(aW, hbThickness);
        hbLeft.setLocation(aX, aY);
        hbLeft.setSize(hbThickness, aH);
        hbRight.setLocation(aX + aW - hbThickness, aY);
        hbRight.setSize(hbThickness, aH);
        //update current mouse position for next drag event
        if (updateX)
            tX = newX;
        if (updateY)
            tY = newY;

    }

    /**
     * Must be called before any other method. The null layout lets windows keep the bounds set
     * here. The highlight bars are added first, so they take the lowest indices and draw over
     * every window.
     */
    public void setMDIPanel(Panel p) {
        MDIPanel = p;
        MDIPanel.setLayout(null);
        //initialize highlight border
        hbTop.setBackground(HighlightColor);
        hbTop.setVisible(false);
        hbBot.setBackground(HighlightColor);
        hbBot.setVisible(false);
        hbLeft.setBackground(HighlightColor);
        hbLeft.setVisible(false);
        hbRight.setBackground(HighlightColor);
        hbRight.setVisible(false);

        MDIPanel.add(hbTop);
        MDIPanel.add(hbBot);
        MDIPanel.add(hbLeft);
        MDIPanel.add(hbRight);
        // A press anywhere inside a window, at any depth, activates it.
        MDIPanel.addContainerListener(new AddComponentListener(new ActivationListener()));
    }

    /**
     * Index of the front-most sub-window slot.
     */
    public int getTopIndex() {
        return topIndex_;
    }


}
