/*
 * Tests the upload helper against the local test server with a signed-in user. A file is sent in
 * chunks while a progress dialog shows. The outcome is published on the static
 * upLoadFileResultData LiveData, which this test records into posted. setUp signs in user 9 on the
 * server, gives the app the session cookie and a matching user entity, and creates a bare activity
 * to host the dialog. tearDown removes the observer, because the static LiveData would otherwise
 * keep feeding an old test's list.
 */
package com.belbevik.core.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.belbevik.core.base.BaseApp;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class FileBurstUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private Activity activity;
    /**
     * Every posted value, including null for a failure, is appended in order, so index i is the
     * i-th answer.
     */
    private final List<List<UpLoadMediaBody>> posted = new ArrayList<>();
    private final Observer<List<UpLoadMediaBody>> observer = posted::add;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        JsonObject user = new JsonObject();
        user.addProperty("id", 9);
        String token = server.signIn(user);
        // The cookie and BaseApp's user entity both carry the same id and token, so the app and
        // the server agree on who is signed in.
        Host.useSession(token);
        UserEntity entity = new UserEntity();
        entity.setId(9);
        entity.setToken(token);
        BaseApp.getInstance().setUserEntity(entity);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FileBurstUtils.upLoadFileResultData.observeForever(observer);
    }

    @After
    public void tearDown() {
        FileBurstUtils.upLoadFileResultData.removeObserver(observer);
        server.stop();
    }

    /**
     * Lowercase hex, the form the server's log line uses.
     */
    private static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    @Test
    public void aFileOf2_5MbGoesInThreeChunksAndItsResultIsPosted() throws Exception {
        // 2,500,000 bytes with a fixed seed. Three chunks means each chunk holds between 833,334
        // and 1,249,999 bytes.
        byte[] bytes = new byte[2_500_000];
        new Random(4).nextBytes(bytes);
        File clip = folder.newFile("clip.mp4");
        Files.write(clip.toPath(), bytes);

        FileBurstUtils.uploadFile(clip.getPath(), activity);
        // The dialog is already showing when uploadFile returns, before any network answer.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Host.await(() -> !posted.isEmpty());

        assertEquals(1, posted.size());
        UpLoadMediaBody body = posted.get(0).get(0);
        assertEquals(1, posted.get(0).size());
        assertEquals(2, body.getMediaType());
        assertTrue(body.getUrl().startsWith(ApiConstance.HOST + "files/"));
        assertTrue(body.getUrl().endsWith("/clip.mp4"));
        // The digest covers the bytes the server put back together, so it matches only if every
        // chunk arrived whole and in order.
        assertTrue(server.log.contains("upload clip.mp4 2500000 bytes in 3 chunks, sha-256 " + sha256(bytes)));
        Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aMissingFileIsNotUploaded() throws Exception {
        FileBurstUtils.uploadFile(new File(folder.getRoot(), "gone.jpg").getPath(), activity);
        Host.await(() -> "file not exists".equals(Host.toast()));
        // The sleep and the extra idle give any stray background work time to post. After that,
        // the checks confirm nothing was posted, no upload reached the server, and no dialog was
        // ever created.
        Thread.sleep(300);
        Host.await(() -> true);
        assertTrue(posted.isEmpty());
        assertFalse(server.log.stream().anyMatch(line -> line.startsWith("upload")));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aListWithAMissingFilePostsTheOthers() throws Exception {
        File clip = folder.newFile("clip.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        // One missing path does not stop the list: a single result list holds the one existing
        // file.
        FileBurstUtils.uploadFile(List.of(clip.getPath(), new File(folder.getRoot(), "gone.jpg").getPath()), activity);
        Host.await(() -> !posted.isEmpty());
        assertEquals(1, posted.get(0).size());
    }

    @Test
    public void aFailedUploadClosesTheDialogAndPostsNull() throws Exception {
        File clip = folder.newFile("clip.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        // Every upload POST throws on the server, so the first round ends with an HTTP error.
        server.on("POST", "/cq-app-upload/trans/upload/attach/file", r -> {
            throw new IllegalStateException("busy");
        });
        // an HTTP error, then no server at all
        for (int i = 0; i < 2; i++) {
            if (i == 1) server.stop();
            FileBurstUtils.uploadFile(clip.getPath(), activity);
            int answers = i + 1;
            // The second round runs with no server. Waiting for the count to reach the round
            // number keeps the previous null from passing for this one, and each failure must also
            // close the dialog.
            Host.await(() -> posted.size() == answers && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(null, posted.get(i));
        }
    }
}
