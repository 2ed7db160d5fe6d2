// Stand-in for ImagePicker's ImagePickerActivity (com.github.dhaval2404.imagepicker); the library is not served by any registry here.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Started with the picker's extras ("extra.mime_types", ...); lets the user pick one image through
 * the system's content picker and finishes with RESULT_OK and the image's Uri as the result data,
 * or RESULT_CANCELED when nothing was picked. There is no camera here, so every image source
 * goes to the system picker; no crop or resize is done.
 */
public class ImagePickerActivity extends ComponentActivity {

    private static final String EXTRA_MIME_TYPES = "extra.mime_types";

    private final ActivityResultLauncher<Intent> contentPicker =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the pick started before is still running; its result comes back here.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = getIntent().getStringArrayExtra(EXTRA_MIME_TYPES);
        if (mimeTypes != null && mimeTypes.length > 0) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        try {
            contentPicker.launch(pick);
        } catch (ActivityNotFoundException e) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    private void onPicked(ActivityResult result) {
        Uri uri = result.getData() != null ? result.getData().getData() : null;
        if (result.getResultCode() == Activity.RESULT_OK && uri != null) {
            setResult(Activity.RESULT_OK, new Intent().setData(uri));
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }
}
