package app.menu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.welmevex.diamond.R;

import helper.store.rating.AppRatingHelper;

public final class OptionsMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
  public final Activity activity;

  public OptionsMenuItemClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    // The activity is not null-checked here, so a null one fails once an item is chosen.
    // A null item is reported as unhandled; every non-null item returns true.
    if (menuItem == null) {
      return false;
    }
    if (menuItem.getItemId() == R.id.rate) {
      // Only the rate item opens the store page, keyed by this app's own package name.
      String appPackageName = activity.getPackageName();
      AppRatingHelper.openStorePage(activity, appPackageName);
    } else {
      // Any other item opens the privacy policy; failures to launch a viewer are ignored.
      try {
        activity.startActivity(new Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("http://203.0.113.10/policy.html")));
      } catch (Exception e) {
      }
    }
    return true;
  }
}
