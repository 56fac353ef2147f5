/*
 * Stand-in for the Matisse picker (io.github.leavesczy:matisse, not served): asks Android for
 * images (several when maxSelectable > 1) and returns them as the Parcelable MediaResource list,
 * keyed by that class's name, as MatisseContract's result. Written from the app's callers.
 */
package io.github.leavesczy.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

import app.media.model.MediaResource;

public final class MatisseActivity extends Activity {
    public static final String EXTRA_MAX_SELECTABLE = "maxSelectable";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the system picker, not Matisse's own gallery, and never caps the count at
        // maxSelectable as Matisse does.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1) > 1);
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<MediaResource> picked = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) picked.add(toResource(clip.getItemAt(i).getUri()));
            } else if (data.getData() != null) {
                picked.add(toResource(data.getData()));
            }
        }
        setResult(picked.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                new Intent().putParcelableArrayListExtra(MediaResource.class.getName(), picked));
        finish();
    }

    private MediaResource toResource(Uri uri) {
        String type = getContentResolver().getType(uri);
        // Id 0, blank bucket fields and the URI as path, where Matisse reads real MediaStore
        // values.
        return new MediaResource(0, "", "", uri, uri.toString(), String.valueOf(uri.getLastPathSegment()), type == null ? "image/*" : type);
    }
}
