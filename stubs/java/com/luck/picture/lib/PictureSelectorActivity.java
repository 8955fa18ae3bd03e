// Stand-in for PictureSelector 2.x's picker screen (library not served): a grid of the device's images to pick from.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnenix.master.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Lists the images of MediaStore and of the Pictures and DCIM folders, newest first. In single mode a
 * tap returns the image; otherwise images are ticked (up to the maximum) and "完成" returns them.
 * On return each image gets a centre crop to the aspect ratio when cropping is on, and a smaller JPEG
 * copy when compressing is on; the result goes back as LocalMedia. Leaving the screen returns nothing.
 */
public class PictureSelectorActivity extends Activity {

    static final String EXTRA_THEME = "picture_theme";
    static final String EXTRA_MAX = "picture_max";
    static final String EXTRA_MIN = "picture_min";
    static final String EXTRA_SPAN = "picture_span";
    static final String EXTRA_MODE = "picture_mode";
    static final String EXTRA_CROP = "picture_crop";
    static final String EXTRA_ASPECT_X = "picture_aspect_x";
    static final String EXTRA_ASPECT_Y = "picture_aspect_y";
    static final String EXTRA_COMPRESS = "picture_compress";
    static final String EXTRA_MIN_COMPRESS_KB = "picture_min_compress_kb";
    static final String EXTRA_GIF = "picture_gif";
    static final String EXTRA_THUMB_WIDTH = "picture_thumb_width";
    static final String EXTRA_THUMB_HEIGHT = "picture_thumb_height";
    static final String EXTRA_SELECTED = "picture_selected";
    static final String EXTRA_RESULT = "picture_result";

