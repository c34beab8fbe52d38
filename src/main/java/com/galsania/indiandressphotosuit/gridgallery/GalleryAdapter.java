/*
 * Adapts a list of items to a grid of square image cells. Each cell shows a built-in icon for the
 * camera, the picker or a non-image file, or is handed to a caller-supplied thumbnail loader if it
 * is an image. The static listFiles builds the usual list from a folder, and callers may add items
 * before constructing the adapter, which keeps the list it is given. Each cell's click passes its
 * item to the caller's click listener, so everything that happens on selection is decided by the
 * caller.
 */
package com.galsania.indiandressphotosuit.gridgallery;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galsania.indiandressphotosuit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Grid of square image cells: the camera, the picker, images (thumbnails) and other files.
 */
public class GalleryAdapter extends BaseAdapter {
    /**
     * Called for image items only, with the cell to fill and its position.
     */
    public interface ThumbnailLoader {
        void loadThumbnail(ImageView imageView, Uri uri, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(Item item);
    }

    public static class Item {
        /**
         * CAMERA and PICKER items carry a null uri; OTHER has no query method and is what the
         * final branch of getView shows.
         */
        public static final int CAMERA = 0, PICKER = 1, IMAGE = 2, OTHER = 3;
        final int kind;
        final Uri uri;

        public Item(int kind, Uri uri) {
            this.kind = kind;
            this.uri = uri;
        }

        public boolean isCamera() {
            return kind == CAMERA;
        }

        public boolean isPicker() {
            return kind == PICKER;
        }

        public boolean isImage() {
            return kind == IMAGE;
        }

        public Uri getUri() {
            return uri;
        }
    }

    final Context context;
    final List<Item> items;
    final ThumbnailLoader thumbnailLoader;
    final OnItemClickListener clickListener;

    public GalleryAdapter(Context context, List<Item> items, ThumbnailLoader thumbnailLoader, OnItemClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.thumbnailLoader = thumbnailLoader;
        this.clickListener = clickListener;
    }

    /**
     * One item per file of dir, newest first: jpg, jpeg and png files are images.
     */
    public static List<Item> listFiles(File dir) {
        File[] files = dir.listFiles();
        List<Item> items = new ArrayList<>();
        // A missing or unreadable folder makes listFiles return null, which becomes an empty list
        // rather than an error.
        if (files == null) {
            return items;
        }
        // Newest first by last-modified time; the sort is stable, so files with equal times keep
        // the order listFiles returned them in.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        for (File file : files) {
            // The extension test runs on the lower-cased full name, so new.PNG and a.jpeg are
            // images, while notes.txt and a.jpg.bak are other files.
            boolean image = file.getName().toLowerCase().matches(".*\\.(jpe?g|png)");
            items.add(new Item(image ? Item.IMAGE : Item.OTHER, Uri.fromFile(file)));
        }
        // The result is a mutable ArrayList, which PickerImageActivity relies on when it inserts
        // its two fixed cells.
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is built on every call and convertView is ignored, so no cell carries state
        // over from another position.
        ImageView cell = new ImageView(context);
        // The height is a third of the grid's width in pixels, so if the grid has no width yet,
        // the cell has zero height.
        cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Item item = items.get(position);
        if (item.isCamera()) {
            cell.setImageResource(android.R.drawable.ic_menu_camera);
        } else if (item.isPicker()) {
            cell.setImageResource(android.R.drawable.ic_menu_gallery);
        } else if (item.isImage()) {
            thumbnailLoader.loadThumbnail(cell, item.getUri(), position);
        } else {
            cell.setImageResource(R.drawable.other);
        }
        cell.setOnClickListener(v -> clickListener.onItemClick(item));
        return cell;
    }
}
