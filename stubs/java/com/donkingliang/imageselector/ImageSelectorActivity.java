// Stands in for the ImageSelector library (com.donkingliang.imageselector), which no registry serves.
// Written from this app's callers.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Transparent activity between the caller and the system: it opens the gallery picker (with the
 * camera offered beside it when allowed), copies the chosen images into the app's files so they
 * have plain paths, and returns the selection in {@link ImageSelector#SELECT_RESULT}. Needs a
 * manifest entry.
 */
public class ImageSelectorActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private static final String STATE_CAMERA_URI = "camera_uri";

    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        openPicker();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    private boolean isSingle() {
        return getIntent().getBooleanExtra(ImageSelector.KEY_IS_SINGLE, false);
    }

    private int maxCount() {
        int max = getIntent().getIntExtra(ImageSelector.KEY_MAX_SELECT_COUNT, 0);
        return isSingle() ? 1 : max;
    }

    /**
     * Unlike the library, which shows its own album grid with preview, this stub hands the choice
     * to the system picker through a chooser, and the can_preview extra is never read here.
     */
    private void openPicker() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount() != 1);
        Intent chooser = Intent.createChooser(pick, "选择图片");
        if (getIntent().getBooleanExtra(ImageSelector.KEY_USE_CAMERA, true)) {
            Intent camera = cameraIntent();
            if (camera != null) {
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        try {
            startActivityForResult(chooser, REQUEST_PICK);
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法打开相册", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /** A camera request writing into a new gallery entry, or null when there is no such entry. */
    private Intent cameraIntent() {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            cameraUri = null;
        }
        if (cameraUri == null) {
            return null;
        }
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return camera;
    }

    private void dropCameraEntry() {
        if (cameraUri != null) {
            try {
                getContentResolver().delete(cameraUri, null, null);
            } catch (RuntimeException ignored) {
                // the entry may already be gone
            }
            cameraUri = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK) {
            dropCameraEntry();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> picked = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        picked.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
        }
        boolean fromCamera = false;
        if (picked.isEmpty() && cameraUri != null) {
            picked.add(cameraUri);
            fromCamera = true;
        } else {
            dropCameraEntry();
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : picked) {
            String path = copyToFile(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        if (paths.isEmpty()) {
            if (fromCamera) {
                dropCameraEntry();
            }
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> selected = getIntent().getStringArrayListExtra(ImageSelector.KEY_SELECTED);
        if (selected != null && !isSingle()) {
            result.addAll(selected);
        }
        result.addAll(paths);
        int max = maxCount();
        // The library stops the user at the limit inside its own grid, while here the limit is
        // applied only after the system picker returns.
        if (max > 0 && result.size() > max) {
            // Keep the newest: the earliest chosen ones drop out.
            result = new ArrayList<>(result.subList(result.size() - max, result.size()));
            Toast.makeText(this, "最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
        }
        Intent out = new Intent();
        out.putStringArrayListExtra(ImageSelector.SELECT_RESULT, result);
        out.putExtra(ImageSelector.IS_CAMERA_IMAGE, fromCamera);
        setResult(RESULT_OK, out);
        finish();
    }

    /** Copies the image into the app's own files and returns its path (null if it cannot be read). */
    private String copyToFile(Uri uri) {
        // Result paths point to copies made here under the app's own files directory, not to the
        // stored images themselves as in the library.
        File dir = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), "imageselector");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long total = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                total += n;
            }
            if (total == 0) {
                file.delete();
                return null;
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
                // nothing more to do
            }
        }
    }
}
