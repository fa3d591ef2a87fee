/*
 * Lists the sticker packs from the remote sticker feed. onCreate attaches an empty list to
 * StickerPackAdapter and starts PackLoadTask. The task fetches the JSON off the UI thread and
 * turns each entry of its "data" array into a StickerPack. Back on the UI thread it appends the
 * packs to the shared list and refreshes the adapter. A failed fetch or parse shows a toast and
 * leaves the list empty.
 */
package com.valvolix.laptop.photoframe;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvolix.laptop.photoframe.Class.JsonFetcher;
import com.valvolix.laptop.photoframe.Class.StickerPack;
import com.valvolix.laptop.photoframe.adapter.StickerPackAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import paladium_helper.ApiUrls;

/**
 * The store: the sticker packs of the sticker feed; tapping one downloads it into Demo/.
 */
public class Laptop_PhotoFrame_Palladium_StoreActivity extends AppCompatActivity {
    /**
     * The adapter holds this same list object, so packs must be added to it, never to a
     * replacement list. It is only changed in onPostExecute, on the UI thread.
     */
    final ArrayList<StickerPack> stickerPacks = new ArrayList<>();
    StickerPackAdapter stickerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laptop_photoframe_palladium_activity_store);
        TextView toolbarText = findViewById(R.id.toolbar_txt);
        toolbarText.setText("Store");
        toolbarText.setTextSize(getResources().getDimension(R.dimen.txt_size));
        findViewById(R.id.btn_back).setOnClickListener(new ScreenBackClickListener(this));
        RecyclerView list = findViewById(R.id.store_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        stickerAdapter = new StickerPackAdapter(this, stickerPacks);
        list.setAdapter(stickerAdapter);
        new PackLoadTask().execute();
    }

    /**
     * Reads the sticker feed off the UI thread; the packs appear when it is done.
     */
    class PackLoadTask extends AsyncTask<Void, Void, ArrayList<StickerPack>> {

        @Override
        protected ArrayList<StickerPack> doInBackground(Void... voids) {
            // The code treats a null result from fetch as a failed download.
            String jsonData = new JsonFetcher().fetch(ApiUrls.stickerUrl);
            if (jsonData == null) {
                return null;
            }
            ArrayList<StickerPack> packs = new ArrayList<>();
            try {
                // Expects input such as
                // {"data":[{"zip_url":…,"img_thumb":…,"name":…,"img_banner":…}]}. The four values
                // go to StickerPack in the order zip_url, img_thumb, name, img_banner.
                JSONArray data = new JSONObject(jsonData).getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject pack = data.getJSONObject(i);
                    packs.add(new StickerPack(pack.getString("zip_url"), pack.getString("img_thumb"), pack.getString("name"), pack.getString("img_banner")));
                }
            } catch (JSONException e) {
                // A single missing key or malformed entry throws here and discards every pack,
                // including those already parsed.
                return null;
            }
            return packs;
        }

        @Override
        protected void onPostExecute(ArrayList<StickerPack> packs) {
            // Null means the fetch or the parse failed. An empty "data" array gives an empty list
            // instead, which shows no toast and leaves the screen empty.
            if (packs == null) {
                Toast.makeText(Laptop_PhotoFrame_Palladium_StoreActivity.this, "No sticker packs could be loaded", Toast.LENGTH_SHORT).show();
                return;
            }
            // Appends to the list the adapter already holds, then tells the adapter to redraw.
            stickerPacks.addAll(packs);
            stickerAdapter.refresh();
        }
    }
}
