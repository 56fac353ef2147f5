package app.media.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public final class MediaPickerContract extends f.b_2 {

  @Override
  public Intent createIntent(Context context, Object input) {
    a3.m_2.v(input);
    throw null;
  }

  /**
   * Returns null for a cancelled result, a missing intent, a missing extra or an empty list.
   * Callers therefore only ever get a non-empty list or null.
   */
  @Override
  public Object parseResult(int resultCode, Intent intent) {
    ArrayList<MediaResource> list = null;
    if (resultCode == Activity.RESULT_OK && intent != null) {
      // The extra's key is the MediaResource class name.
      list = intent.getParcelableArrayListExtra(MediaResource.class.getName());
    }
    if (list == null || list.isEmpty()) {
      list = null;
    }
    return list;
  }
}
