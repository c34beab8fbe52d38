package com.galsania.indiandressphotosuit;

import android.net.Uri;
import android.widget.ImageView;

import com.galsania.indiandressphotosuit.gridgallery.GalleryAdapter;

import lib.image.loader.ImageLoader;
import lib.image.loader.ImageRequest;

class PickerImageLoader implements GalleryAdapter.ThumbnailLoader {
    final PickerImageActivity pickerActivity;

    PickerImageLoader(PickerImageActivity pickerActivity) {
        this.pickerActivity = pickerActivity;
    }

    @Override
    public void loadThumbnail(ImageView imageView, Uri uri, int i) {
        // Thumbnail for one grid cell: the image is fitted to the view and center-cropped.
        ImageRequest request = ImageLoader.with(this.pickerActivity).load(uri);
        request.fit();
        request.centerCrop();
        // into() comes last so that fit and centerCrop are already set on the request.
        request.into(imageView);
    }
}
