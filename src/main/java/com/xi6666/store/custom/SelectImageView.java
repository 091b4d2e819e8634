/*
 * Lets the user collect up to MAX_IMAGES pictures. The screen opens a picker through the add
 * button and hands the chosen Uri to addImage, which copies it into the cache and records the file
 * path. The path list is shared with SelectImageAdapter, so each change here is followed by
 * notifyDataSetChanged. The add button is hidden at the cap and shown again after any removal.
 */
package com.xi6666.store.custom;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to three pictures to upload. The add button asks the screen to open a picker; the
 * picked picture is copied to the cache so it can be sent as a file.
 */
public class SelectImageView extends LinearLayout {

    /**
     * Serves both as the grid's column count and as the cap that hides the add button.
     */
    private static final int MAX_IMAGES = 3;

    @BindView(R.id.view_select_image_rv)
    RecyclerView mImageRv;
    @BindView(R.id.view_select_image_add_iv)
    ImageView mAddImageIv;

    private List<String> images = new ArrayList<>();
    private SelectImageAdapter adapter;

    public SelectImageView(Context context) {
        this(context, null);
    }

    public SelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, inflate(context, R.layout.view_select_image, this));
        mImageRv.setLayoutManager(new GridLayoutManager(context, MAX_IMAGES));
        adapter = new SelectImageAdapter(context, images);
        adapter.setOnRemoveListener(position -> {
            // The tapped row has no adapter position, for example mid-layout, so no entry is
            // removed.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            images.remove(position);
            adapter.notifyDataSetChanged();
            mAddImageIv.setVisibility(VISIBLE);
        });
        mImageRv.setAdapter(adapter);
    }

    public void setOnAddImageListener(OnClickListener listener) {
        mAddImageIv.setOnClickListener(listener);
    }

    /**
     * Adds the picture the picker returned.
     */
    public void addImage(Uri uri) throws IOException {
        // Named by the current milliseconds so that separate picks get separate files, as
        // select_<millis>.jpg.
        File file = new File(getContext().getCacheDir(), "select_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        // Reached only when the whole copy succeeded; an IOException leaves the list and the grid
        // unchanged.
        images.add(file.getAbsolutePath());
        adapter.notifyDataSetChanged();
        if (images.size() >= MAX_IMAGES) {
            mAddImageIv.setVisibility(GONE);
        }
    }

    /**
     * Paths of the picked pictures, in order.
     */
    public List<String> getImages() {
        return images;
    }
}
