package com.belbevik.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AtyIntentTest {

    private Intent nextStarted() {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        return app.getNextStartedActivity();
    }

    @Test
    public void linkingOpensTheLinkOutsideTheApp() {
        AtyIntent.to("linking", "https://example.org/a?b=1");
        Intent intent = nextStarted();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/a?b=1", intent.getDataString());
    }

    @Test
    public void jumpToReadsOpentypeAndParam() {
        AtyIntent.jumpTo("{\"opentype\":\"linking\",\"param\":\"https://example.org/x\"}");
        Intent intent = nextStarted();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/x", intent.getDataString());
    }

    @Test
    public void jumpToWithoutOpentypeOrJsonOpensNothing() {
        AtyIntent.jumpTo("{\"param\":\"https://example.org/x\"}");
        AtyIntent.jumpTo("");
        AtyIntent.to(null, "https://example.org/x");
        assertNull(nextStarted());
    }
}
