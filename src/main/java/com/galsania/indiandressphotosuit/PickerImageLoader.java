package com.galsania.indiandressphotosuit;

import android.net.Uri;
import android.widget.ImageView;

import com.galsania.indiandressphotosuit.gridgallery.GalleryAdapter;
import com.squareup.picasso.Picasso;

class PickerImageLoader implements GalleryAdapter.ThumbnailLoader {
    final PickerImageActivity pickerActivity;

    PickerImageLoader(PickerImageActivity pickerActivity) {
        this.pickerActivity = pickerActivity;
    }

    @Override
    public void loadThumbnail(ImageView imageView, Uri uri, int position) {
        // Thumbnail for one grid cell: the image is fitted to the view and center-cropped.
        // into() comes last so that fit and centerCrop are already set on the request.
        Picasso.with(this.pickerActivity).load(uri).fit().centerCrop().into(imageView);
    }
}
