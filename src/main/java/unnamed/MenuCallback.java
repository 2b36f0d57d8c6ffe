/*
 * Receives close and submenu-selection events from a ph2 menu.
 */
package unnamed;

public interface MenuCallback {
    void onMenuClosed(ph2 menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(ph2 subMenu);
}
