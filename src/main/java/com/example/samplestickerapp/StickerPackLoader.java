/*
 * Parses the bundled contents.json into StickerPack objects. fetchStickerPacks reads the whole
 * asset into memory, decodes it as UTF-8 and takes the sticker_packs array. It builds each pack
 * with readPack, which also reads each sticker's file name and emoji list. I/O errors and JSON
 * errors both become IllegalStateException, so callers get either a full list or an exception.
 * Nothing is cached, and every call reads the file again.
 */
package com.example.samplestickerapp;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the sticker packs that the app ships in assets/contents.json; both the provider and the
 * list screen use it.
 */
public class StickerPackLoader {

    public static List<StickerPack> fetchStickerPacks(Context context) {
        try (InputStream in = context.getAssets().open("contents.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream; the loop also stops on 0, which read returns only
            // for a zero-length buffer.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded only once all of them are collected, so a multi-byte UTF-8
            // character is never split across two buffer reads.
            JSONArray packs = new JSONObject(out.toString(StandardCharsets.UTF_8.name())).getJSONArray("sticker_packs");
            List<StickerPack> result = new ArrayList<>();
            for (int i = 0; i < packs.length(); i++) {
                result.add(readPack(packs.getJSONObject(i)));
            }
            return result;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("contents.json cannot be read", e);
        }
    }

    private static StickerPack readPack(JSONObject pack) throws JSONException {
        // getJSONArray and getString throw JSONException when a key is missing, so one incomplete
        // pack or sticker fails the whole load.
        JSONArray stickers = pack.getJSONArray("stickers");
        List<StickerPack.Sticker> list = new ArrayList<>();
        for (int i = 0; i < stickers.length(); i++) {
            JSONObject sticker = stickers.getJSONObject(i);
            JSONArray emojis = sticker.getJSONArray("emojis");
            List<String> emojiList = new ArrayList<>();
            for (int j = 0; j < emojis.length(); j++) {
                emojiList.add(emojis.getString(j));
            }
            list.add(new StickerPack.Sticker(sticker.getString("image_file"), emojiList));
        }
        return new StickerPack(pack.getString("identifier"), pack.getString("name"), pack.getString("publisher"),
                pack.getString("tray_image_file"), pack.getString("image_data_version"), list);
    }
}
