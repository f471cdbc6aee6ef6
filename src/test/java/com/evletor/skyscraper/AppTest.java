/*
 * Robolectric tests check the app's built resources: the manifest's label, icon and theme; that
 * the waiting dialog and ad video layouts inflate with the expected views and text; and that every
 * generated R constant resolves back to its own type and name. Each test gets fresh context,
 * inflater and parent fields.
 */
package com.evletor.skyscraper;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.*;
import android.widget.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Context context = RuntimeEnvironment.getApplication();
    LayoutInflater inflater = LayoutInflater.from(context);
    /**
     * The parent only supplies layout parameters: with attachToRoot false, the inflated view is
     * returned and is not added to it.
     */
    ViewGroup parent = new FrameLayout(context);

    @Test
    public void appStartsWithNameIconAndTheme() {
        ApplicationInfo app = context.getApplicationInfo();
        assertEquals("Skyscraper", context.getString(app.labelRes));
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.style.AppTheme, app.theme);
    }

    @Test
    public void waitingDialogShowsItsMessage() {
        View body = inflater.inflate(R.layout.progress_dialog, parent, false);
        TextView message = body.findViewById(R.id.message);
        assertEquals(context.getText(R.string.IDS_SAPPS_BODY_WAITING_ING), message.getText());
        // A delta of 0 holds because both sides convert the same dimension to pixels with the same
        // display metrics.
        assertEquals(context.getResources().getDimension(R.dimen.page_loading_textview_textsize), message.getTextSize(), 0);
    }

    @Test
    public void adVideoScreensInflate() {
        View play = inflater.inflate(R.layout.unityads_view_video_play, parent, false);
        assertTrue(play.findViewById(R.id.unityAdsVideoView) instanceof VideoView);
        // The speaker button is looked up inside the audio toggle view, so it must be nested
        // there, not just anywhere in the play layout.
        assertNotNull(play.findViewById(R.id.unityAdsAudioToggleView).findViewById(R.id.unityAdsMuteButtonSpeakerX));
        assertTrue(inflater.inflate(R.layout.unityads_button_pause, parent, false) instanceof ImageButton);
        // The cast requires the paused layout's root itself to be a TextView.
        TextView paused = (TextView) inflater.inflate(R.layout.unityads_view_video_paused, parent, false);
        assertEquals(context.getText(R.string.unityads_tap_to_continue), paused.getText());
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses())
            for (Field field : type.getFields()) {
                // R fields are static, so no instance is passed.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), context.getResources().getResourceTypeName(id));
                // Entry names may hold dots that R fields write as underscores, so an entry "a.b"
                // matches the field a_b.
                assertEquals(field.getName(), context.getResources().getResourceEntryName(id).replace('.', '_'));
            }
    }
}
