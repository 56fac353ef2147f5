/*
 * Activity result contract that opens MatisseActivity with a selection limit and returns the
 * picked MediaResource list, or null. The list is read from the extra named by MediaResource's
 * class name.
 */
package app.media.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import io.github.leavesczy.matisse.MatisseActivity;

public final class MediaPickerContract extends androidx.activity.result.contract.ActivityResultContract<Object, Object> {

  @Override
  public Intent createIntent(Context context, Object input) {
    // The picker takes several images unless the input asks for at most one.
    int max = input instanceof Integer ? (Integer) input : 9;
    // Input 1 gives a limit of 1, while null or any non-Integer input gives 9.
    return new Intent(context, MatisseActivity.class).putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, max);
  }

  @Override
  public Object parseResult(int resultCode, Intent intent) {
    ArrayList<MediaResource> list = null;
    if (resultCode == Activity.RESULT_OK && intent != null) {
      list = intent.getParcelableArrayListExtra(MediaResource.class.getName());
    }
    // A cancel, no intent, no extra and an empty list all end as null, so callers test for null
    // only.
    if (list == null || list.isEmpty()) {
      list = null;
    }
    return list;
  }
}
