// Stand-in for the card-layout library (not served): told which item of an attached menu was tapped.
package base.app.common.presentation.ui.views.table.menu.attached;

import com.norbenor.game.common.presentation.ui.views.menu.attached.MenuItemView;

public interface OnMenuItemClickListener {
    void onMenuItemClick(MenuItemView view);
}
