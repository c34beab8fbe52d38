/*
 * Grid-click handler for the image picker that sends each tapped item to a PickerImageActivity
 * method chosen by the item's kind: camera, system picker, gallery image, or anything else. The
 * listed exceptions and errors are caught and printed. Only two of them, an out-of-memory error
 * and ActivityNotFoundException, also show a "Could not open" toast.
 */
package com.galsania.indiandressphotosuit;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.widget.Toast;

import com.galsania.indiandressphotosuit.gridgallery.GalleryAdapter;

class PickerImageSelectionListener implements GalleryAdapter.OnItemClickListener {
    final PickerImageActivity pickerActivity;

    PickerImageSelectionListener(PickerImageActivity pickerActivity) {
        this.pickerActivity = pickerActivity;
    }

    @Override
    public void onItemClick(GalleryAdapter.Item item) {
        try {
            // The kind checks run in this order, so an item that reports more than one kind goes
            // to the first branch that matches.
            if (item.isCamera()) {
                this.pickerActivity.openCamera();
            } else if (item.isPicker()) {
                // The chosen picture comes back through pickerActivity's onActivityResult, tagged
                // with request code 2.
                this.pickerActivity.startActivityForResult(this.pickerActivity.createPickIntent(), 2);
            } else if (item.isImage()) {
                this.pickerActivity.onImageSelected(item.getUri());
            } else {
                this.pickerActivity.onOtherItemSelected();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Toast.makeText(this.pickerActivity.getApplicationContext(), "Could not open", Toast.LENGTH_SHORT).show();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this.pickerActivity.getApplicationContext(), "Could not open", Toast.LENGTH_SHORT).show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        }
    }
}
