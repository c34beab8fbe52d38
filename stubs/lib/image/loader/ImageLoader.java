// Replacement for the image loading library: hands each request on to Picasso.
package lib.image.loader;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;

public class ImageLoader {
    private final Picasso picasso;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Picasso.with(context));
    }

    public ImageRequest load(Uri uri) {
        return new ImageRequest(picasso.load(uri));
    }
}
