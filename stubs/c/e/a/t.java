// Stand-in for the image loader that the screens call as c.e.a.t (no registry serves it): each
// call is handed on to Picasso 2.5.2.
package c.e.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public final class t {
  private final Picasso picasso;
  private RequestCreator request;

  private t(Picasso picasso) {
    this.picasso = picasso;
  }

  public static t f(Context context) {
    return new t(Picasso.with(context));
  }

  public t d(String path) {
    request = picasso.load(path);
    return this;
  }

  public t b(Transformation transformation) {
    request.transform(transformation);
    return this;
  }

  public void a(ImageView imageView, Callback callback) {
    request.into(imageView, callback);
  }
}
