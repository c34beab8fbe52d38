// Replacement for the image loading library: one Picasso request.
package lib.image.loader;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public class ImageRequest {
    private final RequestCreator request;

    ImageRequest(RequestCreator request) {
        this.request = request;
    }

    public ImageRequest fit() {
        request.fit();
        return this;
    }

    public ImageRequest centerCrop() {
        request.centerCrop();
        return this;
    }

    public void into(ImageView imageView) {
        request.into(imageView);
    }
}
