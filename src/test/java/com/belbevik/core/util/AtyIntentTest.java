/*
 * Checks AtyIntent's routing by opentype. linking starts an ACTION_VIEW carrying the link
 * unchanged, query string included, and jumpTo reads opentype and param from a JSON string. A
 * missing opentype, an empty string, a null type or a null open_name starts nothing. A single null
 * check after all four calls covers them, because any start would still be waiting in the queue.
 */
package com.belbevik.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.belbevik.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AtyIntentTest {

    @Test
    public void linkingOpensTheLinkOutsideTheApp() {
        AtyIntent.to("linking", "https://example.org/a?b=1");
        Intent intent = Host.nextStarted();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/a?b=1", intent.getDataString());
    }

    @Test
    public void jumpToReadsOpentypeAndParam() {
        AtyIntent.jumpTo("{\"opentype\":\"linking\",\"param\":\"https://example.org/x\"}");
        Intent intent = Host.nextStarted();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/x", intent.getDataString());
    }

    @Test
    public void jumpToWithoutOpentypeOrJsonOpensNothing() {
        AtyIntent.jumpTo("{\"param\":\"https://example.org/x\"}");
        AtyIntent.jumpTo("");
        AtyIntent.to(null, "https://example.org/x");
        AtyIntent.jumpTo("{\"opentype\":\"article_tabs\",\"open_name\":null,\"param\":\"5\"}");
        assertNull(Host.nextStarted());
    }
}
