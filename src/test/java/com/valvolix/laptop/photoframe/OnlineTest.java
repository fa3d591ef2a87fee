/*
 * Robolectric tests of the online frames, online and offline stickers and the store screen, run
 * against a local content server started before each test. The server serves files from a folder
 * under stubs and listens on a port it picks itself. Each test points the public URL fields at it,
 * because the screens read those fields when they load. Work done on background tasks is awaited
 * by polling with waitFor, which also runs the main looper so that task results are delivered.
 */
package com.valvolix.laptop.photoframe;

import static com.valvolix.laptop.photoframe.EditTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import paladium_helper.ApiUrls;
import paladium_server.ContentServer;

/**
 * Frames, online and offline stickers and the store, against the content stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    ContentServer server;

    @Before
    public void startContentServer() throws Exception {
        // Port 0 lets the server pick a free port, and base() reports the address it actually
        // uses.
        server = new ContentServer(new File("stubs/paladium_server/content"), 0);
        // Set again before every test, because one test changes categoryUrl and the field is
        // static.
        ApiUrls.categoryUrl = server.base() + "/category.json";
        ApiUrls.stickerUrl = server.base() + "/sticker.json";
    }

    @After
    public void stopContentServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of about 20 ms each gives roughly ten seconds. Each round also runs posted
        // main-thread work, such as task results.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a timeout fails the test here instead of passing
        // silently.
        assertTrue(condition.getAsBoolean());
    }

    static Laptop_PhotoFrame_Palladium_EditActivity openEdit() {
        // A 20×20 blue photo must be placed before the edit activity is built, because setup reads
        // it.
        Laptop_PhotoFrame_Palladium_CropActivity.pickedBitmap = ScreensTest.solid(20, 20, 0xFF0000FF);
        return Robolectric.buildActivity(Laptop_PhotoFrame_Palladium_EditActivity.class).setup().get();
    }

    static File demo(String name) {
        // This is the same Demo folder that the sticker download writes into.
        return new File(Environment.getExternalStorageDirectory() + "/Demo/", name);
    }

    @Test
    public void framesListCategoriesAndAThumbnailSetsTheFrame() throws Exception {
        Laptop_PhotoFrame_Palladium_EditActivity edit = openEdit();
        edit.onlineBackgroundLayout.performClick();
        // The feed lists two categories, and row 1 is "Silver".
        waitFor(() -> edit.frameRecycler.getChildCount() == 2);
        assertEquals("Silver", ((TextView) edit.frameRecycler.getChildAt(1)).getText().toString());
        edit.frameRecycler.getChildAt(1).performClick();
        // Opening a category fills the static background grid with that category's two frames.
        assertEquals(2, Laptop_PhotoFrame_Palladium_EditActivity.backgroundGrid.getAdapter().getCount());
        Laptop_PhotoFrame_Palladium_EditActivity.backgroundGrid.performItemClick(null, 0, 0);
        waitFor(() -> Laptop_PhotoFrame_Palladium_EditActivity.selectedFrame.getDrawable() != null);
    }

    @Test
    public void missingOrUnreadableFeedShowsItsToast() throws Exception {
        Laptop_PhotoFrame_Palladium_EditActivity edit = openEdit();
        // A path the server lacks gives the missing-data toast. A PNG passed off as the feed gives
        // the unreadable-data toast.
        ApiUrls.categoryUrl = server.base() + "/missing.json";
        edit.onlineBackgroundLayout.performClick();
        waitFor(() -> "No frames data came from the server".equals(ShadowToast.getTextOfLatestToast()));
        ApiUrls.categoryUrl = server.base() + "/frames/Black/black_laptop.png";
        edit.onlineBackgroundLayout.performClick();
        waitFor(() -> "The frames data could not be read".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void onlineListsPacksAndOfflineListsTheDownloadedFiles() throws Exception {
        Laptop_PhotoFrame_Palladium_EditActivity edit = openEdit();
        edit.onlineStickerLayout.performClick();
        // The first tap shows the loading progress dialog.
        assertEquals("Data Are Loading...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        edit.onlineStickerLayout.performClick();
        // A second tap and a connectivity broadcast each may start another load. The list must
        // still end with exactly two packs.
        edit.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        RecyclerView list = edit.onlineStickerRecycler;
        waitFor(() -> list.getChildCount() == 2);
        // Every load task started so far has run once a task queued after them runs.
        CountDownLatch loaded = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
        loaded.await();
        idle();
        // After every started load has run, the list holds two packs, so repeat loads do not add
        // duplicates.
        assertEquals(2, edit.stickerPacks.size());
        list.getChildAt(0).performClick();
        waitFor(() -> demo("pink_dot.png").isFile());

        edit.offlineBackButton.performClick();
        // The offline button swaps the same RecyclerView over to the adapter of downloaded files.
        // That adapter shows one row, the file just written.
        waitFor(() -> list.getAdapter() == edit.backgroundAdapter && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertEquals(1, edit.stickerViews.size());
    }

    @Test
    public void offlineWithADemoFolderThatCannotBeListedShowsNoFiles() throws Exception {
        Laptop_PhotoFrame_Palladium_EditActivity edit = openEdit();
        // This creates a plain file named Demo, so the Demo folder cannot be listed. The offline
        // list must then be empty rather than fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Demo").createNewFile());
        edit.offlineBackButton.performClick();
        idle();
        assertEquals(0, edit.onlineStickerRecycler.getAdapter().getItemCount());
    }

    @Test
    public void storeListsThePacksAndDownloadsOne() throws Exception {
        Laptop_PhotoFrame_Palladium_StoreActivity store = Robolectric.buildActivity(Laptop_PhotoFrame_Palladium_StoreActivity.class).setup().get();
        RecyclerView list = store.findViewById(R.id.store_recycler);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        // Pack 1 in the store is expected to unpack two files.
        waitFor(() -> demo("teal_circle.png").isFile() && demo("brown_square.png").isFile());
    }
}
