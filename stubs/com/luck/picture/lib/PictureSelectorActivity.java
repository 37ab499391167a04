// Stand-in for PictureSelector 2.x (com.luck.picture.lib) PictureSelectorActivity: system picker / camera, copy and compress, or a full-screen preview pager.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Unlike the library, which shows its own in-app grid of pictures, this stub hands picking to the
 * system document picker or the camera app, and its preview is a bare pager.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MODE = "picture.mode";
    static final String EXTRA_MIME = "picture.mime";
    static final String EXTRA_MAX = "picture.max";
    /**
     * Only minSelectNum writes this extra and this activity never reads it, so no minimum is
     * enforced here, whereas the library's own picker enforces the minimum.
     */
    static final String EXTRA_MIN = "picture.min";
    static final String EXTRA_SELECTION_MODE = "picture.selectionMode";
    static final String EXTRA_COMPRESS = "picture.compress";
    static final String EXTRA_OUTPUT_DIR = "picture.outputDir";
    static final String EXTRA_THEME = "picture.theme";
    static final String EXTRA_POSITION = "picture.position";
    static final String EXTRA_MEDIA = "extra_result_media";
    static final int MODE_GALLERY = 1;
    static final int MODE_CAMERA = 2;
    static final int MODE_PREVIEW = 3;
    private static final int REQUEST = 1;

    private String cameraPath;
    private int pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        int mode = getIntent().getIntExtra(EXTRA_MODE, MODE_GALLERY);
        if (mode == MODE_PREVIEW) {
            showPreview();
            return;
        }
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath");
            return;
        }
        int mime = getIntent().getIntExtra(EXTRA_MIME, PictureMimeType.ofImage());
        Intent intent;
        if (mode == MODE_CAMERA) {
            boolean video = mime == PictureMimeType.ofVideo();
            String dir = getIntent().getStringExtra(EXTRA_OUTPUT_DIR);
            File folder = dir != null ? new File(dir) : new File(getCacheDir(), "picture_selector");
            folder.mkdirs();
            File file = new File(folder, System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
            cameraPath = file.getPath();
            Uri uri;
            try {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            } catch (RuntimeException e) {
                uri = Uri.fromFile(file);
            }
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(mime == PictureMimeType.ofImage() ? "image/*" : mime == PictureMimeType.ofVideo() ? "video/*" : "*/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            boolean multiple = getIntent().getIntExtra(EXTRA_SELECTION_MODE, PictureSelectionModel.MULTIPLE) == PictureSelectionModel.MULTIPLE;
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple && getIntent().getIntExtra(EXTRA_MAX, 9) > 1);
        }
        try {
            startActivityForResult(intent, REQUEST);
        } catch (RuntimeException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST || resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int mime = getIntent().getIntExtra(EXTRA_MIME, PictureMimeType.ofImage());
        List<String> paths = new ArrayList<>();
        if (cameraPath != null) {
            paths.add(cameraPath);
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    paths.add(PictureFileUtils.copyToCache(this, clip.getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                paths.add(PictureFileUtils.copyToCache(this, data.getData()));
            }
        }
        @SuppressWarnings("unchecked")
        ArrayList<LocalMedia> before = (ArrayList<LocalMedia>) getIntent().getSerializableExtra(EXTRA_MEDIA);
        final ArrayList<LocalMedia> result = before == null ? new ArrayList<LocalMedia>() : new ArrayList<>(before);
        int max = getIntent().getIntExtra(EXTRA_MAX, Integer.MAX_VALUE);
        List<LocalMedia> added = new ArrayList<>();
        for (String path : paths) {
            // Picks beyond max are dropped without telling the user, whereas the library's grid
            // stops further selection once the limit is reached.
            if (path != null && result.size() < max) {
                // Every item gets duration 0 and type "image/jpeg", videos included, whereas the
                // library fills in the real duration and type.
                LocalMedia media = new LocalMedia(path, 0, mime, "image/jpeg");
                result.add(media);
                added.add(media);
            }
        }
        boolean compress = getIntent().getBooleanExtra(EXTRA_COMPRESS, false) && mime != PictureMimeType.ofVideo();
        if (!compress || added.isEmpty()) {
            deliver(result);
            return;
        }
        pending = added.size();
        for (final LocalMedia media : added) {
            Luban.with(this).load(media.getPath()).ignoreBy(100)
                    .setTargetDir(new File(getCacheDir(), "picture_selector").getPath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            media.setCompressPath(file.getPath());
                            media.setCompressed(true);
                            done(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            done(result);
                        }
                    }).launch();
        }
    }

    private void done(ArrayList<LocalMedia> result) {
        if (--pending == 0) {
            deliver(result);
        }
    }

    private void deliver(ArrayList<LocalMedia> result) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_MEDIA, result));
        finish();
    }

    private void showPreview() {
        @SuppressWarnings("unchecked")
        final List<LocalMedia> medias = (List<LocalMedia>) getIntent().getSerializableExtra(EXTRA_MEDIA);
        final int count = medias == null ? 0 : medias.size();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        final TextView counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        counter.setGravity(Gravity.CENTER);
        counter.setPadding(0, 32, 0, 32);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PictureSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(PictureSelectorActivity.this).load(medias.get(position).getCompressPath()).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + count);
            }
        });
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), count - 1));
        pager.setCurrentItem(position);
        counter.setText(count == 0 ? "" : (position + 1) + "/" + count);
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        root.addView(counter, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        setContentView(root);
    }
}