    /** Longest side of a compressed copy, in px. */
    private static final int COMPRESS_MAX_SIDE = 1280;

    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> picked = new ArrayList<>();
    private int maxNum;
    private int minNum;
    private boolean single;
    private TextView completeView;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        maxNum = Math.max(1, intent.getIntExtra(EXTRA_MAX, 9));
        minNum = intent.getIntExtra(EXTRA_MIN, 0);
        single = intent.getIntExtra(EXTRA_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE;
        // Images load on the main thread before the screen is built, from MediaStore and from a
        // scan of the Pictures and DCIM folders, whereas the library's picker loads MediaStore
        // media in the background.
        loadImages(intent.getBooleanExtra(EXTRA_GIF, false));
        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED);
        if (selected != null) {
            for (String path : selected) {
                if (images.contains(path) && picked.size() < maxNum) {
                    picked.add(path);
                }
            }
        }
        setContentView(buildScreen(Math.max(1, intent.getIntExtra(EXTRA_SPAN, 4))));
        updateComplete();
    }

    /**
     * Only a title bar, the grid and a confirm bar are built here; the library's picker also has
     * an album switcher, a preview screen and a camera cell.
     */
    private View buildScreen(int span) {
        int pad = dp(12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(themeColor(R.attr.picture_status_color, 0xFFFFFFFF));
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextSize(17);
        title.setTextColor(themeColor(R.attr.picture_title_textColor, 0xFF333333));
        title.setPadding(pad, pad, pad, pad);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setTextSize(15);
        cancel.setTextColor(themeColor(R.attr.picture_right_textColor, 0xFF333333));
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.addView(cancel);
        root.addView(titleBar);

        FrameLayout gridArea = new FrameLayout(this);
        GridView grid = new GridView(this);
        grid.setNumColumns(span);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        final int cellSize = getResources().getDisplayMetrics().widthPixels / span;
        final int thumbWidth = getIntent().getIntExtra(EXTRA_THUMB_WIDTH, cellSize);
        final int thumbHeight = getIntent().getIntExtra(EXTRA_THUMB_HEIGHT, cellSize);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(PictureSelectorActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                    ImageView image = new ImageView(PictureSelectorActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setBackgroundColor(0xFFDDDDDD);
                    cell.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    TextView mark = new TextView(PictureSelectorActivity.this);
                    mark.setGravity(Gravity.CENTER);
                    mark.setTextColor(0xFFFFFFFF);
                    mark.setTextSize(13);
                    FrameLayout.LayoutParams markParams = new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END);
                    markParams.setMargins(dp(4), dp(4), dp(4), dp(4));
                    cell.addView(mark, markParams);
                }
                String path = images.get(position);
                Glide.with(PictureSelectorActivity.this).load(new File(path)).override(thumbWidth, thumbHeight)
                        .centerCrop().into((ImageView) cell.getChildAt(0));
                // Ticked images show their pick number on orange, the others an empty grey box.
                TextView mark = (TextView) cell.getChildAt(1);
                int index = picked.indexOf(path);
                mark.setVisibility(single ? View.GONE : View.VISIBLE);
                mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
                mark.setBackgroundColor(index >= 0 ? 0xFFFA632D : 0x99888888);
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(images.get(position));
            }
        });
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setTextColor(0xFF666666);
        empty.setGravity(Gravity.CENTER);
        gridArea.addView(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        gridArea.addView(empty, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        grid.setEmptyView(empty);
        root.addView(gridArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bottomBar = new LinearLayout(this);
        bottomBar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(themeColor(R.attr.picture_bottom_bg, 0xFFFAFAFA));
        bottomBar.setVisibility(single ? View.GONE : View.VISIBLE);
        completeView = new TextView(this);
        completeView.setTextSize(15);
        completeView.setPadding(pad, pad, pad, pad);
        completeView.setTextColor(themeColor(R.attr.picture_complete_textColor, 0xFFFA632D));
        completeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picked.size() < Math.max(1, minNum)) {
                    Toast.makeText(PictureSelectorActivity.this, "最少选择" + Math.max(1, minNum) + "张图片", Toast.LENGTH_SHORT).show();
                } else {
                    returnPicked();
                }
            }
        });
        bottomBar.addView(completeView);
        root.addView(bottomBar);
        return root;
    }

    private void onImageClick(String path) {
        if (single) {
            picked.clear();
            picked.add(path);
            returnPicked();
            return;
        }
        if (picked.contains(path)) {
            picked.remove(path);
        } else if (picked.size() >= maxNum) {
            Toast.makeText(this, "你最多可以选择" + maxNum + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            picked.add(path);
        }
        adapter.notifyDataSetChanged();
        updateComplete();
    }

    private void updateComplete() {
        completeView.setText("完成(" + picked.size() + "/" + maxNum + ")");
        completeView.setAlpha(picked.size() >= Math.max(1, minNum) ? 1f : .5f);
    }

    private void returnPicked() {
        boolean crop = getIntent().getBooleanExtra(EXTRA_CROP, false);
        boolean compress = getIntent().getBooleanExtra(EXTRA_COMPRESS, false);
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String path : picked) {
            String cutPath = crop ? cut(path) : null;
            String compressPath = compress ? compress(cutPath != null ? cutPath : path) : null;
            result.add(new LocalMedia(path, cutPath, compressPath));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_RESULT, result);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Copy of the largest centred part of the image with the asked aspect ratio, or null when the
     * image can't be read or written.
     */
    private String cut(String path) {
        // Cropping is an immediate centre cut at the asked aspect ratio with no crop screen,
        // unlike the library, which opens a crop screen so the user frames each image; the source
        // is first decoded to at most 2048 px a side.
        Bitmap source = decode(path, 2048);
        if (source == null) {
            return null;
        }
        int x = getIntent().getIntExtra(EXTRA_ASPECT_X, 0);
        int y = getIntent().getIntExtra(EXTRA_ASPECT_Y, 0);
        int width = source.getWidth();
        int height = source.getHeight();
        if (x > 0 && y > 0) {
            width = Math.min(source.getWidth(), source.getHeight() * x / y);
            height = Math.min(source.getHeight(), width * y / x);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                Math.max(1, width), Math.max(1, height));
        return save(cropped, "cut", 90);
    }

    /**
     * A JPEG copy at most COMPRESS_MAX_SIDE px long; files up to the minimum size and GIFs stay
     * as they are.
     */
    private String compress(String path) {
        // Compression here is a downscale to at most 1280 px a side, saved as a JPEG at quality
        // 60, rather than the library's own compression; files no larger than the minimum (100 KB
        // when unset) and GIFs come back unchanged.
        long minBytes = getIntent().getIntExtra(EXTRA_MIN_COMPRESS_KB, 100) * 1024L;
        if (new File(path).length() <= minBytes || path.toLowerCase(Locale.US).endsWith(".gif")) {
            return path;
        }
        Bitmap bitmap = decode(path, COMPRESS_MAX_SIDE);
        String saved = bitmap != null ? save(bitmap, "compress", 60) : null;
        return saved != null ? saved : path;
    }

    private static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private String save(Bitmap bitmap, String prefix, int quality) {
        File dir = new File(getCacheDir(), "picture");
        dir.mkdirs();
        File file = new File(dir, prefix + "_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void loadImages(boolean gif) {
        LinkedHashSet<String> paths = new LinkedHashSet<>();
        // No storage permission is requested here, unlike the library's picker, which asks for it
        // before loading; without it this query fails or finds nothing, and only the folders that
        // can be read remain.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            // No media provider, or no permission to read it: the folders below remain.
        }
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files, 3);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files, 3);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        for (String path : paths) {
            if (path != null && isImage(path, gif) && new File(path).isFile()) {
                images.add(path);
            }
        }
    }

    private static void collect(File dir, List<File> out, int depth) {
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (depth > 0) {
                    collect(child, out, depth - 1);
                }
            } else {
                out.add(child);
            }
        }
    }

    private static boolean isImage(String path, boolean gif) {
        String name = path.toLowerCase(Locale.US);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".webp") || name.endsWith(".bmp") || (gif && name.endsWith(".gif"));
    }

    private int themeColor(int attr, int fallback) {
        TypedValue value = new TypedValue();
        return getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : fallback;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
