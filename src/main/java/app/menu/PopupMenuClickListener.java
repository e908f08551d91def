/*
 * Opens the options popup menu anchored to the clicked view and routes its item choices to an
 * OptionsMenuItemClickListener that shares this activity.
 */
package app.menu;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import com.welmevex.diamond.R;

public final class PopupMenuClickListener implements
  View.OnClickListener {

  public final Activity activity;

  public PopupMenuClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Without an activity, the click is ignored and no menu appears.
    if (activity == null) {
      return;
    }
    PopupMenu menu = new PopupMenu(activity, view);
    menu.inflate(R.menu.options);
    menu.setOnMenuItemClickListener(new OptionsMenuItemClickListener(activity));
    menu.show();
  }
}
