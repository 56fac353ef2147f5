/*
 * Glide is used only to build a request, never to run one: the options that Glide's app module
 * sets must already be on a plain request before any load starts. The tests run under a bare
 * Application, and Glide is torn down after each test.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.dalvanex.picturewidget.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoWidgetGlideModuleTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** Glide finds the app module and starts every request from its placeholder and error image. */
    @Test
    public void requestsStartFromTheModuleOptions() {
        // Building the request does not start a load, so the file need not exist.
        com.bumptech.glide.RequestBuilder<?> request = Glide.with(RuntimeEnvironment.getApplication()).load(new File("missing.png"));
        assertEquals(R.color.image_place_holder_color, request.getPlaceholderId());
        assertEquals(R.drawable.ic_round_broken_image_24, request.getErrorId());
    }
}
