package helper.store.rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public final class AppRatingHelper {
  public static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

  /** Opens the store app's page of the package, or its web page when no app takes market: links. */
  public static void openStorePage(Activity activity, String packageName) {
    // Throws when no app handles market: links, which selects the web page.
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException e) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName)));
    }
  }
}
